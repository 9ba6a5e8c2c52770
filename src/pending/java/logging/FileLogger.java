/*
 * Writes log lines to files in a folder on a background thread. log timestamps each call, starts
 * the worker thread on first use and queues a LogItem. The worker takes items one at a time and
 * hands them to writeLog. writeLog picks the file through the FileNamer, deletes files the
 * CleanPolicy selects when switching files, moves a file aside when the backup policy selects it,
 * and appends a "time|level|tag|message" line. The open LogFile is shared state that writeLog
 * closes and reopens.
 */
package logging;

import action.DeleteToolAction;
import android.util.Log;
import backup.BackupPolicy;
import clean.CleanPolicy;
import diag.AppLog;
import logcore.Logger;
import naming.FileNamer;
import runtime.Checks;
import writer.LogFile;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FileLogger implements Logger {
    /**
     * Snapshot of one log call, queued until the worker writes it. Its time is taken when log is
     * called, not when the line is written.
     */
    public static class LogItem {
        public long time;
        public int level;
        public String tag;
        public String message;

        public LogItem(long time, int level, String tag, String message) {
            this.time = time;
            this.level = level;
            this.tag = tag;
            this.message = message;
        }
    }

    public class WriteWorker implements Runnable {

        /**
         * Unbounded queue shared between callers of log and the worker thread. started is volatile
         * and is also read and written under this worker's monitor.
         */
        public BlockingQueue<LogItem> queue = new LinkedBlockingQueue<>();
        public volatile boolean started;

        @Override
        public void run() {
            try {
                // take blocks and never returns null, so the loop runs until the thread is
                // interrupted. A RuntimeException from one item is reported through AppLog, and
                // the loop continues with the next item.
                LogItem logItem = queue.take();
                while (logItem != null) {
                    try {
                        writeLog(FileLogger.this, logItem.time, logItem.level, logItem.tag, logItem.message);
                    } catch (RuntimeException e) {
                        AppLog.INSTANCE.error("write log failed: " + e.getMessage());
                    }
                    logItem = queue.take();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Clearing started on interrupt lets the next log call start a fresh thread on
                // this same worker and queue.
                synchronized (this) {
                    started = false;
                }
            }
        }
    }

    /**
     * Settings are gathered by field assignment and copied once by the FileLogger constructor.
     */
    public static class Builder {
        public String folderPath;
        public FileNamer fileNamer;
        public DeleteToolAction backupAction;
        public CleanPolicy cleanPolicy;
        public Checks formatter;
        public LogFile logFile;

        public Builder(String path) {
            this.folderPath = path;
        }
    }

    public final String folderPath;
    public final FileNamer fileNamer;
    public final DeleteToolAction backupAction;
    public final CleanPolicy cleanPolicy;
    public Checks formatter;
    public LogFile logFile;
    public volatile WriteWorker worker;

    public FileLogger(Builder builder) {
        folderPath = builder.folderPath;
        fileNamer = builder.fileNamer;
        backupAction = builder.backupAction;
        cleanPolicy = builder.cleanPolicy;
        formatter = builder.formatter;
        logFile = builder.logFile;
        // The worker is created here, but its thread starts only on the first log call. The log
        // folder, with any missing parents, is created if absent.
        worker = new WriteWorker();
        File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public void log(int level, String tag, String message) {
        long currentTime = System.currentTimeMillis();
        // Double-checked start: the flag is read under the worker's lock and rechecked under the
        // lock before starting a thread, so concurrent first calls start at most one thread per
        // worker.
        WriteWorker current = this.worker;
        boolean started;
        synchronized (current) {
            started = current.started;
        }
        if (!started) {
            WriteWorker starting = this.worker;
            synchronized (starting) {
                if (!starting.started) {
                    new Thread(starting).start();
                    starting.started = true;
                }
            }
        }
        WriteWorker target = this.worker;
        LogItem logItem = new LogItem(currentTime, level, tag, message);
        try {
            // put on an unbounded LinkedBlockingQueue does not wait for space. If the thread is
            // interrupted, the stack trace is printed and this message is dropped.
            target.queue.put(logItem);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per queued item: it picks or rotates the target file, applies the backup policy,
     * then appends one formatted line. An empty generated name or a failed open drops the message.
     */
    public static void writeLog(FileLogger logger, long t, int level, String tag, String message) {
        String curName = logger.logFile.fileName;
        boolean needNewFile = logger.logFile.writer == null
            || !logger.logFile.file.exists();
        // The namer is asked for a name when none is set, the writer is missing, the file has been
        // deleted, or the namer reports that names can change. If the returned name differs from
        // the current one, or a new file is needed, the old file is closed and a new one opened.
        if (curName == null || needNewFile || logger.fileNamer.isFileNameChangeable()) {
            // ask file namer
            long curTime = System.currentTimeMillis();
            String newName = logger.fileNamer.generateFileName(level, curTime);
            if (newName == null || newName.trim().length() == 0) {
                AppLog.INSTANCE.warn("File name should not be empty, ignore log: " + message);
                return;
            }
            if (!newName.equals(curName) || needNewFile) {
                // name change, log file close, open new one
                logger.logFile.close();
                // check all logs
                File[] files = new File(logger.folderPath).listFiles();
                if (files != null) {
                    // find log files to delete, and remove first
                    for (File log : files) {
                        if (logger.cleanPolicy.shouldClean(log)) {
                            log.delete();
                        }
                    }
                }
                if (!logger.logFile.open(new File(logger.folderPath, newName))) {
                    return;
                }
                curName = newName;
            }
        }

        // check whether the current file needs a backup
        File logFile = logger.logFile.file;
        // When the backup policy selects the current file, it is closed and any earlier file with
        // the derived backup name is deleted. The current file is then renamed to that name and a
        // fresh file opened under curName, so one backup per name is kept.
        if (((BackupPolicy) logger.backupAction.backupPolicy).shouldBackup(logFile)) {
            // close it and move it to the backup name
            logger.logFile.close();
            DeleteToolAction deleteToolAction = logger.backupAction;
            String logName = logFile.getName();
            String parent = logFile.getParent();
            // remove possible older version
            File oldVersion = new File(parent, deleteToolAction.backupFileName(logName));
            if (oldVersion.exists()) {
                oldVersion.delete();
            }
            // rename current copy file
            File newOldVersion = new File(parent, deleteToolAction.backupFileName(logName));
            logFile.renameTo(newOldVersion);
            // open new copy
            if (!logger.logFile.open(new File(logger.folderPath, curName))) {
                return;
            }
        }
        // formatter must be set; a null formatter throws NullPointerException, which the worker
        // catches and reports.
        Objects.requireNonNull(logger.formatter);
        // Format: timestamp|level|tag|message
        String t2 = Long.toString(t);
        String levelName;
        // Each Android level maps to one letter. Other values are written relative to the nearest
        // end: ASSERT (7) becomes "E+1", and 0 becomes "V-2".
        switch (level) {
            case Log.VERBOSE:
                levelName = "V";
                break;
            case Log.DEBUG:
                levelName = "D";
                break;
            case Log.INFO:
                levelName = "I";
                break;
            case Log.WARN:
                levelName = "W";
                break;
            case Log.ERROR:
                levelName = "E";
                break;
            default:
                if (level < Log.VERBOSE) {
                    levelName = "V-" + (Log.VERBOSE - level);
                } else {
                    levelName = "E+" + (level - Log.ERROR);
                }
                break;
        }
        // For example, time 123, INFO, tag "Net" and message "up" yield "123|I|Net|up".
        StringBuilder builder = new StringBuilder();
        builder.append(t2).append('|');
        builder.append(levelName).append('|');
        builder.append(tag).append('|');
        builder.append(message);
        String logText = builder.toString();
        LogFile logWriter = logger.logFile;
        try {
            // Each line is flushed at once so it reaches the file even if later writes fail. Write
            // errors are reported through AppLog rather than thrown.
            logWriter.writer.write(logText);
            logWriter.writer.newLine();
            logWriter.writer.flush();
        } catch (Exception e) {
            AppLog.INSTANCE.error("append log failed: " + e.getMessage());
        }
    }
}
