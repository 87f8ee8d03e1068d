package com.fenmefen.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.UUID;

public class AppUtils {
	/**
	 * Made once per process, so every caller in a run gets the same id.
	 */
	private static String uuid;

	private AppUtils() {
		/*
		 * cannot be instantiated
		 **/
		throw new AssertionError();
	}

	/**
	 * The versionName of the installed package, or "" when the package cannot be read.
	 */
	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * A random UUID string such as "123e4567-e89b-12d3-a456-426614174000", the same for the whole
	 * process.
	 */
	public static synchronized String getUUID() {
		if (uuid == null)
			uuid = UUID.randomUUID().toString();
		return uuid;
	}

	/**
	 * Hides the soft keyboard shown for the view's window.
	 */
	public static void hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Shows the soft keyboard for the view; callers focus it first.
	 */
	public static void openSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}
