/*
 * Builders ignore the session, whereas the SDK's builders reject a session that is null or not
 * open.
 */
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.Session;

/** Stand-in for the Facebook SDK's WebDialog: no network; the dialog shows its action and parameters as text. */
public class WebDialog extends Dialog {
	WebDialog(Context pContext, String pAction, Bundle pParameters) {
		super(pContext);
		StringBuilder text = new StringBuilder(pAction);
		for (String key : pParameters.keySet()) {
			text.append('\n').append(key).append(": ").append(pParameters.getString(key));
		}
		TextView view = new TextView(pContext);
		view.setText(text);
		setContentView(view);
	}

	public static class Builder {
		private Context mContext;
		private String mAction;
		private Bundle mParameters;

		Builder(Context pContext, String pAction, Bundle pParameters) {
			mContext = pContext;
			mAction = pAction;
			mParameters = pParameters;
		}

		public WebDialog build() {
			return new WebDialog(mContext, mAction, mParameters);
		}
	}

	public static class RequestsDialogBuilder extends Builder {
		public RequestsDialogBuilder(Context pContext, Session pSession, Bundle pParameters) {
			super(pContext, "apprequests", pParameters);
		}
	}

	public static class FeedDialogBuilder extends Builder {
		public FeedDialogBuilder(Context pContext, Session pSession, Bundle pParameters) {
			super(pContext, "feed", pParameters);
		}
	}
}
