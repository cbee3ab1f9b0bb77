package com.zalraro.bovinebling_x;

import com.zalraro.slot.GlSpriteSheet;
import com.zalraro.slot.PositionedSymbol;
import com.zalraro.slot.Symbol;
import com.zalraro.slot.SymbolChain;

import java.util.HashMap;

/* Wild substitutes for every symbol except scatter and bonus.
 * 
 * It decides itself whether it continues a chain, so this is
 * not managed in the Reel.
 */
public class WildSymbol extends Symbol {
    
    public WildSymbol(GlSpriteSheet spriteSheet) {
        super(Symbols.WILD, spriteSheet, 200, 245);
        rank = 1;
        HashMap<Integer, Integer> payMap = new HashMap<Integer, Integer>();
        payMap.put(5, 3000);
        payMap.put(4, 1000);
        payMap.put(3, 50);
        payMap.put(2, 5);
        // A single wild pays 1; it is the only symbol here with an entry for one.
        payMap.put(1, 1);
        setPayMap(payMap);
        addWinSound(Sounds.WILD); 
    }
    
    @Override
    public boolean matches(int symbolToMatch) {
        // Wild matches everything except scatter and bonus.
        boolean matches = (symbolToMatch != Symbols.SCATTER) &&
            (symbolToMatch != Symbols.BONUS);
        
        // Other wilds match too, since only scatter and bonus are excluded.
        return matches;
    }
    
    @Override
    public boolean continuesChain(SymbolChain chain) {
        // An empty chain always accepts the wild.
        boolean continues = true;
        // Only the last symbol is checked, so a chain ending in scatter or bonus rejects the wild
        // whatever came before.
        if (chain.size() >= 1) {
            PositionedSymbol lastSymbol = chain.getSymbol(chain.size() - 1);
            continues = matches(lastSymbol.getId());
        }
        return continues;
    }
    
    @Override
    public boolean isWild() {
        return true;
    }
}
