package com.zalraro.slot;

import android.graphics.RectF;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Outlines the boxes of a win with the paybox sprite. Boxes are in fractions of the screen, with
 * y up, as RectF(left, bottom, right, top).
 */
public class OpenGlPayline {
    float aspectRatio;
    GlSprite paybox;
    CopyOnWriteArrayList<RectF> clipBoxes = new CopyOnWriteArrayList<RectF>();

    public OpenGlPayline(float aspectRatio, GlSprite paybox) {
        this.aspectRatio = aspectRatio;
        this.paybox = paybox;
    }

    public void clearClipBoxes() {
        clipBoxes.clear();
    }

    public void addClipBox(RectF box) {
        clipBoxes.add(box);
    }

    /**
     * Draws in fractions of the screen; the sides are as thick on the screen as the top and
     * bottom.
     */
    public void draw(GL10 gl) {
        float thickness = 0.01f;
        float side = thickness / aspectRatio;
        for (RectF box : clipBoxes) {
            paybox.drawAt(gl, box.left, box.top, box.width(), thickness);
            paybox.drawAt(gl, box.left, box.bottom - thickness, box.width(), thickness);
            paybox.drawAt(gl, box.left, box.top, side, box.height());
            paybox.drawAt(gl, box.right - side, box.top, side, box.height());
        }
    }
}
