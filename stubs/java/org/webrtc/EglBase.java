/* Stand-in for WebRTC's org.webrtc.EglBase (google-webrtc is native and not served): no EGL, a context handle only. */
package org.webrtc;

public interface EglBase {
    interface Context {}

    static EglBase create() {
        Context context = new Context() {};
        return new EglBase() {
            public Context getEglBaseContext() { return context; }
            public void release() {}
        };
    }

    Context getEglBaseContext();

    void release();
}
