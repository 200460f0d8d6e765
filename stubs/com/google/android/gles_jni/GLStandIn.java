/* Stand-in for the device's GL driver, which Robolectric does not have: GL10 names an OpenGL ES 2.0
 * context, and GL20 answers what libGDX reads back; all else goes on to libGDX's AndroidGL20. */
package com.google.android.gles_jni;

import com.badlogic.gdx.backends.android.AndroidGL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLStandIn extends AndroidGL20 {
    private static final String VERSION = "OpenGL ES 2.0";

    /** Answers glGetString with the version, every other call with nothing. */
    public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) ->
                    method.getName().equals("glGetString") ? VERSION : null);

    @Override
    public String glGetString(int name) {
        return name == GL_EXTENSIONS ? "" : VERSION;
    }

    @Override
    public void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Reports every shader as compiled, unlike a real driver, which reports its own status.
        if (pname == GL_COMPILE_STATUS) params.put(0, GL_TRUE);
        else super.glGetShaderiv(shader, pname, params);
    }

    @Override
    public void glGetProgramiv(int program, int pname, IntBuffer params) {
        if (pname == GL_LINK_STATUS) params.put(0, GL_TRUE);
        else super.glGetProgramiv(program, pname, params);
    }
}
