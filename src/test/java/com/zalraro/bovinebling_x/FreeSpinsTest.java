/*
 * Plays the free-spins bonus, both through Launch taps and by setting BbSlot's state directly. The
 * first test uses the test spin to enter the bonus, picks a reel, and spins until the bonus ends,
 * then checks the credits, the stored bonus round and the achievement counters. The second test
 * sets up a pick by hand, checks that a tap outside the reels changes nothing, then forces
 * positions that retrigger the bonus.
 */
package com.zalraro.bovinebling_x;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeSpinsTest {
    @Test
    public void theTestSpinPlaysTheBonusToItsEndAndPays() throws Exception {
        Main main = Launch.start(true);
        BbSlot slot = (BbSlot) main.slotGame;
        // 0.88, 0.95 is the spin area, and the test spin lands in the bonus waiting for a reel
        // pick.
        Launch.tap(main, 0.88f, 0.95f);
        assertTrue(slot.doingFreeSpins && slot.waitingForRespin);
        // A tap in the middle of the reels picks the reel to respin.
        Launch.tap(main, 0.5f, 0.4f);
        // The cap of 60 taps makes a bonus that never ends fail at the next assertion instead of
        // looping forever.
        for (int i = 0; i < 60 && slot.doingFreeSpins; ++i)
            Launch.tap(main, 0.88f, 0.95f);
        assertFalse(slot.doingFreeSpins);
        // The test spin's line of beef cuts, its line of moons, and beef cuts, a wild and beef cuts.
        int moon = slot.getSpinResult().getTestableSymbol(0, 2).getId();
        // The moon line's pay grows by 75 per id step: a moon id of 19 gives 160, and 20 gives
        // 235.
        int baseWins = 150 + 75 * (moon - 19) + 10;
        // Credits start at 1000 and the one paid spin costs 20.
        assertEquals(1000 - 20 + slot.freeSpinScore + baseWins, slot.displayedCredits);
        assertEquals(slot.displayedCredits, slot.credits);
        Cursor rounds = slot.dataAdapter.getReadableDatabase().rawQuery("SELECT amount FROM bonus_rounds", null);
        assertTrue(rounds.moveToFirst());
        assertEquals(slot.freeSpinScore, rounds.getInt(0));
        SharedPreferences progress = main.getSharedPreferences("achievements", 0);
        // Achievement key 22 counts one bonus played, and key 23 holds its score.
        assertEquals(1, progress.getInt("22", 0));
        assertEquals(slot.freeSpinScore, progress.getInt("23", 0));
    }

    @Test
    public void aTapOffTheReelsKeepsWaitingAndARetriggerAddsSix() throws Exception {
        BbSlot slot = (BbSlot) Launch.start(false).slotGame;
        slot.doingFreeSpins = true;
        slot.waitingForRespin = true;
        slot.freeSpins = 2;
        int[] positions = slot.getReelPositions();
        // A tap at 5% of the height falls above the reels, so it picks no reel.
        slot.handleTouchEvent(0.5f * slot.width, 0.05f * slot.height);
        assertTrue(slot.waitingForRespin);
        assertFalse(slot.spinning);
        assertArrayEquals(positions, slot.getReelPositions());
        slot.waitingForRespin = false;
        slot.respun = true;
        slot.setReelPositions(new int[] {3, 0, 0, 0, 3});
        slot.buildSpinResults();
        assertTrue(slot.prePaylineTest());
        // The retrigger raises the 2 spins left to 8.
        assertEquals(8, slot.freeSpins);
    }
}
