package com.zalraro.bovinebling_x;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the game under Robolectric, the host here, and plays the taps given in -Dtaps, each x,y
 * in fractions of the screen from the top left; -DtestSpin=true turns on the test spin. The test
 * run skips this class; README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        Main main = start(Boolean.getBoolean("testSpin"));
        print("start", (BbSlot) main.slotGame);
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                String[] xy = tap.split(",");
                tap(main, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                print("tap " + tap, (BbSlot) main.slotGame);
            }
        }
    }

    static void print(String what, BbSlot slot) {
        System.out.println(what + ": credits " + slot.displayedCredits + ", message \"" + slot.centerMessage
                + "\", paid " + slot.lastPaid + (slot.waitingForRespin ? ", pick a reel" : "")
                + (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ", pay table open" : ""));
    }

    /**
     * The host's part: registers the game's sounds with the media player, then starts Main as
     * Android would.
     */
    static Main start(boolean testSpin) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (Field sound : R.raw.class.getFields()) {
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + sound.getInt(null));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        Intent intent = new Intent(context, Main.class).putExtra("testSpin", testSpin);
        return Robolectric.buildActivity(Main.class, intent).setup().get();
    }

    /**
     * Taps at nx, ny of the screen, then waits until the slot is idle or waits for a pick.
     */
    static void tap(Main main, float nx, float ny) throws InterruptedException {
        BbSlot slot = (BbSlot) main.slotGame;
        long now = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, nx * slot.width, ny * slot.height, 0));
        for (int calm = 0; calm < 2; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (slot) {
                boolean idle = !slot.spinning && !slot.doingFade && (slot.waitingForRespin || !slot.doingFreeSpins);
                calm = idle ? calm + 1 : 0;
            }
        }
    }
}
