/*
 * Keeps log batches as serialized ".tlog" files in one directory, tracked by a LogFileQueue in
 * path-name order. save appends a batch to the last file when that file and the batch are each
 * under 20 KB; otherwise it writes a new file named after the batch's UUID. Once more than 100
 * files are queued, save deletes the first one. readNext takes files off the queue front and
 * returns their logs as a batch, and remove deletes the file named after a batch's UUID.
 */
package com.pridalio.android.logger.storage;

import com.pridalio.android.logger.LogBatch;
import com.pridalio.android.logger.LogData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.UUID;

class FileLogStore implements LogStore {

    // 100 Files
    private static final int kMaxLogFiles = 100;
    // 20 Kilobytes
    private static final long kMaxLogFileSize = 20 * 1024;

    private final File directory;
    private final LogFileQueue files;

    FileLogStore(String path) {
        directory = new File(path);
        // A failed mkdirs is only printed; later writes into the directory then fail with
        // IOException.
        if (!directory.exists() && !directory.mkdirs()) {
            System.out.println("Failed to create log storage directory.");
        }
        LogFileCollection store = new LogFileCollection(directory, new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.toLowerCase().endsWith(".tlog");
            }
        });
        files = new LogFileQueue(store);
    }

    /**
     * Serializes the batch into memory and returns the byte count. On IOException it returns
     * kMaxLogFileSize, which fails save's size check and sends the batch to a file of its own.
     */
    static long estimateSize(LogBatch batch) {
        ObjectOutputStream os = null;
        try {
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            os = new ObjectOutputStream(bs);
            for (LogData log : batch) {
                os.writeObject(log);
            }
            return bs.toByteArray().length;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return kMaxLogFileSize;
    }

    private String pathFor(UUID uuid) {
        return directory.getAbsolutePath() + File.separator + uuid.toString() + ".tlog";
    }

    @Override
    public synchronized LogBatch readNext()
            throws IOException, ClassNotFoundException {
        // The file leaves the queue here but stays on disk until remove is called for its batch.
        LogFile file = files.pollFirstFile();
        if (file == null || !file.exists()) {
            // A vanished file is skipped by recursing on the rest of the queue; null means nothing
            // is left.
            return files.isEmpty() ? null : readNext();
        }
        // Drops the last extension, so "x.tlog" becomes "x".
        String fileName = file.getName().replaceFirst("[.][^.]+$", "");
        try {
            UUID uuid = UUID.fromString(fileName);
            List<LogData> logs = file.getCachedLogs();
            // Logs appended from other batches come back under this file's UUID, so removing the
            // returned batch deletes all of them.
            return new LogBatch(uuid, logs);
        } catch (IllegalArgumentException e) {
            // A name that isn't a UUID is printed and skipped, and the file stays on disk.
            e.printStackTrace();
        }
        return files.isEmpty() ? null : readNext();
    }

    @Override
    public synchronized boolean remove(LogBatch batch) {
        File file = new LogFile(pathFor(batch.getUuid()));
        return file.delete();
    }

    @Override
    public synchronized void save(LogBatch batch) throws IOException {
        String path = pathFor(batch.getUuid());
        LogFile file = new LogFile(path);
        // Don't overwrite a file that already exists.
        if (!file.exists()) {
            LogFile lastLogFile = files.peekLastFile();
            // The two sizes are checked separately: a 20,000-byte file and a 20,000-byte batch
            // both pass, so the file grows to about 40 KB.
            if (lastLogFile != null && lastLogFile.exists() &&
                    lastLogFile.length() < kMaxLogFileSize &&
                    estimateSize(batch) < kMaxLogFileSize) {
                lastLogFile.appendLogs(batch, true);
                // The queue is left unchanged because the last file is already in it.
                return;
            }
            file.appendLogs(batch, false);
        }
        // Also reached when the file already exists; it is queued again without being rewritten.
        files.appendFile(file);

        // Only one file is dropped per save, the first in path-name order.
        if (files.size() > kMaxLogFiles) {
            File oldFile = files.takeFirst();
            if (oldFile != null && oldFile.exists()) {
                if (!oldFile.delete()) {
                    System.out.println("Failed to delete file.");
                }
            }
        }
    }
}
