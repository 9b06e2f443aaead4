/*
 * Embeds a player view in a layout and turns its player callbacks into int codes for registered
 * listeners. initVideoView creates the view once, fills the layout with it and registers this
 * object as its player listener. After that, playCamera, pause and stop drive the view. Finish,
 * state and error callbacks are relayed to every Listener on a copy of the list. Listener
 * registration and that copy share this object's lock, so listeners may be added or removed from
 * any thread, even from inside a callback.
 */
package com.milevo.toastcam.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nhn.toastcamplayer.OnPlayerListener;
import com.nhn.toastcamplayer.ToastCamUri;
import com.milevo.toastcamcore.net.model.Camera;
import com.milevo.toastcamui.player.view.ToastCamVideoView;

import java.util.ArrayList;
import java.util.Iterator;

public class VideoViewPlayer_S extends FrameLayout implements OnPlayerListener {
    private ToastCamVideoView videoView = null;

    /**
     * Guarded by this object's monitor. addListener, removeListener and snapshotListeners are
     * synchronized, and dispatch never iterates this list directly.
     */
    private final ArrayList<VideoViewPlayer_S.Listener> listeners = new ArrayList<>();

    public VideoViewPlayer_S(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoViewPlayer_S(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates the view only while videoView is null, so repeated calls do nothing. Apart from
     * isPlaying and isNotPlaying, every method that touches videoView uses it without a null
     * check, so this must run first.
     */
    public void initVideoView() {
        if (this.videoView == null) {
            this.videoView = new ToastCamVideoView(getContext());
            this.videoView.setSeekPanelStep(0);
            // MATCH_PARENT in both directions, so the video fills this layout.
            this.videoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            this.addView(this.videoView);
            // This registration is what routes onFinished, onStateChanged and onError to the
            // Listener objects; without it no listener is ever called.
            this.videoView.setOnPlayerListener(this);
        }

    }

    @Override
    public void onReady() {
    }

    @Override
    public void onFinished() {
        // Finishing playback is reported only through onUpdate, never as a state code.
        Iterator<VideoViewPlayer_S.Listener> iterator = this.snapshotListeners().iterator();

        while(iterator.hasNext()) {
            VideoViewPlayer_S.Listener listener = iterator.next();
            listener.onUpdate();
        }

    }

    @Override
    public void onStopped() {
    }

    /**
     * A listener already present by equals is not added again, so registering twice still gives
     * one notification per event.
     */
    public synchronized void addListener(VideoViewPlayer_S.Listener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

    }

    public void stopPlayback() {
        this.videoView.stop(null);
    }

    @Override
    public void onMatrixChanged(boolean b, Matrix matrix) {
    }

    @Override
    public void onProgressChanged(long l, boolean b) {
    }

    @Override
    public void onVolumeChanged(float v) {
    }

    public Bitmap getBitmap() {
        return this.videoView.getBitmap();
    }

    public int getCurrentPosition() {
        // Narrowing cast from the view's position; a value above Integer.MAX_VALUE would wrap.
        // getDuration casts the same way.
        return (int)this.videoView.getCurrentPosition();
    }

    public int getDuration() {
        return (int)this.videoView.getDuration();
    }

    @Override
    public void onStateChanged(OnPlayerListener.State state) {
        // The switch has no default, so any state other than PAUSE, PLAY or STOP is sent to
        // listeners as 0.
        int playerState = 0;
        switch(state) {
            case PAUSE:
                playerState = 4099;
                break;
            case PLAY:
                playerState = 8193;
                break;
            case STOP:
                playerState = 4098;
        }

        Iterator<VideoViewPlayer_S.Listener> iterator = this.snapshotListeners().iterator();

        while(iterator.hasNext()) {
            VideoViewPlayer_S.Listener listener = iterator.next();
            // Each listener receives the same code twice, first as a state and then as an event.
            listener.onStateChanged(playerState);
            listener.onPlayerEvent(playerState);
        }

    }

    public boolean isNotPlaying() {
        // Returns false when no view exists yet, so before initVideoView both isPlaying and
        // isNotPlaying report false.
        return this.videoView == null ? false : !this.videoView.isPlaying();
    }

    public boolean isPlaying() {
        return this.videoView == null ? false : this.videoView.isPlaying();
    }

    public void pausePlayback() {
        this.videoView.pause();
    }

    public synchronized void removeListener(VideoViewPlayer_S.Listener listener) {
        this.listeners.remove(listener);
    }

    /**
     * The copy is taken under the lock and then iterated without it, so a listener can add or
     * remove listeners while being notified without breaking the loop.
     */
    private synchronized ArrayList<VideoViewPlayer_S.Listener> snapshotListeners() {
        return new ArrayList<>(this.listeners);
    }

    public void playCamera(Camera camera, long playTimeTick) {
        // The URI carries the camera, the requested play time and the wall-clock time at the
        // moment of the call.
        com.nhn.toastcamplayer.ToastCamUri toastCamUri = new ToastCamUri(camera, playTimeTick, System.currentTimeMillis());
        this.videoView.start(toastCamUri);
    }

    @Override
    public void onError(OnPlayerListener.Error error) {
        // Every error, whatever its value, is reported as the single code 4352, sent to both
        // callbacks.
        Iterator<VideoViewPlayer_S.Listener> iterator = this.snapshotListeners().iterator();

        while(iterator.hasNext()) {
            VideoViewPlayer_S.Listener listener = iterator.next();
            listener.onStateChanged(4352);
            listener.onPlayerEvent(4352);
        }

    }

    public void releasePlayer() {
        this.videoView.stop(null);
    }

    public void setMute(boolean b) {
        this.videoView.setMute(b);
    }

    public long getLength() {
        return 0L;
    }

    /**
     * onStateChanged and onPlayerEvent receive the codes from onStateChanged and onError; onUpdate
     * is called only when playback finishes.
     */
    public interface Listener {
        void onStateChanged(int state);

        void onUpdate();

        void onPlayerEvent(int event);
    }
}
