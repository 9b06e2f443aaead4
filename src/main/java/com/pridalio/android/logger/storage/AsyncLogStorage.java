/*
 * Runs every read, write and delete of log batches on one background thread while the calling
 * thread waits for the result, so file work for all app ids happens one step at a time. Each
 * public method submits a task to the single-thread executor and blocks on its Future. A failure
 * inside the task comes back as LogStorageException, and an interrupt while waiting is thrown as
 * is. Tasks reach a per-app-id FileLogStore through getStorage, which creates the store on first
 * use under the app's files directory.
 */
package com.pridalio.android.logger.storage;

import android.content.Context;

import com.pridalio.android.logger.LogBatch;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class AsyncLogStorage {

    /**
     * One store per app id; entries are added and never removed.
     */
    private final Map<String, LogStore> storages;
    private final ExecutorService executor;

    /**
     * The holder class is loaded, and the instance built, only on the first call; JVM class
     * initialization makes this happen once across threads.
     */
    public static AsyncLogStorage getInstance() {
        return SingletonHolder.instance;
    }

    public LogBatch readBatch(
            final Context context,
            final String appId
    ) throws LogStorageException, InterruptedException {
        // The result is null when the store has no readable batch left.
        Future<LogBatch> readBatchFuture = executor.submit(new Callable<LogBatch>() {
            @Override
            public LogBatch call() throws IOException, ClassNotFoundException {
                return readBatchInternal(context, appId);
            }

            public LogBatch readBatchInternal(
                    final Context context,
                    final String appId
            ) throws IOException, ClassNotFoundException {
                return getStorage(context, appId).readNext();
            }
        });

        try {
            return readBatchFuture.get();
        } catch (ExecutionException e) {
            throw new LogStorageException(e);
        }
    }

    public void writeBatch(
            final Context context,
            final String appId,
            final LogBatch batch) throws LogStorageException, InterruptedException {
        Future<Void> writeBatchFuture = executor.submit(new Callable<Void>() {
            @Override
            public Void call() throws IOException {
                getStorage(context, appId).save(batch);
                return null;
            }
        });
        try {
            writeBatchFuture.get();
        } catch (ExecutionException e) {
            throw new LogStorageException(e);
        }
    }

    public boolean deleteBatch(
            final Context context,
            final String appId,
            final LogBatch batch) throws LogStorageException, InterruptedException {
        Future<Boolean> deleteBatchFuture = executor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return deleteBatchInternal(context, appId, batch);
            }

            private Boolean deleteBatchInternal(
                    final Context context,
                    final String appId,
                    final LogBatch batch
            ) {
                return getStorage(context, appId).remove(batch);
            }
        });
        try {
            return deleteBatchFuture.get();
        } catch (ExecutionException e) {
            throw new LogStorageException(e);
        }
    }

    private static String getStoragePath(Context context, String appId) {
        // Example: files dir "/data/x/files" and app id "app1" give
        // "/data/x/files/toast/logger/app1".
        return String.format("%1$s/toast/logger/%2$s", context.getFilesDir().getAbsolutePath(), appId);
    }

    /**
     * Synchronized so two callers can't create two stores for one id. The context is used only on
     * the first call for an id, and later calls reuse that store whatever context they pass.
     */
    private synchronized LogStore getStorage(Context context, String appId) {
        if (!storages.containsKey(appId)) {
            storages.put(appId, new FileLogStore(getStoragePath(context, appId)));
        }
        return storages.get(appId);
    }

    private AsyncLogStorage() {
        this.storages = new ConcurrentHashMap<String, LogStore>();
        // A single thread means a save never overlaps a read or delete, in any store.
        this.executor = Executors.newSingleThreadExecutor();
    }

    private static class SingletonHolder {

        private static final  AsyncLogStorage instance = new AsyncLogStorage();
    }
}
