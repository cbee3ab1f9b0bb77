/*
 * Wraps a drawable resource as a GL texture. The constructor only records the resource id,
 * loadGLTexture decodes and uploads it, and release frees the GL name. textureId is 0 before
 * loading and after release, and DashInfoFont shares upload for its text bitmaps.
 */
package com.zalraro.slot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * A drawable as a GL texture. Load and release it on the GL thread.
 */
public class GlTexture {
    int resId;
    int textureId;

    public GlTexture(int resId) {
        this.resId = resId;
    }

    public void loadGLTexture(GL10 gl, Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        textureId = upload(gl, bitmap);
        // After texImage2D the pixels live in GL, so the bitmap's memory can be freed at once.
        bitmap.recycle();
    }

    void release(GL10 gl) {
        if (textureId != 0)
            gl.glDeleteTextures(1, new int[] {textureId}, 0);
        textureId = 0;
    }

    static int upload(GL10 gl, Bitmap bitmap) {
        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, ids[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        return ids[0];
    }
}
