package com.zalraro.slot;

import android.os.SystemClock;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * A reel symbol: its frames on a sprite sheet, its pays by chain length and its win sound.
 */
public class Symbol {
    public int rank;
    int id;
    GlSpriteSheet spriteSheet;
    int firstFrame;
    int lastFrame;
    HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
    int winSound;
    boolean scatter;

    public Symbol(int id, GlSpriteSheet spriteSheet, int firstFrame, int lastFrame) {
        this.id = id;
        this.spriteSheet = spriteSheet;
        this.firstFrame = firstFrame;
        this.lastFrame = lastFrame;
    }

    public void setPayMap(HashMap<Integer, Integer> payMap) {
        this.payMap = payMap;
    }

    public void addWinSound(int sound) {
        winSound = sound;
    }

    public void setIsScatter() {
        scatter = true;
    }

    public int getId() {
        return id;
    }

    public boolean isWild() {
        return false;
    }

    public boolean matches(int symbolToMatch) {
        return symbolToMatch == id;
    }

    /**
     * Continues a chain whose first symbol that is not wild it matches; a chain of wilds alone
     * takes what the wild matches. A scatter pays anywhere, so it continues no chain.
     */
    public boolean continuesChain(SymbolChain chain) {
        if (scatter)
            return false;
        for (PositionedSymbol ps : chain.getSymbols()) {
            if (!ps.symbol.isWild())
                return matches(ps.getId());
        }
        return chain.size() == 0 || chain.getSymbol(0).symbol.matches(id);
    }

    /**
     * Draws the first frame in a reel cell, in fractions of the screen, or cycles the frame range
     * while animated.
     */
    void draw(GL10 gl, int col, int row, boolean animated) {
        int frame = firstFrame;
        if (animated)
            frame += (int) (SystemClock.uptimeMillis() / 50 % (lastFrame - firstFrame + 1));
        float[] coords = Slot.getSymbolCoords(col, row);
        spriteSheet.drawFrame(gl, frame, coords[0], coords[1], 0.1346f, 0.201f);
    }
}
