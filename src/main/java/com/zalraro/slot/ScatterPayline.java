/*
 * Pays a scatter symbol by its count rather than along a line. buildChain gathers every cell of
 * the five by three result that holds symbolId, and Payline.testWin looks that count up in the
 * symbol's pay map.
 */
package com.zalraro.slot;

/**
 * Scatters count anywhere on the reels, and pay times the total bet.
 */
public class ScatterPayline extends Payline {
    int symbolId;

    public ScatterPayline(int symbolId, float aspectRatio, GlSprite paybox) {
        super(null, aspectRatio, paybox);
        this.symbolId = symbolId;
    }

    @Override
    public boolean testWin(SpinResult spinResult) {
        return super.testWin(spinResult);
    }

    @Override
    Symbol buildChain(SpinResult spinResult) {
        Symbol scatter = null;
        for (int col = 0; col < 5; ++col) {
            for (int row = 0; row < 3; ++row) {
                PositionedSymbol ps = spinResult.getTestableSymbol(col, row);
                if (ps.getId() == symbolId) {
                    chain.getSymbols().add(ps);
                    scatter = ps.symbol;
                }
            }
        }
        return scatter;
    }

    @Override
    public int getWinAmount(int bet, int paylines) {
        // For example, a pay of 5 at bet 2 over 20 lines gives 200.
        return payAmount * bet * paylines;
    }
}
