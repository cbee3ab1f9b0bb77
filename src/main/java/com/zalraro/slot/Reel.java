package com.zalraro.slot;

import javax.microedition.khronos.opengles.GL10;

/**
 * A reel strip of symbol ids. Its position is the strip index on the top row; the slot's ticker
 * moves a spinning reel on by one symbol at a time.
 */
public class Reel {
    int id;
    int[] strip;
    Symbol[] symbols;
    int position;
    volatile int remaining;
    boolean respin;

    public Reel(int id, Slot slot, int... strip) {
        this.id = id;
        this.strip = strip;
        symbols = new Symbol[strip.length];
        for (int i = 0; i < strip.length; ++i)
            symbols[i] = slot.symbolFactory.build(strip[i]);
    }

    /**
     * Spins on by length symbols. A respin stops on its own, without completing a spin of the
     * slot.
     */
    public void spin(int length, boolean respin) {
        this.respin = respin;
        remaining = length;
    }

    /**
     * Returns true when this tick stops the reel.
     */
    boolean tick() {
        if (remaining == 0)
            return false;
        position = (position + 1) % strip.length;
        return --remaining == 0;
    }

    public boolean hasSymbol(int id) {
        for (int row = 0; row < 3; ++row) {
            if (getVisibleSymbolAtIndex(row).getId() == id)
                return true;
        }
        return false;
    }

    public Symbol getVisibleSymbolAtIndex(int row) {
        return symbols[(position + row) % symbols.length];
    }

    void draw(GL10 gl) {
        for (int row = 0; row < 3; ++row)
            getVisibleSymbolAtIndex(row).draw(gl, id, row, false);
    }
}
