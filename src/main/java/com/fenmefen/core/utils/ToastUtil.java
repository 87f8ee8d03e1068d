package com.fenmefen.core.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	/**
	 * One shared Toast means a new message replaces the shown one instead of queueing behind it.
	 */
	private static Toast toast;

	private ToastUtil() {
		/*
		 * cannot be instantiated
		 **/
		throw new AssertionError();
	}

	/**
	 * short Toast
	 */
	public static void show(Context context, int message) {
		show(context, context.getResources().getText(message), Toast.LENGTH_SHORT);
	}

	/**
	 * Toast with the given duration
	 */
	public static void show(Context context, int message, int duration) {
		show(context, context.getResources().getText(message), duration);
	}

	/**
	 * short Toast
	 */
	public static void show(Context context, CharSequence message) {
		show(context, message, Toast.LENGTH_SHORT);
	}

	/**
	 * Toast with the given duration, reusing a single Toast instance
	 */
	public static void show(Context context, CharSequence message, int duration) {
		if (toast == null)
			toast = Toast.makeText(context.getApplicationContext(), message, duration);
		else {
			toast.setText(message);
			toast.setDuration(duration);
		}
		toast.show();
	}

	/**
	 * short Toast
	 *
	 * @param args    format args
	 */
	public static void show(Context context, int message, Object... args) {
		// A single int after the message resolves to the duration overload, not to a format
		// argument.
		show(context, String.format(context.getResources().getString(message), args), Toast.LENGTH_SHORT);
	}

	/**
	 * short Toast
	 *
	 * @param args    format args
	 */
	public static void show(Context context, String message, Object... args) {
		// The same applies here: show(ctx, "msg", 5) uses 5 as the duration.
		show(context, String.format(message, args), Toast.LENGTH_SHORT);
	}

	/**
	 * Toast with the given duration
	 *
	 * @param args    format args
	 */
	public static void show(Context context, int message, int duration, Object... args) {
		show(context, String.format(context.getResources().getString(message), args), duration);
	}

	/**
	 * Toast with the given duration
	 *
	 * @param args    format args
	 */
	public static void show(Context context, String message, int duration, Object... args) {
		show(context, String.format(message, args), duration);
	}

}
