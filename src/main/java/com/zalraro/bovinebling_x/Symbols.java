/*
 * Type ids passed to BbSymbolFactory.build. Ids 10, 11 and 13 to 19 are unused, SCATTER is 12, and
 * MOON shares MOON1's branch.
 */
package com.zalraro.bovinebling_x;

class Symbols {
    static final int WILD = 1;
    static final int CHEWING = 2;
    static final int COWTAIL = 3;
    static final int UFO = 4;
    static final int BEEF_CUTS = 5;
    static final int MOON = 6;
    static final int MILKING = 7;
    static final int MAD_COW = 8;
    static final int BONUS = 9;
    static final int MOON1 = 20;
    static final int MOON2 = 21;
    static final int MOON3 = 22;
    static final int MOON4 = 23;
    static final int MOON5 = 24;
    static final int SCATTER = 12;
}
