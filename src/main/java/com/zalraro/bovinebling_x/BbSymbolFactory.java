/*
 * Builds this game's symbols from an int type id taken from Symbols. Each known id gets a new
 * Symbol cut from one of the two sprite sheets given to the constructor, with a rank, a pay map
 * and a win sound from Sounds. WILD is handed to WildSymbol, and an id with no branch yields null.
 */
package com.zalraro.bovinebling_x;

import com.zalraro.slot.GlSpriteSheet;
import com.zalraro.slot.Symbol;
import com.zalraro.slot.SymbolFactory;

import java.util.HashMap;

class BbSymbolFactory extends SymbolFactory {
    
    /**
     * The first sheet serves BEEF_CUTS, BONUS, CHEWING, COWTAIL, MAD_COW, MILKING and also MOON2,
     * and its value pairs run on without gaps from 0 to 228.
     */
    GlSpriteSheet symbols1;
    /**
     * The second sheet serves MOON/MOON1, MOON3, MOON4, MOON5, SCATTER, UFO and WILD; its pairs
     * here run from 0 to 199, and WildSymbol continues at 200.
     */
    GlSpriteSheet symbols2;
    
    BbSymbolFactory(GlSpriteSheet symbols1, GlSpriteSheet symbols2) {
        super();
        this.symbols1 = symbols1;
        this.symbols2 = symbols2;
    }
    
    @Override
    public Symbol build(int type) {
        // This stays null when no branch matches, so an unused id such as 10 is returned as null
        // and callers must handle that.
        Symbol symbol = null;
        
        // Symbols on texture 1.
        if (type == Symbols.BEEF_CUTS) {
            symbol = new Symbol(type, symbols1, 0, 24);
            // Ranks here are distinct from 2 to 8, except that every moon variant shares 6; BONUS
            // and SCATTER get no rank set.
            symbol.rank = 7;
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            // Only keys 5, 4 and 3 are given here, while CHEWING and MILKING also carry a key 2
            // entry.
            payMap.put(5, 150);
            payMap.put(4, 20);
            payMap.put(3, 10);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.BEEFCUTS);
        } else if (type == Symbols.BONUS) {
            // BONUS gets no rank, pay map or win sound; FreeSpinBonus looks for this id on the
            // reels itself.
            symbol = new Symbol(type, symbols1, 25, 64);
        } else if (type == Symbols.CHEWING) {
            symbol = new Symbol(type, symbols1, 65, 113);
            symbol.rank = 2;
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            payMap.put(5, 500);
            payMap.put(4, 200);
            payMap.put(3, 50);
            payMap.put(2, 5);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.CHEWING);
        } else if (type == Symbols.COWTAIL) {
            symbol = new Symbol(type, symbols1, 114, 151);
            symbol.rank = 3;
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            payMap.put(5, 400);
            payMap.put(4, 100);
            payMap.put(3, 20);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.COWTAIL);
        } else if (type == Symbols.MAD_COW) {
            symbol = new Symbol(type, symbols1, 152, 175);
            symbol.rank = 4;
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            payMap.put(5, 400);
            payMap.put(4, 100);
            payMap.put(3, 15);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.MADCOW);
        } else if (type == Symbols.MILKING) {
            symbol = new Symbol(type, symbols1, 176, 199);
            symbol.rank = 8;
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            payMap.put(5, 75);
            payMap.put(4, 20);
            payMap.put(3, 5);
            payMap.put(2, 3);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.MILKING);
        }
        // Remaining symbols, mostly on texture 2.
        else if ((type == Symbols.MOON) || (type == Symbols.MOON1)) {
            // MOON and MOON1 share this branch, so both ids get the same sheet values, pays and
            // sound, while the Symbol keeps whichever id was passed.
            symbol = new Symbol(type, symbols2, 0, 22);
            symbol.rank = 6;
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            payMap.put(5, 75);
            payMap.put(4, 20);
            payMap.put(3, 5);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.MOON1);
        } else if (type == Symbols.MOON2) {
            // Built from texture 1, unlike the other moon variants.
            symbol = new Symbol(type, symbols1, 200, 228);
            symbol.rank = 6;
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            // Moon pays scale with the variant number: MOONn pays n times MOON1, so key 5 goes 75,
            // 150, 225, 300, 375 and key 3 goes 5, 10, 15, 20, 25.
            payMap.put(5, 150);
            payMap.put(4, 40);
            payMap.put(3, 10);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.MOON2);
        } else if (type == Symbols.MOON3) {
            symbol = new Symbol(type, symbols2, 23, 49);
            symbol.rank = 6;
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            payMap.put(5, 225);
            payMap.put(4, 60);
            payMap.put(3, 15);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.MOON3);
        } else if (type == Symbols.MOON4) {
            symbol = new Symbol(type, symbols2, 50, 84);
            symbol.rank = 6;
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            payMap.put(5, 300);
            payMap.put(4, 80);
            payMap.put(3, 20);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.MOON4);
        } else if (type == Symbols.MOON5) {
            symbol = new Symbol(type, symbols2, 85, 121);
            symbol.rank = 6;
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            payMap.put(5, 375);
            payMap.put(4, 100);
            payMap.put(3, 25);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.MOON5);
        } else if (type == Symbols.SCATTER) {
            symbol = new Symbol(type, symbols2, 122, 151);
            // Scatter is marked with setIsScatter instead of a rank, and WildSymbol refuses to
            // match this id.
            symbol.setIsScatter();
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            payMap.put(5, 125);
            payMap.put(4, 25);
            payMap.put(3, 5);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.SCATTER);
        } else if (type == Symbols.UFO) {
            symbol = new Symbol(type, symbols2, 152, 199);
            symbol.rank = 5;
            HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
            payMap.put(5, 250);
            payMap.put(4, 50);
            payMap.put(3, 15);
            symbol.setPayMap(payMap);
            symbol.addWinSound(Sounds.UFO);
        } else if (type == Symbols.WILD) {
            // WildSymbol sets its own id, sheet values, rank, pays and sound, so only the sheet is
            // passed.
            symbol = new WildSymbol(symbols2);
        }
        
        return symbol;
    }
}
