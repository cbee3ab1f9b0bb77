package com.zalraro.bovinebling_x;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaysTest {
    @Test
    public void aTapOnTheSpinAreaAloneSpinsAndPays() throws Exception {
        Main main = Launch.start(false);
        BbSlot slot = (BbSlot) main.slotGame;
        int[] positions = slot.getReelPositions();
        Launch.tap(main, 0.5f, 0.95f);
        assertArrayEquals(positions, slot.getReelPositions());
        assertEquals(1000, slot.displayedCredits);
        Launch.tap(main, 0.88f, 0.95f);
        assertTrue(slot.showingSpinResult);
        assertEquals(980 + slot.lastPaid, slot.displayedCredits);
        assertEquals(slot.credits, slot.displayedCredits);
    }

    @Test
    public void linesPayFromTheFirstReelAndScattersAnywhere() throws Exception {
        BbSlot slot = (BbSlot) Launch.start(false).slotGame;
        // A wild, two beef cuts and a wild: four beef cuts.
        assertEquals(20, pay(slot, 31, 28, 2, 31, 51));
        // Three UFOs, stopped by the fourth reel's symbol.
        assertEquals(15, pay(slot, 56, 30, 48, 55, 50));
        assertTrue(shadowOf(slot.soundPool).wasResourcePlayed(R.raw.ufo));
        // Three moons, paid as the drawn moon 2, with its overlay.
        assertEquals(10, pay(slot, 54, 5, 45, 58, 0));
        assertEquals(3, slot.multiplierDrawable.xPositions.size());
        // Three scatters pay 5 times the total bet.
        assertEquals(100, pay(slot, 47, 43, 15, 23, 48));
    }

    /**
     * Completes a spin on these reel positions with moon 2 drawn, and returns what it paid.
     */
    static int pay(BbSlot slot, int... positions) {
        slot.setReelPositions(positions);
        slot.moonType = 1;
        slot.lastPaid = 0;
        slot.onSpinComplete();
        return slot.lastPaid;
    }
}
