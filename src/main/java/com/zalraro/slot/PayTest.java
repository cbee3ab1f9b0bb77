package com.zalraro.slot;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/**
 * A way to win: testWin finds the win on a spin result, applyWin pays it into the slot.
 */
public abstract class PayTest {
    public boolean isWinner;
    public SymbolChain chain = new SymbolChain();
    public int payAmount;

    protected boolean testWin(SpinResult spinResult) {
        isWinner = false;
        chain = new SymbolChain();
        payAmount = 0;
        return isWinner;
    }

    /**
     * Pays the win: the slot's credits, a count-up with the counter sound, the win sound and the
     * paid message.
     */
    public void applyWin(Slot slot) {
        int amount = slot.onWinCredits(getWinAmount(slot.bet, slot.paylineCount));
        slot.currentPayingLine = this;
        slot.centerMessage = getPaidMessage(amount);
        slot.playSound(getWinningSound());
        int step = Math.max(1, amount / 20);
        for (int paid = 0; paid < amount; paid += step) {
            slot.onIncrementCreditsWon(Math.min(step, amount - paid));
            slot.playSound(2);
            try { Thread.sleep(20); } catch (InterruptedException e) {}
        }
    }

    public abstract void draw(GL10 gl, Context context);

    public abstract int getWinningSound();

    public int getWinAmount(int bet, int paylines) {
        return payAmount * bet;
    }

    public String getPaidMessage(int amount) {
        return "Paid: " + amount;
    }

    public void setWinAmount(int amount) {
        payAmount = amount;
    }
}
