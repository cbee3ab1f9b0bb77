/*
 * Checks the game as it starts. With every reel at position zero, the shown symbol ids must match
 * a fixed table, and there must be 20 paylines. A tap on the pays area must open a dialog whose
 * four-page flipper moves forward and closes. The renderer is driven directly by counting
 * glDrawArrays calls, which shows that a win overlay and a fading reel pick add quads, and that a
 * spinning frame draws without throwing.
 */
package com.zalraro.bovinebling_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ViewFlipper;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void startsWithTheGamesReelStripsAndPaylines() throws Exception {
        BbSlot slot = (BbSlot) Launch.start(false).slotGame;
        // Expected ids for each reel at position zero, with rows listed from top to bottom.
        int[][] tops = {{2, 3, 4}, {2, 7, 4}, {2, 8, 4}, {2, 8, 4}, {2, 3, 4}};
        slot.setReelPositions(new int[5]);
        for (int reel = 0; reel < 5; ++reel) {
            for (int row = 0; row < 3; ++row)
                assertEquals(tops[reel][row], slot.reels[reel].getVisibleSymbolAtIndex(row).getId());
        }
        assertEquals(20, slot.paylineCount);
        assertEquals(20, slot.paylines.size());
    }

    @Test
    public void paysAreaOpensThePayTable() throws Exception {
        Main main = Launch.start(false);
        // 0.73, 0.95 is the pays area, left of the spin area at 0.88.
        Launch.tap(main, 0.73f, 0.95f);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewFlipper flipper = dialog.findViewById(R.id.flipper);
        assertEquals(4, flipper.getChildCount());
        dialog.findViewById(R.id.forward_arrow).performClick();
        // The forward arrow moves the flipper from page 0 to page 1.
        assertEquals(1, flipper.getDisplayedChild());
        dialog.findViewById(R.id.x_button).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * No GL surface exists under Robolectric, so the renderer is driven here on a stand-in GL10
     * that counts the quads drawn.
     */
    @Test
    public void rendererDrawsWinsThePickAndSpins() throws Exception {
        Main main = Launch.start(false);
        BbSlot slot = (BbSlot) main.slotGame;
        final int[] quads = {0};
        // Every GL call returns null and draws nothing; only glDrawArrays is counted.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("glDrawArrays"))
                        quads[0]++;
                    return null;
                });
        main.onSurfaceCreated(gl, null);
        // Any size is enough here, since nothing is rendered.
        main.onSurfaceChanged(gl, 800, 480);
        main.onDrawFrame(gl);
        // The quad count for a frame with no win is the baseline for the checks below.
        int plainQuads = quads[0];
        // Three moons turn on the multiplier overlay, so the next frame draws more quads than the
        // baseline.
        PaysTest.pay(slot, 54, 5, 45, 58, 0);
        quads[0] = 0;
        main.onDrawFrame(gl);
        assertTrue(slot.multiplierDrawable.active);
        assertTrue(quads[0] > plainQuads);
        slot.doingFreeSpins = true;
        slot.waitingForRespin = true;
        slot.doingFade = true;
        // The fade is given the current result so that the frame has one to draw while the pick is
        // pending.
        slot.tempSpinResult = slot.getSpinResult();
        quads[0] = 0;
        main.onDrawFrame(gl);
        assertTrue(quads[0] > plainQuads);
        // Clearing the pick first lets spin start the reels.
        slot.waitingForRespin = false;
        slot.spin();
        assertTrue(slot.spinning);
        // No count is checked here; the test only needs a spinning frame to draw without throwing.
        main.onDrawFrame(gl);
    }
}
