package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

/** Stand-in for AndEngine's TextOptions. */
public class TextOptions {
	/**
	 * Alignment is ignored.
	 */
	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
