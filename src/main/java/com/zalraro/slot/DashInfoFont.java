package com.zalraro.slot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the dash text with the platform's bold typeface, in the current GL colour.
 */
public class DashInfoFont {
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashInfoFont() {
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.WHITE);
    }

    /**
     * Draws text size pixels high with its bottom at y, in pixels; x is its left, centre or right
     * as align says. The text is drawn on a texture whose sides are powers of two.
     */
    public void renderText(GL10 gl, int size, int x, int y, String text, int align) {
        paint.setTextSize(size);
        int w = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int h = size * 5 / 4;
        int textureWidth = Integer.highestOneBit(w * 2 - 1);
        int textureHeight = Integer.highestOneBit(h * 2 - 1);
        Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, size, paint);
        int textureId = GlTexture.upload(gl, bitmap);
        bitmap.recycle();
        GlSprite.drawQuad(gl, textureId, x - w * align / 2, y, w, h, 0, 0, (float) w / textureWidth, (float) h / textureHeight);
        gl.glDeleteTextures(1, new int[] {textureId}, 0);
    }
}
