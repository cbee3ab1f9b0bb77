package com.zalraro.slot;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The activity of a slot game: its GL view draws the slot, and each touch goes to the slot off the
 * UI thread, since the slot's hooks sleep.
 */
public abstract class Main extends Activity implements GLSurfaceView.Renderer {
    public Slot slotGame;
    public DataAdapter dataAdapter;
    GLSurfaceView view;

    protected abstract void createSlotGame();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataAdapter = new DataAdapter(this);
        createSlotGame();
        // The extra turns on the one-shot test spin.
        slotGame.testSpin = getIntent().getBooleanExtra("testSpin", false);
        view = new GLSurfaceView(this);
        view.setRenderer(this);
        setContentView(view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final float x = event.getX();
            final float y = event.getY();
            new Thread() {
                public void run() {
                    slotGame.handleTouchEvent(x, y);
                }
            }.start();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.onPause();
        slotGame.onPause();
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        slotGame.initGl(gl, this);
    }

    /**
     * The projection is in pixels, with y up.
     */
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        slotGame.width = width;
        slotGame.height = height;
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(0, width, 0, height, -1, 1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    public void onDrawFrame(GL10 gl) {
        slotGame.draw(gl);
    }
}
