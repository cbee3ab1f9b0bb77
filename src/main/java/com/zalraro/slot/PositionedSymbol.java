package com.zalraro.slot;

/**
 * A symbol in a cell of a spin result.
 */
public class PositionedSymbol {
    Symbol symbol;
    public int column;
    public int row;
    boolean animated;

    PositionedSymbol(Symbol symbol, int column, int row) {
        this.symbol = symbol;
        this.column = column;
        this.row = row;
    }

    public int getId() {
        return symbol.getId();
    }
}
