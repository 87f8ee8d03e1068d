package com.fenmefen.core.utils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtils {

	private DisplayUtils() {
		/*
		 * cannot be instantiated
		 **/
		throw new AssertionError();
	}

	/**
	 * Screen width in pixels, in the current orientation.
	 */
	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	/**
	 * Screen height in pixels, in the current orientation.
	 */
	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	/**
	 * dp to pixels by the context's density, rounded to the nearest pixel.
	 */
	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
