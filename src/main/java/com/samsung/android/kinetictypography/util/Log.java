/*
 * Sends messages to Android's log under one fixed tag. Each message is built as a prefix, " - ",
 * then a message or stack-trace text. The prefix is an object's simple class name, a caller-given
 * tag, or, in the one-argument error, info and warning forms, text cut from a frame of the current
 * thread's stack. error, info and warning write at the matching Android levels and return what
 * those calls return. The debug, debug2 and verbose forms write nothing and return 0.
 */
package com.samsung.android.kinetictypography.util;

import android.os.Bundle;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Log control class.
 */

public class Log {
	/**
	 * Every line goes out under this tag, so the source of a message travels in the message text
	 * instead.
	 */
	private final static String LOG_TAG = "Kinetic";
	public final static boolean releaseMode = true;

	public static int debug(String msg) {
		return 0;
	}

	public static int debug(Object object) {
		return 0;
	}

	public static int debug(Object object, String msg) {
		return 0;
	}

	public static int debug(Object object, Throwable thr) {
		return 0;
	}

	public static int debug(String tag, Object msg) {
		return 0;
	}

	public static int debug(String tag, String msg) {
		return 0;
	}

	public static int debug(String tag, Throwable msg) {
		return 0;
	}

	public static int debug(Throwable thr) {
		return 0;
	}

	public static int debug(Bundle bundle) {
		return 0;
	}
	// ----------- DEBUG
	public static int debug2(Object object) {
		return 0;
	}

	public static int error(Object object, String msg) {
		// getClass is called on object, so a null object throws NullPointerException instead of
		// logging; the same holds for every Object form below.
		return android.util.Log.e(LOG_TAG, object.getClass().getSimpleName() + " - " + msg);
	}

	public static int error(Object object, Throwable thr) {
		return android.util.Log.e(LOG_TAG, object.getClass().getSimpleName() + " - " + getStackTrace(thr));
	}

	public static int error(String tag, String msg) {
		return android.util.Log.e(LOG_TAG, tag + " - " + msg);
	}

	public static int error(String tag, Throwable thr) {
		return android.util.Log.e(LOG_TAG, tag + " - " + getStackTrace(thr));
	}

	public static int error(String msg) {
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		StringBuilder stringBuilder = new StringBuilder();

		// Frame 3 of the array supplies the prefix; with fewer than four frames the prefix stays
		// empty and the line starts with " - ".
		if (ste.length >= 4) {
			String method = ste[3].toString();
			// For a frame printed as "com.a.Foo.run(Foo.java:12)", the dot found before '(' is the
			// one after Foo, so the prefix becomes "run(Foo.java:12)", the method name with its
			// file and line. With no '(' both searches give -1 and the whole frame text is kept.
			int startIndex = method.indexOf('(');
			int lastDot = method.lastIndexOf('.', startIndex);
			String className = method.substring(lastDot + 1);

			stringBuilder.append(className);
		}

		return android.util.Log.e(LOG_TAG, stringBuilder.toString() + " - " + msg);
	}

	/**
	 * Uses the same frame-3 prefix as error(String), followed by the cause-chain text from
	 * getStackTrace.
	 */
	public static int error(Throwable thr) {
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		StringBuilder stringBuilder = new StringBuilder();

		if (ste.length >= 4) {
			String method = ste[3].toString();
			int startIndex = method.indexOf('(');
			int lastDot = method.lastIndexOf('.', startIndex);
			String className = method.substring(lastDot + 1);

			stringBuilder.append(className);
		}
		return android.util.Log.e(LOG_TAG, stringBuilder.toString() + " - " + getStackTrace(thr));
	}

	/**
	 * Prints thr and then each of its causes, in turn, into one string. printStackTrace already
	 * includes the "Caused by" sections, so for A caused by B the text holds B's trace twice. A
	 * null thr gives an empty string.
	 */
	public static String getStackTrace(Throwable thr) {
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		while (thr != null) {
			thr.printStackTrace(printWriter);
			thr = thr.getCause();
		}
		String stacktrace = writer.toString();
		printWriter.close();
		return stacktrace;
	}

	/**
	 * Info-level counterpart of error(String), with the same frame-3 prefix.
	 */
	public static int info(String msg) {
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		StringBuilder stringBuilder = new StringBuilder();
		if (ste.length >= 4) {
			String method = ste[3].toString();
			int startIndex = method.indexOf('(');
			int lastDot = method.lastIndexOf('.', startIndex);
			String className = method.substring(lastDot + 1);

			stringBuilder.append(className);
		}

		return android.util.Log.i(LOG_TAG, stringBuilder.toString() + " - " + msg);
	}

	public static int info(Object object, String msg) {
		return android.util.Log.i(LOG_TAG, object.getClass().getSimpleName() + " - " + msg);
	}

	public static int info(Object object, Throwable thr) {
		return android.util.Log.i(LOG_TAG, object.getClass().getSimpleName() + " - " + getStackTrace(thr));
	}

	public static int info(String tag, String msg) {
		return android.util.Log.i(LOG_TAG, tag + " - " + msg);
	}

	public static int info(String tag, Throwable thr) {
		return android.util.Log.i(LOG_TAG, tag + " - " + getStackTrace(thr));
	}

	/**
	 * Writes every frame of the current thread's stack, including this call's own frames, one per
	 * line, in a single debug-level entry.
	 */
	public static int printStackTrance() {
		StackTraceElement[] stackTrances = Thread.currentThread().getStackTrace();
		StringBuilder stringBuilder = new StringBuilder();
		for (StackTraceElement element : stackTrances) {
			stringBuilder.append(element.toString());
			stringBuilder.append('\n');
		}
		return android.util.Log.d(LOG_TAG, stringBuilder.toString());

	}

	// ------------ VERBOSE
	public static int verbose(Object object, String msg) {
		return 0;
	}

	public static int verbose(Object object, Throwable thr) {
		return 0;
	}

	public static int verbose(String tag, String msg) {
		return 0;
	}

	public static int verbose(String tag, Throwable thr) {
		return 0;
	}

	/**
	 * Warning-level form with the frame-3 prefix described at error(String).
	 */
	public static int warning(String msg) {
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		StringBuilder stringBuilder = new StringBuilder();
		if (ste.length >= 4) {
			String method = ste[3].toString();
			int startIndex = method.indexOf('(');
			int lastDot = method.lastIndexOf('.', startIndex);
			String className = method.substring(lastDot + 1);
			stringBuilder.append(className);
		}
		return android.util.Log.w(LOG_TAG, stringBuilder.toString() + " - " + msg);
	}

	public static int warning(Object object, String msg) {
		return android.util.Log.w(LOG_TAG, object.getClass().getSimpleName() + " - " + msg);
	}

	// ----------- WARNING
	public static int warning(Object object, Throwable thr) {
		return android.util.Log.w(LOG_TAG, object.getClass().getSimpleName() + " - " + getStackTrace(thr));
	}

	public static int warning(String tag, String msg) {
		return android.util.Log.w(LOG_TAG, tag + " - " + msg);
	}

	public static int warning(String tag, Throwable thr) {
		return android.util.Log.w(LOG_TAG, tag + " - " + getStackTrace(thr));
	}

	public static int warning(Throwable thr) {
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		StringBuilder stringBuilder = new StringBuilder();
		if (ste.length >= 4) {
			String method = ste[3].toString();
			int startIndex = method.indexOf('(');
			int lastDot = method.lastIndexOf('.', startIndex);
			String className = method.substring(lastDot + 1);
			stringBuilder.append(className);
		}
		return android.util.Log.w(LOG_TAG, stringBuilder.toString() + " - " + getStackTrace(thr));
	}

}
