/*
 * Wraps a log file path with an in-memory copy of the LogData objects it holds. getCachedLogs
 * decodes the file once and then reuses that list. appendLogs writes logs to disk, appending or
 * replacing, and then brings the cache in line. writeLogs and readLogs do the object-stream I/O
 * and print close errors rather than throwing them.
 */
package com.pridalio.android.logger.storage;

import com.pridalio.android.logger.LogData;
import com.pridalio.android.serialization.ResettingObjectOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

class LogFile extends File {

    private static final long serialVersionUID = -7494523098902618793L;

    /**
     * Null until the file is read or written through this instance; other LogFile objects for the
     * same path keep their own copy.
     */
    private List<LogData> mCachedLogs;

    LogFile(String path) {
        super(path);
    }

    LogFile(File original) {
        super(original.getAbsolutePath());
    }

    /**
     * The returned list is the cache itself, so later appendLogs calls on this instance add to it.
     */
    List<LogData> getCachedLogs() throws IOException, ClassNotFoundException {
        if (mCachedLogs != null) return mCachedLogs;
        return mCachedLogs = readLogs();
    }

    /**
     * The file is written before the cache changes, so a failed write leaves the cache as it was.
     * An appended file not read yet is read first, so the cache holds its earlier logs too.
     */
    void appendLogs(List<LogData> batch, boolean allowAppending) throws IOException {
        // When replacing, the earlier cache is dropped, so afterwards it holds only this batch.
        List<LogData> cached = allowAppending ? mCachedLogs : null;
        if (cached == null && allowAppending && exists()) {
            try {
                cached = readLogs();
            } catch (ClassNotFoundException e) {
                throw new IOException(e);
            }
        }
        writeLogs(batch, allowAppending);
        if (cached == null) cached = new ArrayList<LogData>();
        cached.addAll(batch);
        mCachedLogs = cached;
    }

    private void writeLogs(List<LogData> logs, boolean allowAppending) throws IOException {
        FileOutputStream fs = null;
        BufferedOutputStream bs = null;
        ObjectOutputStream os = null;
        try {
            // Append mode uses ResettingObjectOutputStream instead of a plain ObjectOutputStream,
            // whose constructor writes a stream header. readLogs opens one ObjectInputStream and
            // so reads a header only at the start of the file.
            if (exists() && allowAppending) {
                fs = new FileOutputStream(this, true);
                bs = new BufferedOutputStream(fs);
                os = new ResettingObjectOutputStream(bs);
            } else {
                // A missing file is created and an existing one truncated; a missing file takes
                // this path even when appending was asked for.
                fs = new FileOutputStream(this, false);
                bs = new BufferedOutputStream(fs);
                os = new ObjectOutputStream(bs);
            }
            for (LogData log : logs) {
                os.writeObject(log);
            }
            // Flushing the buffer before the closes lets write errors reach the caller instead of
            // the prints in finally.
            os.flush();
        } finally {
            // Closing the object stream also closes the streams under it, so the later closes find
            // them already closed.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bs != null) {
                try {
                    bs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private List<LogData> readLogs() throws IOException, ClassNotFoundException {
        List<LogData> logs = new ArrayList<LogData>();
        ObjectInputStream is = null;
        BufferedInputStream bs = null;
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(this);
            bs = new BufferedInputStream(fs);
            is = new ObjectInputStream(bs);
            try {
                while (true) {
                    // An object that isn't LogData throws ClassCastException here and ends the
                    // read.
                    LogData log = (LogData)is.readObject();
                    logs.add(log);
                }
            } catch (EOFException e) {
                // found end of file
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bs != null) {
                try {
                    bs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return logs;
    }
}
