/*
 * send writes each log as a one-log batch on the caller's thread, then queues a flush. start
 * queues a flush for batches that an earlier run left behind. One background thread runs every
 * flush, so flushes never overlap and batches go out one at a time. A flush stops at the first
 * batch the collector doesn't accept, and the rest wait for the next send or start.
 */
package com.pridalio.android.logger;

import android.content.Context;

import com.pridalio.android.logger.storage.AsyncLogStorage;
import com.pridalio.android.logger.storage.LogStorageException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends logs to the collector ({@code POST <url>/v2/log}, a JSON array of log objects). Every log is
 * first written to the offline queue (AsyncLogStorage, one queue per app key), then the queue is
 * sent in order; a batch leaves the queue only when the collector took it.
 */
public class LogSender {
    private final Context context;
    private final URL url;
    private final LogEnvironment environment;
    private final String appKey;
    private final String version;
    /**
     * A single thread, so two flushes never post the same batch at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public LogSender(Context context, String url, LogEnvironment environment, String appKey, String version)
            throws MalformedURLException {
        this.context = context;
        // A set "app.server" system property replaces the passed base URL. "/v2/log" is appended
        // as is, so a base that ends in "/" gives a double slash.
        this.url = new URL(System.getProperty("app.server", url) + "/v2/log");
        this.environment = environment;
        this.appKey = appKey;
        this.version = version;
    }

    /** Sends what an earlier run left in the queue. */
    public void start() {
        executor.execute(this::flush);
    }

    /** Stores the log at once (so a crash log outlives the process), then sends the queue. */
    public void send(LogData data) {
        try {
            // Stored on the caller's thread before returning, so the log is on disk even if the
            // process dies before the flush.
            AsyncLogStorage.getInstance().writeBatch(context, appKey,
                    new LogBatch(UUID.randomUUID(), Collections.singletonList(data)));
        } catch (LogStorageException | InterruptedException e) {
            // A failed store is only printed; the flush is still queued for batches already
            // stored.
            e.printStackTrace();
        }
        executor.execute(this::flush);
    }

    private void flush() {
        AsyncLogStorage storage = AsyncLogStorage.getInstance();
        try {
            LogBatch batch;
            // Loops until readBatch returns null, meaning nothing is left for this app key.
            while ((batch = storage.readBatch(context, appKey)) != null) {
                if (!post(batch)) {
                    // The failed batch is written back and the flush ends there; it is tried again
                    // on the next send or start.
                    storage.writeBatch(context, appKey, batch);
                    return;
                }
                // Deleted only after the collector answered 200.
                storage.deleteBatch(context, appKey, batch);
            }
        } catch (LogStorageException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    private boolean post(LogBatch batch) {
        HttpURLConnection connection = null;
        try {
            JSONArray body = new JSONArray();
            for (LogData log : batch) {
                JSONObject json = new JSONObject();
                for (Map.Entry<String, Object> field : log.getFields().entrySet()) {
                    // Non-null values are sent as strings, so a LogLevel becomes "WARN" and a
                    // number becomes its text. Null is sent as JSON null.
                    json.put(field.getKey(), field.getValue() == null ? JSONObject.NULL : String.valueOf(field.getValue()));
                }
                // Set after the log's own fields, so these override any field with the same name.
                json.put("projectName", appKey);
                json.put("projectVersion", version);
                json.put("logSource", environment.name());
                // Sent as a number of milliseconds, not as a string like the fields.
                json.put("createTime", log.getCreateTime());
                body.put(json);
            }
            connection = (HttpURLConnection) url.openConnection();
            // Five-second connect and read limits, so a stalled collector holds up the flush
            // thread for a bounded time.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // Only 200 counts as accepted; 204 or 500 leaves the batch in storage.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (IOException | org.json.JSONException e) {
            // An I/O or JSON error counts as not accepted, so the batch is kept for a later try.
            return false;
        } finally {
            if (connection != null) {
                // Disconnects whether the post succeeded or failed.
                connection.disconnect();
            }
        }
    }
}
