/* Stand-in for the AppRTC demo's org.appspot.apprtc.AppRTCAudioManager (WebRTC's example app, not published): routes no audio. */
package org.appspot.apprtc;

import android.content.Context;

import java.util.Set;

public class AppRTCAudioManager {
    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager();
    }

    public void start(AudioManagerEvents audioManagerEvents) {}

    public void stop() {}
}
