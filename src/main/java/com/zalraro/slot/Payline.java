package com.zalraro.slot;

import android.content.Context;
import android.graphics.RectF;

import javax.microedition.khronos.opengles.GL10;

/**
 * A line over the reels, a row for each. Its chain runs from the first reel while each next
 * symbol continues it, and pays its symbol's pay map for its length, times the bet.
 */
public class Payline extends PayTest {
    public int[] positions;
    Symbol symbol;
    OpenGlPayline openGlPayline;

    Payline(int[] positions, float aspectRatio, GlSprite paybox) {
        this.positions = positions;
        openGlPayline = new OpenGlPayline(aspectRatio, paybox);
    }

    @Override
    protected boolean testWin(SpinResult spinResult) {
        super.testWin(spinResult);
        symbol = buildChain(spinResult);
        Integer pay = symbol == null ? null : symbol.payMap.get(chain.size());
        if (pay != null) {
            isWinner = true;
            payAmount = pay;
            openGlPayline.clearClipBoxes();
            for (PositionedSymbol ps : chain.getSymbols()) {
                float[] coords = Slot.getSymbolCoords(ps.column, ps.row);
                openGlPayline.addClipBox(new RectF(coords[0], coords[1], coords[0] + 0.1346f, coords[1] + 0.201f));
            }
        }
        return isWinner;
    }

    /**
     * Returns the symbol that pays: the first that is not wild, or the wild when only wilds lead.
     */
    Symbol buildChain(SpinResult spinResult) {
        Symbol lead = null;
        for (int col = 0; col < positions.length; ++col) {
            PositionedSymbol ps = spinResult.getTestableSymbol(col, positions[col]);
            if (col > 0 && !ps.symbol.continuesChain(chain))
                break;
            chain.getSymbols().add(ps);
            if (lead == null && !ps.symbol.isWild())
                lead = ps.symbol;
        }
        return lead != null ? lead : chain.getSymbol(0).symbol;
    }

    @Override
    public void draw(GL10 gl, Context context) {
        openGlPayline.draw(gl);
    }

    @Override
    public int getWinningSound() {
        return symbol.winSound;
    }
}
