/*
 * Runs a five-reel slot game on top of Slot, adding a moon multiplier overlay and a free-spin
 * bonus round. Each spin draws a random moon variant in onPreSpin. prePaylineTest then swaps the
 * generic moon symbol for that variant and checks the scatter and free-spin bonus. A bonus trigger
 * cross-fades into free-spin mode. In that mode every stopped spin waits for the player to accept
 * it or respin one reel, and wins pile into freeSpinScore instead of the displayed credits.
 * onTestPaylinesComplete keeps spinning until freeSpins reaches zero, then endFreeSpins restores
 * the saved reels and result, records the score and fades back. Background threads move the alpha
 * and mode fields that the draw callbacks read.
 */
package com.zalraro.bovinebling_x;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.zalraro.slot.DashInfoFont;
import com.zalraro.slot.DataAdapter;
import com.zalraro.slot.GlSprite;
import com.zalraro.slot.GlSpriteSheet;
import com.zalraro.slot.GlTexture;
import com.zalraro.slot.Payline;
import com.zalraro.slot.PositionedSymbol;
import com.zalraro.slot.Reel;
import com.zalraro.slot.ScatterPayline;
import com.zalraro.slot.Slot;
import com.zalraro.slot.SpinResult;
import com.zalraro.slot.Symbol;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

class BbSlot extends Slot
{
	GlSpriteSheet symbolsSheet1;
	GlSpriteSheet symbolsSheet2;
	
	GlTexture symbolsTexture1;
	GlTexture symbolsTexture2;
	
	/**
	 * Field initializers run after the Slot constructor returns, so these read whatever
	 * aspectRatio and the paybox sprites hold at that point.
	 */
	FreeSpinBonus freeSpinBonus = new FreeSpinBonus(aspectRatio, specialPayboxSprite);
	ScatterPayline scatterPayline = new ScatterPayline(Symbols.SCATTER, aspectRatio, scatterPayboxSprite);
	
	/**
	 * Used both as the starting count of a bonus round and as the number of spins added when the
	 * bonus triggers again during free spins.
	 */
	int initialFreeSpins = 6;
	int freeSpins = initialFreeSpins;
	/**
	 * doingFade covers the cross-fade in either direction; doingFreeSpins only becomes true once
	 * the fade into the bonus has finished.
	 */
	boolean doingFade = false;
	boolean doingFreeSpins = false;
	
	int freeSpinScore = 0;
	
	/**
	 * waitingForRespin holds a stopped free spin until the player taps; respun then lets
	 * prepaylineTest go on to scoring, and onPreSpin clears it for the next spin.
	 */
	boolean waitingForRespin = false;
	boolean respun = false;
	
	GlTexture bonusReelPlateTexture = new GlTexture(R.drawable.reelplate_bonus);
	GlSprite bonusReelPlate = new GlSprite(bonusReelPlateTexture);
	
	GlTexture reelPickTex;
	MediaPlayer bonusStoryBoardPlayer;
	GlSprite reelPick = new GlSprite(reelPickTex);
	
	float fadeAlpha;
	float plateFadeAlpha;
	/**
	 * tempSpinResult is the snapshot drawn fading out during a transition; originalSpinResult and
	 * reelPositions keep the base-game state so endFreeSpins can put it back.
	 */
	SpinResult tempSpinResult;
	SpinResult originalSpinResult;
	int reelPositions[];
	
	/**
	 * Chosen again on every spin; index 0 picks MOON1 and multiplierTexture1, up to index 4 with
	 * MOON5 and multiplierTexture5.
	 */
	int moonType = 0;	// 0-4
	int moonTypes[] = { Symbols.MOON1, Symbols.MOON2, Symbols.MOON3, Symbols.MOON4, Symbols.MOON5 };
	
	GlTexture multiplierTexture1 = new GlTexture(R.drawable.x1);
	GlTexture multiplierTexture2 = new GlTexture(R.drawable.x2);
	GlTexture multiplierTexture3 = new GlTexture(R.drawable.x3);
	GlTexture multiplierTexture4 = new GlTexture(R.drawable.x4);
	GlTexture multiplierTexture5 = new GlTexture(R.drawable.x5);
	
	
	/**
	 * Overlay that draws one multiplier sprite over each winning moon cell, faded in and later
	 * hidden by its own timer thread.
	 */
	class MultiplierDrawable
	{
		// x and y are relative
		boolean active = false;
		GlTexture texture;
		GlSprite sprite;
		
		/**
		 * Parallel lists: entry i of each list together give one sprite position.
		 */
		ArrayList<Float> xPositions = new ArrayList<Float>();
		ArrayList<Float> yPositions = new ArrayList<Float>();
		
		float alpha;
		Thread timer;
		
		MultiplierDrawable(GlTexture texture)
		{
			setTexture(texture);
		}
		
		public void setTexture(GlTexture texture)
		{
			this.texture = texture;
			sprite = new GlSpriteSheet(texture);
		}
		
		public void draw(GL10 gl)
		{
			if(active)
			{
				gl.glColor4f(1.0f, 1.0f, 1.0f, alpha);
				gl.glPushMatrix();
				// Scaling by the screen size lets drawAt take relative positions and the fixed
				// 0.1367 by 0.2 size as fractions of width and height.
				gl.glScalef(width, height, 1.0f);
				
				int size = xPositions.size();
				for(int i = 0; i < size; ++i)
				{
					sprite.drawAt(gl, xPositions.get(i), yPositions.get(i), 0.1367f, 0.2f);
				}
				
				gl.glPopMatrix();
				gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			}
		}
		
		public void resetPositions()
		{
			xPositions.clear();
			yPositions.clear();
		}
		
		public void addPosition(int col, int row)
		{
			float coords[] = getSymbolCoords(col, row);
			xPositions.add(coords[0] - (0.0f));								// 0.0f is the relative x offset the multiplier sprite
			yPositions.add((coords[1] - (0.0f)));							// 0.0f is the relative y offset
		}
		
		/**
		 * loads the texture and shows the overlay at alpha 0. The thread waits 2 s, then raises
		 * alpha by 0.05 every 50 ms, which takes about 20 steps or 1 s. It holds for 3 s and then
		 * hides the overlay.
		 */
		public void start()
		{
			loadTexture(texture);
			
			alpha = 0;
			active = true;
			
			timer = new Thread()
			{
				public void run()
				{
					try { Thread.sleep(2000); } catch (InterruptedException e) {}
					
					while(alpha < 1)
					{
						alpha += 0.05f;
						try { Thread.sleep(50); } catch (InterruptedException e) {}
					}
					
					try { Thread.sleep(3000); } catch (InterruptedException e) {}
					
					// A later start owns the overlay now.
					if(timer != this)
						return;
					
					alpha = 0;
					MultiplierDrawable.this.stop();
				}
			};
			timer.start();
		}
		
		/**
		 * onPreSpin also calls this at the start of every spin, so an overlay never carries over
		 * into the next spin.
		 */
		public void stop()
		{
			active = false;
			releaseTexture(texture);
		}
	}
	
	MultiplierDrawable multiplierDrawable = new MultiplierDrawable(multiplierTexture1);

    
    protected int[] getTestSpin()
    {
        return new int[] {3, 3, 3, 3, 3};
    }
	
	
	protected int getPayglassCount()
	{
		return 4;
	}
	
	/**
	 * While a free spin is waiting, the touch is scaled to 0..1 of the screen. The spin area
	 * accepts the result as it stands, and a tap inside a reel column respins only that reel
	 * before scoring.
	 */
	public void handleTouchEvent(float gx, float gy)
	{
		if(waitingForRespin)
		{
			float nx = gx / width;
			float ny = gy / height;
			
			// Spin button area: x strictly between 0.8222 and 0.9492 and y above 0.8925, the lower
			// right corner.
			boolean spinPress = (nx > 0.8222 && nx < 0.9492 && ny > 0.8925);
			if(spinPress)
			{
				respun = true;
				waitingForRespin = false;
				
				onSpinComplete();
			}
			else
			{
				int reelId = 0;
				boolean reelSelected = false;
				
				// Five adjacent column bands within one row band. For example, nx 0.3 falls
				// between 0.2559 and 0.4160 and picks reel 1. A tap exactly on a band edge matches
				// no reel because every comparison is strict.
				if(ny > 0.10546875f && ny < 0.7128906f)
				{
					if(nx > 0.09765625f && nx < 0.25585938f)
					{
						reelId = 0;
						reelSelected = true;
					}
					else if(nx > 0.25585938f && nx < 0.41601562f)
					{
						reelId = 1;
						reelSelected = true;
					}
					else if(nx > 0.41601562f && nx < 0.58007815f)
					{
						reelId = 2;
						reelSelected = true;
					}
					else if(nx > 0.58007815f && nx < 0.74023438f)
					{
						reelId = 3;
						reelSelected = true;
					}
					else if(nx > 0.74023438f && nx < 0.90039065f)
					{
						reelId = 4;
						reelSelected = true;
					}
				}
				
				if(reelSelected)
				{
					showingSpinResult = false;
					spinning = true;
					// The random term gives a count from 200 to 299.
					reels[reelId].spin((int)(Math.random() * 100) + 200, true);
		
					try
					{
						// Blocks the touch-handling thread for 1.5 s while the single reel spins,
						// then scores the result.
						Thread.sleep(1500);
					}
					catch (InterruptedException e) {}
					
					respun = true;
					waitingForRespin = false;
					spinning = false;
					
					onSpinComplete();
				}
			}
		}

		// During free spins, touches never reach the base handler.
		if(!doingFreeSpins)
			super.handleTouchEvent(gx, gy);
	}
	
	
	
	
	BbSlot(Context context, DataAdapter da, String packageName)
	{
		super(context, da, packageName);
	}
	
	
	protected void initAssets()
	{
		symbolsTexture1 = new GlTexture(R.drawable.symbols1);
		symbolsSheet1 = new GlSpriteSheet(symbolsTexture1, 16);
		symbolsTexture2 = new GlTexture(R.drawable.symbols2);
		symbolsSheet2 = new GlSpriteSheet(symbolsTexture2, 16);
		reelPickTex = new GlTexture(R.drawable.pick_a_reel);
	}
	
	
	protected void initSymbolFactory()
	{
		symbolFactory = new BbSymbolFactory(symbolsSheet1, symbolsSheet2);
	}
	
	
	public void initGl(GL10 gl, Context context)
	{
		super.initGl(gl, context);
		symbolsTexture1.loadGLTexture(gl, context);
		symbolsTexture2.loadGLTexture(gl, context);
		bonusReelPlateTexture.loadGLTexture(gl, context);
	}
	
	
	public int getMaxPaylines()
	{
		return 20;
	}
	
	
	protected void onPreSpin()
	{
		respun = false;
		// Uniform pick from 0 to 4 and reset before each spin.
		moonType = (int)(Math.random() * 5);
		
		if(doingFreeSpins)
		{
			// Decremented before the spin starts, so a fresh round of 6 shows "Free Spins: 5" on
			// its first spin.
			freeSpins--;
			setCenterMessageColor(1, 0.5f, 0);
			centerMessage = "Free Spins: " + freeSpins;
		}
		
		multiplierDrawable.stop();
	}
	
	
	protected void onDeductCredits()
	{
		// Free spins cost no credits.
		if(!doingFreeSpins)
			super.onDeductCredits();
	}
	
	
	/**
	 * Scans the 5 by 3 grid for cells holding this spin's moon variant that
	 * winningSymbols.contains reports as winners. It then picks the multiplier texture from
	 * moonType and starts the overlay. With no matching cells the overlay still starts but draws
	 * nothing.
	 */
	protected void onPreAnimateSymbols(ArrayList<PositionedSymbol> winningSymbols, SpinResult spinResult)
	{
		multiplierDrawable.resetPositions();
		
		for(int x = 0; x < 5; ++x)
		{
			for(int y = 0; y < 3; ++y)
			{
				PositionedSymbol s = spinResult.getTestableSymbol(x, y);
				if(s.getId() == moonTypes[moonType])
				{
					if(winningSymbols.contains(s))
						multiplierDrawable.addPosition(x, y);
				}
			}
		}

		if(moonType == 0)
			multiplierDrawable.setTexture(multiplierTexture1);
		else if(moonType == 1)
			multiplierDrawable.setTexture(multiplierTexture2);
		else if(moonType == 2)
			multiplierDrawable.setTexture(multiplierTexture3);
		else if(moonType == 3)
			multiplierDrawable.setTexture(multiplierTexture4);
		else if(moonType == 4)
			multiplierDrawable.setTexture(multiplierTexture5);
		
		multiplierDrawable.start();
	}
	
	
	/**
	 * During free spins the win goes to freeSpinScore and the amount passes back unchanged.
	 * Otherwise the base class decides the returned amount.
	 */
	protected int onWinCredits(int winAmount)
	{
		if(doingFreeSpins)
			freeSpinScore += winAmount;
		else
			winAmount = super.onWinCredits(winAmount);

		
		return winAmount;
	}
	
	
	/**
	 * lastPaid always grows, but the on-screen credit count stays put during the bonus round.
	 */
	protected void onIncrementCreditsWon(int creditsToPay)
	{
		if(!doingFreeSpins)
			displayedCredits += creditsToPay;
		
		lastPaid += creditsToPay;
	}
	
	
	/**
	 * Returning false skips the normal payline test for this spin.
	 */
	public boolean prePaylineTest()
	{
		// replace symbol 6 with the current moon symbol
		for(int x = 0; x < 5; ++x)
		{
			for(int y = 0; y < 3; ++y)
			{
				PositionedSymbol ps = spinResult.getTestableSymbol(x, y);
				if(ps.getId() == Symbols.MOON)
				{
					Symbol s = symbolFactory.build(moonTypes[moonType]);
					// Both the testable and the visible grids get the variant, so scoring and
					// drawing agree.
					spinResult.setTestableSymbol(s, x, y);
					spinResult.setVisibleSymbol(s, x, y);
				}
			}
		}
		
		// test scatter payline and freespins and only run normal paylines if freespin isn't selected
		
		if(doingFreeSpins && !respun)
		{
			waitingForRespin = true;
			centerMessage = "";
			return false;
		}
		else
		{
			scatterPayline.testWin(spinResult);
			if(scatterPayline.isWinner)
				scatterPayline.applyWin(this);
			
			freeSpinBonus.testWin(spinResult);
			if(freeSpinBonus.isWinner)
			{
				winningPaylines.add(freeSpinBonus);
				currentPayingLine = freeSpinBonus;
				
				if(!doingFreeSpins)
				{
					// Waits 3 s on the current thread before the bonus round starts. Returning
					// false keeps normal paylines from scoring the trigger spin.
					try { Thread.sleep(3000); } catch (InterruptedException e) {}
					startFreeSpins();
					return false;
				}
				else
					freeSpins += initialFreeSpins;
			}
		}
		
		return true;
	}
	
	
	/**
	 * Plays the reel stop sound unless the stopped reel shows BONUS and some active payline has
	 * BONUS on every reel from 0 through reelId. For example, when reel 2 stops, the payline's
	 * positions on reels 0, 1 and 2 must all be BONUS.
	 */
	protected void onReelStop(int reelId)
	{
		// 1002 is the key initSounds registers for the reel stop sound.
		int s = 1002;
		
		boolean bonusOnPayline = false;
		
		if(reels[reelId].hasSymbol(Symbols.BONUS))
		{
			for(int i = 0; i < paylineCount; ++i)
			{
				Payline p = paylines.get(i);
				
				boolean validPayline = true;
				for(int r = 0; r <= reelId; ++r)
				{
					Symbol ts = reels[r].getVisibleSymbolAtIndex(p.positions[r]);
					if(ts.getId() != Symbols.BONUS)
					{
						validPayline = false;
						break;
					}
				}
				
				if(validPayline)
				{
					bonusOnPayline = true;
					break;
				}
			}
			
			if(bonusOnPayline)
				s = Sounds.BONUS_TRIG1;
		}
		
		playSound(s);
	}
	
	
	/**
	 * During a fade the bonus plate is drawn at plateFadeAlpha. During free spins it is drawn
	 * fully opaque, with the running bonus score right-aligned in orange and hidden while a reel
	 * pick is pending.
	 */
	public void onPostDrawReelPlate(GL10 gl)
	{
		if(doingFade)
		{
			gl.glColor4f(1.0f, 1.0f, 1.0f, plateFadeAlpha);
			
			gl.glPushMatrix();
			gl.glScalef(width, height, 1.0f);
			bonusReelPlate.draw(gl);
			gl.glPopMatrix();
			
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
		
		if(doingFreeSpins)
		{
			gl.glPushMatrix();
			gl.glScalef(width, height, 1.0f);
			bonusReelPlate.draw(gl);
			gl.glPopMatrix();
			
			gl.glColor4f(1, 0.5f, 0, 1);
			
			if(!waitingForRespin)
			{
				dashInfoFont.renderText(gl, 28, (int)(0.908 * width),  (int)(0.765 * height), "Bonus: " + freeSpinScore, DashInfoFont.ALIGN_RIGHT);
			}
			
			gl.glColor4f(1, 1, 1, 1);
		}
	}
	
	
	/**
	 * With the new reels at fadeAlpha and the snapshot at 1 - fadeAlpha in onPostDrawReels, the
	 * two results cross-fade.
	 */
	protected void onPreDrawReels(GL10 gl)
	{
		if(doingFade)
			gl.glColor4f(1.0f, 1.0f, 1.0f, fadeAlpha);
	}
	
	
	public void onPostDrawReels(GL10 gl)
	{
		if(doingFade)
		{
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f - fadeAlpha);
			tempSpinResult.draw(gl);
		}

		// The color is reset so the multiplier overlay is not drawn with the fade alpha.
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		multiplierDrawable.draw(gl);
	}
	
	
	public void onPostDraw(GL10 gl)
	{
		if(waitingForRespin)
		{
			reelPick.drawAt(gl, width * 0.18f, height * 0.67f, width * 0.64f, height * 0.14f);
		}
	}
	
	
	/**
	 * During free spins with spins left, this waits 2 s and starts the next spin, and returns
	 * false to end this cycle. When the count reaches zero, it waits 2 s and leaves the round.
	 */
	protected boolean onTestPaylinesComplete()
	{
		if(doingFreeSpins)
		{
			if(freeSpins > 0)
			{
				currentPayingLine = null;
				
				try { Thread.sleep(2000); } catch (InterruptedException e) {}
				spin();
				
				return false;
			}
			else
			{
				try { Thread.sleep(2000); } catch (InterruptedException e) {}
				endFreeSpins();
			}
		}
		
		return true;
	}
	
	/**
	 * Saves the base-game result, reel positions and a snapshot, then randomizes and rebuilds the
	 * reels for the bonus. A thread raises fadeAlpha by 0.05 every 60 ms, about 1.2 s. Only then
	 * does it set doingFreeSpins and start the first free spin.
	 */
	void startFreeSpins()
	{
		loadTexture(reelPickTex);
		
		setCenterMessageColor(1, 1, 1);
		centerMessage = "Free Spins Activated";
		originalSpinResult = spinResult;

		try
		{
			// After stop, a MediaPlayer must be prepared again before start, so the music restarts
			// from the beginning.
			bonusStoryBoardPlayer.stop();
			bonusStoryBoardPlayer.prepare();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		disableStoryboard();
		bonusStoryBoardPlayer.start();
		bonusStoryBoardPlayer.setVolume(0.8f, 0.8f);
		
		freeSpinScore = 0;
		freeSpins = initialFreeSpins;
		
		tempSpinResult = getSpinResult();
		reelPositions = getReelPositions();
		
		fadeAlpha = 0;
		plateFadeAlpha = 0;
		doingFade = true;
		
		try { Thread.sleep(50); } catch (InterruptedException e) {}
		randomizeReels();
		buildSpinResults();
		
		new Thread()
		{
			public void run()
			{
				fadeAlpha = 0;
				plateFadeAlpha = 0;
				
				while(fadeAlpha < 1)
				{
					fadeAlpha += 0.05;
					plateFadeAlpha = fadeAlpha;
					try { Thread.sleep(60); } catch (InterruptedException e) {}
				}
				
				fadeAlpha = 1;
				plateFadeAlpha = 1;
				doingFade = false;
				
				doingFreeSpins = true;
				
				clearCurrentPayline();
				spin();
			}
		}.start();
	}
	
	/**
	 * Rebuilds the reels, restores the saved positions and base result, and records the score. It
	 * hands the total to freeSpinBonus as a winning payline. The thread then fades the plate out
	 * while the reels fade in, and only after that calls testPaylines.
	 */
	void endFreeSpins()
	{
		releaseTexture(reelPickTex);
		enableStoryboard();
		bonusStoryBoardPlayer.pause();
		
		fadeAlpha = 0;
		// The plate starts fully visible so it fades out from where the bonus round left it.
		plateFadeAlpha = 1;
		// The last bonus result becomes the snapshot that fades out.
		tempSpinResult = getSpinResult();
		
		doingFade = true;
		
		initReels();
		setReelPositions(reelPositions);
		spinResult = originalSpinResult;
		
		doingFreeSpins = false;
		
		if(!inTournament)
		{
			achievementManager.incrementAchievementProgress(22);
			// Progress here is the bonus score scaled by centsPerCredit.
			achievementManager.incrementAchievementProgress(26, freeSpinScore * centsPerCredit);
			achievementManager.incrementAchievementProgress(23, freeSpinScore, true);
		}
		
		dataAdapter.recordBonusRound(freeSpinScore);
		
		freeSpinBonus.setWinAmount(freeSpinScore);
		winningPaylines.add(freeSpinBonus);
		
		class FadeThread extends Thread
		{
			public void run()
			{
				fadeAlpha = 0;
				plateFadeAlpha = 1;
				
				while(fadeAlpha < 1)
				{
					fadeAlpha += 0.05;
					plateFadeAlpha = 1 - fadeAlpha;
					try { Thread.sleep(60); } catch (InterruptedException e) {}
				}
				
				fadeAlpha = 1;
				plateFadeAlpha = 0;
				doingFade = false;
				
				testPaylines();
			}
		}
		
		new FadeThread().start();
	}
	
	protected void initReels()
	{
		// Each reel gets its index, this slot and a fixed strip of symbol ids. endFreeSpins calls
		// this again to replace the reels that randomizeReels changed.
		reels[0] = new Reel(0, this, 2, 3, 4, 9, 5, 6, 7, 8, 9, 3, 4, 5, 7, 12, 4, 3, 8, 1, 4, 5, 6, 7, 5, 4, 8, 5, 6, 7, 1, 6, 5, 7, 4, 1, 5, 7, 3, 7, 3, 6, 7, 4, 3, 7, 5, 6, 7, 2, 12, 7, 4, 8, 5, 7, 2, 6, 3, 2, 4, 8, 7, 5, 6, 8);
        reels[1] = new Reel(1, this, 2, 7, 4, 1, 5, 6, 7, 8, 5, 3, 4, 5, 1, 12, 4, 3, 7, 2, 4, 5, 6, 12, 5, 7, 8, 3, 6, 7, 2, 6, 5, 7, 4, 1, 5, 6, 8, 7, 3, 6, 7, 4, 8, 12, 5, 6, 7, 2, 3, 7, 4, 8, 5, 7, 3, 6, 3, 2, 4, 8, 7, 5, 6, 8);
        reels[2] = new Reel(2, this, 2, 8, 4, 2, 5, 6, 7, 8, 5, 1, 4, 5, 6, 12, 4, 3, 8, 2, 4, 7, 6, 12, 5, 7, 5, 3, 6, 7, 4, 6, 5, 7, 4, 1, 5, 6, 8, 7, 3, 6, 7, 4, 8, 7, 5, 6, 7, 3, 6, 7, 4, 8, 5, 7, 3, 6, 3, 2, 4, 8, 7, 5, 6, 8);
        reels[3] = new Reel(3, this, 2, 8, 4, 2, 5, 6, 1, 8, 5, 3, 4, 5, 6, 12, 4, 3, 8, 7, 4, 5, 1, 12, 5, 7, 8, 3, 6, 7, 2, 6, 5, 7, 4, 1, 5, 6, 8, 7, 3, 6, 7, 4, 8, 12, 5, 6, 7, 2, 3, 7, 4, 8, 5, 7, 3, 6, 3, 2, 4, 8, 7, 5, 6, 8);
        reels[4] = new Reel(4, this, 2, 3, 4, 9, 5, 6, 7, 8, 7, 3, 4, 5, 6, 12, 4, 3, 8, 6, 4, 5, 1, 9, 5, 7, 8, 3, 6, 7, 1, 6, 5, 7, 4, 1, 5, 7, 8, 7, 3, 6, 7, 4, 8, 7, 5, 6, 7, 2, 12, 6, 4, 8, 5, 7, 2, 6, 3, 2, 4, 8, 9, 5, 6, 8);
	}
	
	protected void onPause()
	{
		super.onPause();
		
		// The stopped player is prepared again by startFreeSpins before the next bonus round plays
		// it.
		bonusStoryBoardPlayer.stop();
	}
	
	
	public void initSounds()
	{
	    super.initSounds();

	    // Any failure to load or prepare the music is ignored here, and the player is still set to
	    // loop.
	    bonusStoryBoardPlayer = new MediaPlayer();
		bonusStoryBoardPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		
		try
		{
			bonusStoryBoardPlayer.setDataSource(context, Uri.parse("android.resource://" + packageName + "/" + R.raw.bonus_storyboard));
			bonusStoryBoardPlayer.prepare();
		}
		catch (Exception e) {}
		
		bonusStoryBoardPlayer.setLooping(true);
	    
	    soundPoolMap.put(1002, soundPool.load(context, R.raw.reelstop, 1));
	    
	    soundPoolMap.put(Sounds.WILD, soundPool.load(context, R.raw.wild, 1));
	    soundPoolMap.put(Sounds.BEEFCUTS, soundPool.load(context, R.raw.beefcuts, 1));
	    soundPoolMap.put(Sounds.CHEWING, soundPool.load(context, R.raw.chewing, 1));
	    soundPoolMap.put(Sounds.COWTAIL, soundPool.load(context, R.raw.cowtail, 1));
	    soundPoolMap.put(Sounds.MADCOW, soundPool.load(context, R.raw.madcow, 1));
	    soundPoolMap.put(Sounds.MILKING, soundPool.load(context, R.raw.milking, 1));
	    soundPoolMap.put(Sounds.MOON1, soundPool.load(context, R.raw.moon1, 1));
	    soundPoolMap.put(Sounds.MOON2, soundPool.load(context, R.raw.moon2, 1));
	    soundPoolMap.put(Sounds.MOON3, soundPool.load(context, R.raw.moon3, 1));
	    soundPoolMap.put(Sounds.MOON4, soundPool.load(context, R.raw.moon4, 1));
	    soundPoolMap.put(Sounds.MOON5, soundPool.load(context, R.raw.moon5, 1));
	    soundPoolMap.put(Sounds.UFO, soundPool.load(context, R.raw.ufo, 1));
	    
	    
	    soundPoolMap.put(Sounds.RESPIN, soundPool.load(context, R.raw.respin, 1));
	    
	    
	    soundPoolMap.put(Sounds.BONUS_TRIG1, soundPool.load(context, R.raw.bonustrig1, 1));
	    soundPoolMap.put(Sounds.BONUS_TRIG2, soundPool.load(context, R.raw.bonustrig2, 1));
	    
	    soundPoolMap.put(Sounds.BONUS, soundPool.load(context, R.raw.bonus, 1));
	}
}
