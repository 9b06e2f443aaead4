/*
 * Asks the Android media scanner to index one file. scanFile stores the path and connects,
 * onMediaScannerConnected starts the scan, and onScanCompleted disconnects again.
 */
package com.milevo.toastcamui.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private MediaScannerConnection msc;
    private String pendingPath = null;

    /**
     * Constructor.
     *
     * @param context
     *         the context
     */
    public MediaScanner(Context context) {
        msc = new MediaScannerConnection(context, this);
    }
    /**
     * Scan the file with the given path.
     *
     * @param path
     *         the file path
     */
    public void scanFile(String path) {
        // Only one pending path is kept, so a second call made before the connection is up
        // replaces the first.
        pendingPath = path;
        msc.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        if(pendingPath != null){
            String duplicatePath = new String(pendingPath);
            // A null MIME type lets the scanner infer the type from the file extension.
            msc.scanFile(duplicatePath, null);
        }
        pendingPath = null;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        msc.disconnect();
    }
}
