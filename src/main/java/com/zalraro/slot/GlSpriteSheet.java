package com.zalraro.slot;

import javax.microedition.khronos.opengles.GL10;

/**
 * A texture of square frames on a grid of framesPerRow by framesPerRow, counted row by row from
 * the top left. With one frame a row, the frame is the whole texture.
 */
public class GlSpriteSheet extends GlSprite {
    int framesPerRow;

    public GlSpriteSheet(GlTexture texture) {
        this(texture, 1);
    }

    public GlSpriteSheet(GlTexture texture, int framesPerRow) {
        super(texture);
        this.framesPerRow = framesPerRow;
    }

    void drawFrame(GL10 gl, int frame, float x, float y, float w, float h) {
        float size = 1f / framesPerRow;
        float u = frame % framesPerRow * size;
        float v = frame / framesPerRow * size;
        drawQuad(gl, texture.textureId, x, y, w, h, u, v, u + size, v + size);
    }
}
