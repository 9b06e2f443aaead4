/*
 * Stores log batches: readNext returns the next one, remove deletes one, save stores one.
 */
package com.pridalio.android.logger.storage;

import com.pridalio.android.logger.LogBatch;

import java.io.IOException;

public interface LogStore {
    LogBatch readNext() throws IOException, ClassNotFoundException;
    boolean remove(LogBatch batch);
    void save(LogBatch batch) throws IOException;
}
