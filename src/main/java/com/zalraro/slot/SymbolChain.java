package com.zalraro.slot;

import java.util.ArrayList;
import java.util.List;

/**
 * The symbols of a win, in order from the first reel.
 */
public class SymbolChain {
    ArrayList<PositionedSymbol> symbols = new ArrayList<PositionedSymbol>();

    public int size() {
        return symbols.size();
    }

    public PositionedSymbol getSymbol(int i) {
        return symbols.get(i);
    }

    public void addSymbols(List<PositionedSymbol> list) {
        symbols.addAll(list);
    }

    public ArrayList<PositionedSymbol> getSymbols() {
        return symbols;
    }
}
