/*
 * Static logging helpers built on XLog. All output is gated by the debug flag from ConfigHolder.
 * The convenience methods funnel into log with a numeric type, which maps to an XLog priority.
 * createLogArchive compresses the log directory into a timestamped zip.
 */
package app.logging;

import app.base.ConfigHolder;

import app.storage.LocalStorage;

import com.elvishew.xlog.LogUtils;
import com.elvishew.xlog.XLog;

import java.io.File;

public final class ETool {

	public static final ETool INSTANCE = new ETool();

	/**
	 * The flag indicate that whether enable debug method
	 *
	 * @see #log(String, String, int, Throwable)
	 */
	public static final boolean debugEnabled = ConfigHolder.config.debug;

	public static File createLogArchive() {
		File file = null;
		try {
			LocalStorage ls = LocalStorage.INSTANCE;
			// The archive name is a fresh timestamped path with a "_log.zip" suffix.
			file = new File(ls.newTimestampPath() + "_log.zip");
			LogUtils.compress(ls.getDirPath(LocalStorage.TYPE_LOG), file.getAbsolutePath());
		} catch (Exception e) {
			// On failure the error is logged and null is returned, so callers must check for null.
			logError(e);
			file = null;
		}
		return file;
	}

	public static void logError(Throwable throwable) {
		// String.valueOf turns a null message into the text "null" instead of failing.
		log("ETool", String.valueOf(throwable.getMessage()), 4, throwable);
		if (debugEnabled) {
			throwable.printStackTrace();
		}
	}

	public static void logDebug(String msg) {
		log("ETool", msg, 1, null);
	}

	public static void logWithTag(String tag, String msg) {
		log(tag, msg, 1, null);
	}

	// type: 1 = info, 2 = debug, 3 = warning, 4 = error
	public static void log(String tag, String msg, int type, Throwable throwable) {
		// With debug off, every call returns before formatting, including errors and warnings.
		if (!debugEnabled) {
			return;
		}
		// Types map to XLog priorities 4, 3, 5 and 6 (info, debug, warn, error); any other type
		// logs nothing. Only warnings and errors pass the throwable on.
		switch (type) {
		case 1: {
			String message = tag + " " + msg;
			XLog.log(4, message != null ? message : "");
			break;
		}
		case 2: {
			String message2 = tag + " " + msg;
			XLog.log(3, message2 != null ? message2 : "");
			break;
		}
		case 3:
			String message3 = tag + " " + msg;
			XLog.log(5, message3, throwable);
			break;
		case 4:
			String message4 = tag + " " + msg;
			XLog.log(6, message4, throwable);
			break;
		}
	}

	public static void logWarning(Throwable throwable) {
		log("ETool", String.valueOf(throwable.getMessage()), 3, throwable);
		if (debugEnabled) {
			throwable.printStackTrace();
		}
	}

}
