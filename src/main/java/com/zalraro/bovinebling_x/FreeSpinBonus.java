/*
 * Pay test for the free spins bonus. testWin wins when reel 0 and reel 4 each show a bonus symbol;
 * it gathers them into the inherited chain, animates them and stores one clip box per symbol in an
 * OpenGlPayline. draw renders that payline, and the win amount is the inherited payAmount whatever
 * the bet.
 */
package com.zalraro.bovinebling_x;

import android.content.Context;
import android.graphics.RectF;

import com.zalraro.slot.GlSprite;
import com.zalraro.slot.OpenGlPayline;
import com.zalraro.slot.PayTest;
import com.zalraro.slot.PositionedSymbol;
import com.zalraro.slot.SpinResult;

import javax.microedition.khronos.opengles.GL10;

/* Free spins bonus.
 * 
 * Awarded when the bonus symbol shows on both the first
 * and the last reel.
 */
public class FreeSpinBonus extends PayTest {

    OpenGlPayline openGlPayline;
    GlSprite payboxSprite;
    
    public FreeSpinBonus(float screenAspectRatio, GlSprite payboxSprite) {
        super();
        this.payboxSprite = payboxSprite;
        openGlPayline = new OpenGlPayline(screenAspectRatio, payboxSprite);
    }
    
    @Override
    protected boolean testWin(SpinResult spinResult) {
        super.testWin(spinResult);
        
        // A bonus symbol anywhere on the first and the last reel
        // starts a free spins bonus.
        if ((spinResult.reelHasSymbol(0, Symbols.BONUS)) &&
                (spinResult.reelHasSymbol(4, Symbols.BONUS))) {
            isWinner = true;
            // Both reels feed one chain, so its size is the total bonus count on reels 0 and 4;
            // one bonus on each gives 2 boxes.
            chain.addSymbols(spinResult.getSymbolsOnReel(0, Symbols.BONUS));
            chain.addSymbols(spinResult.getSymbolsOnReel(4, Symbols.BONUS));
            spinResult.animateSymbols(chain.getSymbols());
            openGlPayline.clearClipBoxes();
            int size =  chain.size();
            // Box each winning symbol, in fractions of the screen.
            for (int i = 0; i < size; i++) {
                PositionedSymbol symbol = chain.getSymbol(i);
                // Rows are flipped so row 0 gets the highest box. Row 0, column 0 gives bottom
                // 0.108+0.402=0.510, top 0.711, left 0.103 and right 0.2376.
                int reverseRow = 2 - symbol.row;
                float bottom = 0.108F + (0.201F * reverseRow);
                float left = 0.103F + (0.164F * symbol.column);
                float top = bottom + 0.201F;
                float right = left + 0.1346F;
                openGlPayline.addClipBox(new RectF(left, bottom, right, top));
            }
        }  
        
        return isWinner;
    }
 
    @Override
    public void draw(GL10 gl, Context context) {
        openGlPayline.draw(gl);
    }
        
    @Override
    public int getWinningSound() {
        return Sounds.BONUS;
    }
    
    @Override
    public int getWinAmount(int bet, int paylines) {
        // Bet and paylines are ignored here.
        return payAmount;
    }
    
    @Override
    public String getPaidMessage(int spins) {
        return "Spins Paid:" + spins;
    }
}
