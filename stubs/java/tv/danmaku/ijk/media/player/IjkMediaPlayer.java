// Stand-in for ijkplayer-java's IjkMediaPlayer (native FFmpeg player, not published for the JVM):
// a renderer that decodes nothing. It reports what the code waits for, on the main thread:
// prepareAsync -> onPrepared; start -> video size (1280x720) and MEDIA_INFO_VIDEO_RENDERING_START;
// the position runs with the clock while playing (times the speed).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_DEBUG = 3;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnVideoSizeChangedListener onVideoSize;
    private OnInfoListener onInfo;
    private OnErrorListener onError;
    private Uri dataSource;
    private boolean playing;
    private long position;
    private long startedAt;
    private float speed = 1f;

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setSurface(Surface surface) {
    }

    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onVideoSize = l; }
    public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
    public void setOnErrorListener(OnErrorListener l) { onError = l; }

    public void setDataSource(Context context, Uri uri) {
        dataSource = uri;
    }

    public Uri getDataSource() {
        return dataSource;
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setScreenOnWhilePlaying(boolean on) {
    }

    public void setVolume(float left, float right) {
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public void prepareAsync() {
        // Posts onPrepared without opening the data source. Nothing here ever calls onError or
        // onCompletion.
        main.post(() -> { if (onPrepared != null) onPrepared.onPrepared(this); });
    }

    public void start() {
        if (playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        main.post(() -> {
            if (onVideoSize != null) onVideoSize.onVideoSizeChanged(this, 1280, 720, 1, 1);
            if (onInfo != null) onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        });
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    public void stop() {
        pause();
    }

    public void release() {
        playing = false;
    }

    public void reset() {
        playing = false;
        position = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        // For example, playing from position 1000 for 2000 ms at speed 1.5 gives 1000 + 3000 =
        // 4000.
        return playing ? position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed) : position;
    }

    /**
     * Always 0 in this stub, so playback never reaches an end.
     */
    public long getDuration() {
        return 0;
    }

    /**
     * Moves the position at once, with no seek-complete callback as the real player gives.
     */
    public void seekTo(long msec) {
        position = msec;
        startedAt = SystemClock.uptimeMillis();
    }
}
