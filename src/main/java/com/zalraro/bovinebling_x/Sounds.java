/*
 * Ids are plain ints and are not declared in order: RESPIN is 25, the symbol sounds run from 12 to
 * 24, and 1 to 4 cover reel stop, counter and the bonus triggers. Any new id needs a value not
 * already taken.
 */
package com.zalraro.bovinebling_x;

// Sound ids used by the symbols and the bonus.
class Sounds {
    public static final int REEL_STOP = 1;
    public static final int COUNTER = 2;
    public static final int BONUS_TRIG1 = 3;
    public static final int BONUS_TRIG2 = 4;
    /**
     * No ids from 5 to 10 are defined.
     */
    public static final int WILD = 11;
    public static final int RESPIN = 25;
    public static final int UFO = 12;
    public static final int BEEFCUTS = 13;
    public static final int CHEWING = 14;
    public static final int COWTAIL = 15;
    public static final int MADCOW = 16;
    public static final int MILKING = 17;
    public static final int MOON1 = 18;
    public static final int MOON2 = 19;
    public static final int MOON3 = 20;
    public static final int MOON4 = 21;
    public static final int MOON5 = 22;
    public static final int SCATTER = 23;
    public static final int BONUS = 24;
}
