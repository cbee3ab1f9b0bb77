package com.zalraro.slot;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A texture drawn on a rectangle.
 */
public class GlSprite {
    GlTexture texture;

    public GlSprite(GlTexture texture) {
        this.texture = texture;
    }

    /**
     * Draws over the unit square; callers scale it to the screen.
     */
    public void draw(GL10 gl) {
        drawAt(gl, 0, 0, 1, 1);
    }

    public void drawAt(GL10 gl, float x, float y, float w, float h) {
        drawQuad(gl, texture.textureId, x, y, w, h, 0, 0, 1, 1);
    }

    /**
     * Draws the part u0, v0 to u1, v1 of a texture, v down from its top, with its bottom left at
     * x, y.
     */
    static void drawQuad(GL10 gl, int textureId, float x, float y, float w, float h, float u0, float v0, float u1, float v1) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, buffer(x, y, x + w, y, x, y + h, x + w, y + h));
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffer(u0, v1, u1, v1, u0, v0, u1, v0));
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
    }

    static FloatBuffer buffer(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
