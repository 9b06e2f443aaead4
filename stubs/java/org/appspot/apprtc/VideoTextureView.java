/* Stand-in for the player's org.appspot.apprtc.VideoTextureView (a WebRTC TextureView renderer, not published): a plain TextureView that draws no frames. */
package org.appspot.apprtc;

import android.content.Context;
import android.view.TextureView;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.VideoRenderer;

public class VideoTextureView extends TextureView implements VideoRenderer.Callbacks {
    public VideoTextureView(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {}

    public void release() {}

    public void setScalingType(RendererCommon.ScalingType scalingType) {}

    public void setEnableHardwareScaler(boolean enabled) {}

    public void setMirror(boolean mirror) {}

    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
        VideoRenderer.renderFrameDone(frame);
    }
}
