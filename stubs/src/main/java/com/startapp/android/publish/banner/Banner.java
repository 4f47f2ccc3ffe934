package com.startapp.android.publish.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** Stand-in for StartApp's banner view: no network, a placeholder strip. */
public class Banner extends TextView {
	public Banner(Context pContext) {
		super(pContext);
		setText("Ad");
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}
}
