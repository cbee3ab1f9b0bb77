package com.zalraro.slot;

/**
 * Builds a game's symbols from their ids.
 */
public abstract class SymbolFactory {
    public abstract Symbol build(int type);
}
