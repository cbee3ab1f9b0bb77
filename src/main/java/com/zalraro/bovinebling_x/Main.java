/*
 * Supplies the slot game as a BbSlot, given this package's name.
 */
package com.zalraro.bovinebling_x;

public class Main extends com.zalraro.slot.Main {
    
    @Override
    protected void createSlotGame() {
        slotGame = new BbSlot(this, dataAdapter, getClass().getPackage().getName());
    }
}
