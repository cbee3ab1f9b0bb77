/*
 * Captures the symbols showing on the slot's five reels, three rows each, when it is built, and
 * keeps them in two grids of PositionedSymbol. The testable grid is what reel searches and win
 * checks read, and the visible grid is what gets drawn. Both start out holding the same symbols,
 * but each setter replaces a cell in one grid only, so a drawn symbol can differ from the one
 * being tested. animateSymbols flags visible cells, and draw renders the whole visible grid.
 */
package com.zalraro.slot;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The 5 x 3 symbols a spin stopped on: the testable ones are paid, the visible ones drawn.
 */
public class SpinResult {
    Slot slot;
    PositionedSymbol[][] testable = new PositionedSymbol[5][3];
    PositionedSymbol[][] visible = new PositionedSymbol[5][3];

    /**
     * Stores Symbol objects rather than reel positions, so later reel moves leave this result
     * unchanged.
     */
    SpinResult(Slot slot) {
        this.slot = slot;
        for (int col = 0; col < 5; ++col) {
            for (int row = 0; row < 3; ++row) {
                Symbol symbol = slot.reels[col].getVisibleSymbolAtIndex(row);
                setTestableSymbol(symbol, col, row);
                setVisibleSymbol(symbol, col, row);
            }
        }
    }

    public PositionedSymbol getTestableSymbol(int col, int row) {
        return testable[col][row];
    }

    public void setTestableSymbol(Symbol symbol, int col, int row) {
        // A new PositionedSymbol replaces the old one, so any animated flag set on the old object
        // is dropped.
        testable[col][row] = new PositionedSymbol(symbol, col, row);
    }

    public void setVisibleSymbol(Symbol symbol, int col, int row) {
        visible[col][row] = new PositionedSymbol(symbol, col, row);
    }

    public boolean reelHasSymbol(int reel, int id) {
        return !getSymbolsOnReel(reel, id).isEmpty();
    }

    public ArrayList<PositionedSymbol> getSymbolsOnReel(int reel, int id) {
        ArrayList<PositionedSymbol> found = new ArrayList<PositionedSymbol>();
        // Compares ids only, scanning rows 0 to 2. A wild is found only if its own id equals id,
        // and the list is empty when nothing matches.
        for (PositionedSymbol ps : testable[reel]) {
            if (ps.getId() == id)
                found.add(ps);
        }
        return found;
    }

    /**
     * The visible symbols in the cells of these cycle their frames.
     */
    public void animateSymbols(List<PositionedSymbol> symbols) {
        // Only each symbol's column and row are used, so passing testable symbols animates
        // whatever is drawn in those cells.
        for (PositionedSymbol ps : symbols)
            visible[ps.column][ps.row].animated = true;
    }

    public void draw(GL10 gl) {
        gl.glPushMatrix();
        // Symbols place themselves in screen fractions, and this scale maps them to the slot's
        // size; the push and pop keep the scale from reaching later drawing.
        gl.glScalef(slot.width, slot.height, 1);
        for (PositionedSymbol[] column : visible) {
            for (PositionedSymbol ps : column)
                ps.symbol.draw(gl, ps.column, ps.row, ps.animated);
        }
        gl.glPopMatrix();
    }
}
