/*
 * Snapshot list of LogFile entries for the directory's files the filter accepts, taken once at
 * construction; later file changes are not reflected.
 */
package com.pridalio.android.logger.storage;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

/**
 * The log files found in a directory.
 */
class LogFileCollection extends ArrayList<LogFile> {
    LogFileCollection(File directory, FilenameFilter filter) {
        File[] found = directory.listFiles(filter);
        // listFiles gives null when the path is not a readable directory; the collection is then
        // simply empty.
        if (found != null) {
            for (File file : found) {
                add(new LogFile(file));
            }
        }
    }
}
