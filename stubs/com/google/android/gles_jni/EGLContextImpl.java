/* Stand-in for the device's EGL context, which Robolectric cannot load: it holds a handle and builds
 * no native GL. */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    /**
     * Returns null here, unlike Android's EGLContextImpl, which returns a GL object.
     */
    @Override
    public GL getGL() {
        return null;
    }
}
