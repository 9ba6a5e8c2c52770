package app.logging;

import app.base.ConfigHolder;

import app.storage.LocalStorage;

import g3.c_2;
import g3.d_2;

import java.io.File;

public final class ETool {

	public static final ETool INSTANCE = new ETool();

	/**
	 * The flag indicate that whether enable debug method
	 *
	 * @see #log(String, String, int, Throwable)
	 */
	public static final boolean debugEnabled = ConfigHolder.config.debug;

	/**
	 * Zips directory 9 of local storage into a timestamped file; any failure is logged and the
	 * method returns null.
	 */
	public File createLogArchive() {
		File file = null;
		try {
			LocalStorage ls = LocalStorage.INSTANCE;
			file = new File(ls.newTimestampPath() + "_log.zip");
			g3.b_2.a(ls.getDirPath(9), file.getAbsolutePath());
		} catch (Exception e) {
			logError(e);
			file = null;
		}
		return file;
	}

	public void logError(Throwable throwable) {
		// String.valueOf turns a missing message into the text "null" rather than failing.
		log("ETool", String.valueOf(throwable.getMessage()), 4, throwable);
		if (debugEnabled) {
			throwable.printStackTrace();
		}
	}

	public void logDebug(String msg) {
		log("ETool", msg, 1, null);
	}

	public void logWithTag(String tag, String msg) {
		log(tag, msg, 1, null);
	}

	// type: 1 = info, 2 = debug, 3 = warning, 4 = error
	public void log(String tag, String msg, int type, Throwable throwable) {
		// Nothing is logged in non-debug builds.
		if (!debugEnabled) {
			return;
		}
		switch (type) {
		case 1: {
			String message = tag + " " + msg;
			d_2.a();
			c_2 logger = d_2.a;
			if (4 >= logger.a.a) {
				logger.b(4, message != null ? message : "");
			}
			break;
		}
		case 2: {
			String message2 = tag + " " + msg;
			d_2.a();
			c_2 logger = d_2.a;
			if (3 >= logger.a.a) {
				logger.b(3, message2 != null ? message2 : "");
			}
			break;
		}
		case 3:
			String message3 = tag + " " + msg;
			d_2.a();
			d_2.a.a(5, message3, throwable);
			break;
		case 4:
			String message4 = tag + " " + msg;
			d_2.a();
			d_2.a.a(6, message4, throwable);
			break;
		}
	}

	public void logWarning(Throwable throwable) {
		log("ETool", String.valueOf(throwable.getMessage()), 3, throwable);
		if (debugEnabled) {
			throwable.printStackTrace();
		}
	}

}
