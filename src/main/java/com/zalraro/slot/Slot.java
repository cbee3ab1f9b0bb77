/*
 * Runs the slot across three threads. The constructor asks the game's hooks for assets, symbols
 * and reels, builds the twenty paylines and the sounds, then starts a ticker thread. A touch
 * thread calls spin, which gives each reel its steps; the ticker moves the reels, and when the
 * last one stops it completes the spin by rebuilding spinResult, testing the lines and paying
 * them. The GL thread draws either the turning reels or spinResult, and it applies queued texture
 * loads. spin, onSpinComplete and testPaylines lock the slot, and the volatile flags carry the
 * spin state to the drawing thread.
 */
package com.zalraro.slot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * A five reel, three row slot. The game fills in its hooks; the slot spins the reels on a thread
 * of its own, pays the lines, counts the credits, plays the sounds and draws each GL frame.
 */
public abstract class Slot {
    /** A row for each reel. */
    static final int[][] PAYLINES = {
        {1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2}, {0, 1, 2, 1, 0}, {2, 1, 0, 1, 2},
        {1, 0, 0, 0, 1}, {1, 2, 2, 2, 1}, {0, 0, 1, 2, 2}, {2, 2, 1, 0, 0}, {1, 2, 1, 0, 1},
        {1, 0, 1, 2, 1}, {0, 1, 1, 1, 0}, {2, 1, 1, 1, 2}, {0, 1, 0, 1, 0}, {2, 1, 2, 1, 2},
        {1, 1, 0, 1, 1}, {1, 1, 2, 1, 1}, {0, 0, 2, 0, 0}, {2, 2, 0, 2, 2}, {0, 2, 2, 2, 0}};

    public Context context;
    public String packageName;
    public DataAdapter dataAdapter;
    public int width;
    public int height;
    public float aspectRatio;
    /**
     * Indexed in the order of the art names in the constructor: reel plate, paybox, special
     * paybox, scatter paybox. initGl loads all four.
     */
    GlTexture[] textures = new GlTexture[4];
    GlSprite reelPlate;
    GlSprite payboxSprite;
    public GlSprite specialPayboxSprite;
    public GlSprite scatterPayboxSprite;
    public DashInfoFont dashInfoFont = new DashInfoFont();
    public Reel[] reels = new Reel[5];
    public SpinResult spinResult;
    public SymbolFactory symbolFactory;
    public ArrayList<Payline> paylines = new ArrayList<Payline>();
    /**
     * Lines in play. testPaylines checks the first paylineCount entries of paylines, so the value
     * must not exceed the twenty rows of PAYLINES. Each spin costs bet times this.
     */
    public int paylineCount;
    /**
     * Non-empty from the line tests until the wins are paid. spin refuses to start while it holds
     * anything.
     */
    public ArrayList<PayTest> winningPaylines = new ArrayList<PayTest>();
    public PayTest currentPayingLine;
    /**
     * Written by the touch and ticker threads and read by the GL thread's draw.
     */
    public volatile boolean spinning;
    public volatile boolean showingSpinResult;
    public boolean testSpin;
    public String centerMessage = "";
    float[] centerMessageColor = {1, 1, 1};
    public int credits = 1000;
    /**
     * The value the dash shows. A win adds to credits at once, while in this class
     * displayedCredits is set again only by onDeductCredits.
     */
    public int displayedCredits = credits;
    public int bet = 1;
    public int lastPaid;
    public int centsPerCredit = 1;
    public boolean inTournament;
    public AchievementManager achievementManager;
    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundPoolMap;
    public MediaPlayer storyBoardPlayer;
    /** Textures to load (true) or free (false) on the GL thread. */
    HashMap<GlTexture, Boolean> textureQueue = new HashMap<GlTexture, Boolean>();

    public Slot(Context context, DataAdapter dataAdapter, String packageName) {
        this.context = context;
        this.dataAdapter = dataAdapter;
        this.packageName = packageName;
        // The screen's size, until the GL surface gives its own.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // Passed to each Payline to keep the outline's sides as thick as its top. onSurfaceChanged
        // updates width and height but not this value.
        aspectRatio = (float) width / height;
        // The order fixes each texture's index in textures.
        String[] art = {"reelplate", "paybox", "special_paybox", "scatter_paybox"};
        for (int i = 0; i < art.length; ++i)
            textures[i] = new GlTexture(resource(art[i], "drawable"));
        reelPlate = new GlSprite(textures[0]);
        payboxSprite = new GlSprite(textures[1]);
        specialPayboxSprite = new GlSprite(textures[2]);
        scatterPayboxSprite = new GlSprite(textures[3]);
        achievementManager = new AchievementManager(context);
        // The game's hooks set its fields here, before the game's own field initializers run.
        initAssets();
        // Must run before initReels, since each Reel's constructor builds its symbols through
        // symbolFactory.
        initSymbolFactory();
        initReels();
        paylineCount = getMaxPaylines();
        for (int[] positions : PAYLINES)
            paylines.add(new Payline(positions, aspectRatio, payboxSprite));
        initSounds();
        // Sets spinResult before the ticker starts and before any frame or touch can read it.
        buildSpinResults();
        // Each pass moves every turning reel on by one symbol and then sleeps about 3 ms. A reel
        // with 30 steps to go therefore turns for roughly 90 ms plus the cost of the ticks.
        Thread ticker = new Thread() {
            public void run() {
                while (true) {
                    tickReels();
                    try { Thread.sleep(3); } catch (InterruptedException e) {}
                }
            }
        };
        // The loop has no exit, so as a daemon the thread does not keep the process alive.
        ticker.setDaemon(true);
        ticker.start();
    }

    protected abstract int[] getTestSpin();

    protected abstract int getPayglassCount();

    protected abstract void initAssets();

    protected abstract void initSymbolFactory();

    protected abstract void initReels();

    public abstract int getMaxPaylines();

    protected abstract void onPreSpin();

    protected abstract void onPreAnimateSymbols(ArrayList<PositionedSymbol> winningSymbols, SpinResult spinResult);

    protected abstract void onIncrementCreditsWon(int creditsToPay);

    public abstract boolean prePaylineTest();

    protected abstract void onReelStop(int reelId);

    public abstract void onPostDrawReelPlate(GL10 gl);

    protected abstract void onPreDrawReels(GL10 gl);

    public abstract void onPostDrawReels(GL10 gl);

    public abstract void onPostDraw(GL10 gl);

    protected abstract boolean onTestPaylinesComplete();

    /**
     * getIdentifier returns 0 when the game's package has no resource of that name and type.
     */
    int resource(String name, String type) {
        return context.getResources().getIdentifier(name, type, packageName);
    }

    /**
     * A touch at x, y of the screen, from the top left: the spin area spins, the pays area beside
     * it opens the pay table.
     */
    public void handleTouchEvent(float x, float y) {
        // Fractions make the hit areas fit any screen. On a 1280 by 720 screen, a touch at 1150,
        // 680 gives nx 0.898 and ny 0.944, which is a spin. Touch y runs down from the top, so
        // both areas are the strip along the bottom where draw writes SPIN and PAYS.
        float nx = x / width;
        float ny = y / height;
        if (ny > 0.8925f && nx > 0.8222f && nx < 0.9492f) {
            // Runs on the caller's thread, which is the touch thread from Main, and it waits there
            // if another thread holds the slot's lock.
            spin();
        } else if (ny > 0.8925f && nx > 0.6667f && nx < 0.8f) {
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    // The Dialog has to be built on the UI thread, and context has to be an
                    // Activity for runOnUiThread.
                    showPayglass();
                }
            });
        }
    }

    /**
     * The pay table: the pages payglass1 to payglassN in a flipper, with back, forward and close
     * buttons.
     */
    void showPayglass() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(resource("payglass", "layout"));
        final ViewFlipper flipper = (ViewFlipper) dialog.findViewById(resource("flipper", "id"));
        // Pages are numbered from 1. A count of 0 leaves the flipper empty.
        for (int i = 1; i <= getPayglassCount(); ++i) {
            ImageView page = new ImageView(context);
            page.setImageResource(resource("payglass" + i, "drawable"));
            flipper.addView(page);
        }
        View.OnClickListener buttons = new View.OnClickListener() {
            public void onClick(View button) {
                // Any listened button other than the two arrows is the close button, x_button.
                if (button.getId() == resource("back_arrow", "id"))
                    flipper.showPrevious();
                else if (button.getId() == resource("forward_arrow", "id"))
                    flipper.showNext();
                else
                    dialog.dismiss();
            }
        };
        // All three ids must exist in the payglass layout, or setOnClickListener is called on
        // null.
        for (String button : new String[] {"back_arrow", "forward_arrow", "x_button"})
            dialog.findViewById(resource(button, "id")).setOnClickListener(buttons);
        dialog.show();
    }

    /**
     * Takes the bet and spins every reel; a test spin stops each reel with getTestSpin()'s index
     * on its top row. Not while the reels turn, nor before the last wins are paid.
     */
    public synchronized void spin() {
        // A touch that arrives while another thread holds the lock waits for it, then sees
        // spinning and returns.
        if (spinning || !winningPaylines.isEmpty())
            return;
        spinning = true;
        showingSpinResult = false;
        centerMessage = "";
        lastPaid = 0;
        onPreSpin();
        onDeductCredits();
        // Test stops are indexed by reel id, so reel ids must run from 0 to 4. The flag is
        // cleared, so only one spin uses them.
        int[] stops = testSpin ? getTestSpin() : null;
        testSpin = false;
        for (Reel reel : reels) {
            int n = reel.strip.length;
            // The base length grows by 30 per reel, from 30 for reel 0 to 150 for reel 4, so the
            // reels stop from left to right.
            int length = 30 * (reel.id + 1);
            int stop = stops != null ? stops[reel.id] : (int) (Math.random() * n);
            // Each tick adds 1 to position, so the steps must carry position onto stop. With 20
            // symbols, position 5, length 60 and stop 3, floorMod(-62, 20) is 18; the reel turns
            // 78 steps and ends on (5 + 78) % 20 = 3. The extra is always 0 to n-1.
            reel.spin(length + Math.floorMod(stop - reel.position - length, n), false);
        }
    }

    /**
     * Moves each spinning reel on by one; when the last reel of a spin stops, the spin completes.
     */
    void tickReels() {
        // stopped counts only reels that stopped as part of a full spin; moving is true while any
        // reel still has steps left.
        boolean stopped = false;
        boolean moving = false;
        for (Reel reel : reels) {
            if (reel.tick()) {
                onReelStop(reel.id);
                stopped |= !reel.respin;
            }
            moving |= reel.remaining > 0;
        }
        // The spin completes on the tick where a spinning reel stops and none is left turning. A
        // respin that stops by itself never completes one.
        if (stopped && !moving) {
            // Holding the lock keeps a touch's spin from starting between clearing spinning and
            // paying the wins.
            synchronized (this) {
                spinning = false;
                onSpinComplete();
            }
        }
    }

    public synchronized void onSpinComplete() {
        // A new SpinResult replaces the one from before the spin, so the pay tests see the reels
        // as they stopped.
        buildSpinResults();
        // From this point draw shows spinResult rather than the reels.
        showingSpinResult = true;
        // When the game's prePaylineTest returns false, the lines are not tested here.
        if (prePaylineTest())
            testPaylines();
    }

    /**
     * Adds the winning lines to winningPaylines, pays all of them, then animates the winning
     * symbols.
     */
    public synchronized void testPaylines() {
        // Each testWin resets its line's chain and pay before testing.
        for (int i = 0; i < paylineCount; ++i) {
            if (paylines.get(i).testWin(spinResult))
                winningPaylines.add(paylines.get(i));
        }
        ArrayList<PositionedSymbol> winningSymbols = new ArrayList<PositionedSymbol>();
        for (PayTest payTest : winningPaylines) {
            // applyWin sleeps 20 ms for each step of its count-up while this lock is held; a win
            // of 100 pays in 20 steps of 5, about 400 ms.
            payTest.applyWin(this);
            // A cell on more than one winning line is added once for each line.
            winningSymbols.addAll(payTest.chain.getSymbols());
        }
        // Clearing the list lets the next spin start.
        winningPaylines.clear();
        if (!winningSymbols.isEmpty()) {
            onPreAnimateSymbols(winningSymbols, spinResult);
            spinResult.animateSymbols(winningSymbols);
        }
        onTestPaylinesComplete();
    }

    protected void onDeductCredits() {
        // Bet 2 with 20 lines takes 40 credits.
        credits -= bet * paylineCount;
        displayedCredits = credits;
    }

    protected int onWinCredits(int winAmount) {
        credits += winAmount;
        // PayTest.applyWin uses the returned amount for its message and count-up, so an override
        // can change what is shown.
        return winAmount;
    }

    public void buildSpinResults() {
        spinResult = new SpinResult(this);
    }

    public SpinResult getSpinResult() {
        return spinResult;
    }

    public int[] getReelPositions() {
        int[] positions = new int[reels.length];
        for (int i = 0; i < reels.length; ++i)
            positions[i] = reels[i].position;
        return positions;
    }

    public void setReelPositions(int[] positions) {
        // positions must hold at least one entry for each reel.
        for (int i = 0; i < reels.length; ++i)
            reels[i].position = positions[i];
    }

    public void randomizeReels() {
        for (Reel reel : reels)
            reel.position = (int) (Math.random() * reel.strip.length);
    }

    public void clearCurrentPayline() {
        currentPayingLine = null;
        winningPaylines.clear();
    }

    public void setCenterMessageColor(float r, float g, float b) {
        // Used only for the centre message, in the range 0 to 1; draw goes back to white after it.
        centerMessageColor = new float[] {r, g, b};
    }

    /**
     * Loads the sounds that the game leaves to the slot, and starts the looping storyboard music.
     */
    public void initSounds() {
        // Up to 8 sounds can play at once.
        soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        soundPoolMap = new HashMap<Integer, Integer>();
        String[] names = {"reelstop", "digicnt", "scatter"};
        // Paired with names by index: reelstop is 1, digicnt is 2 and is played on each count-up
        // step in PayTest.applyWin, and scatter is 23.
        int[] ids = {1, 2, 23};
        for (int i = 0; i < ids.length; ++i)
            soundPoolMap.put(ids[i], soundPool.load(context, resource(names[i], "raw"), 1));
        storyBoardPlayer = new MediaPlayer();
        storyBoardPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // Addresses the raw resource by package and numeric id. A failure here is only
            // printed.
            storyBoardPlayer.setDataSource(context, Uri.parse("android.resource://" + packageName + "/" + resource("storyboard", "raw")));
            storyBoardPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        storyBoardPlayer.setLooping(true);
        storyBoardPlayer.start();
    }

    public void playSound(int id) {
        // An id with no loaded sound plays nothing.
        Integer sound = soundPoolMap.get(id);
        if (sound != null)
            soundPool.play(sound, 1, 1, 1, 0, 1);
    }

    public void disableStoryboard() {
        storyBoardPlayer.pause();
    }

    public void enableStoryboard() {
        storyBoardPlayer.start();
    }

    protected void onPause() {
        storyBoardPlayer.stop();
    }

    /**
     * GL calls need the GL thread, so draw applies the request on the next frame. A texture queued
     * twice before that keeps only its last request.
     */
    public void loadTexture(GlTexture texture) {
        synchronized (textureQueue) {
            textureQueue.put(texture, true);
        }
    }

    public void releaseTexture(GlTexture texture) {
        synchronized (textureQueue) {
            textureQueue.put(texture, false);
        }
    }

    /**
     * The left and bottom of a reel cell, in fractions of the screen.
     */
    public static float[] getSymbolCoords(int col, int row) {
        // The y is flipped because GL y points up, so row 0 is the top. For column 2, row 0 this
        // gives 0.431, 0.510. Cells are 0.164 apart across and 0.201 high.
        return new float[] {0.103f + 0.164f * col, 0.108f + 0.201f * (2 - row)};
    }

    public void initGl(GL10 gl, Context context) {
        gl.glClearColor(0, 0.25f, 0, 1);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // Alpha blending lets the transparent parts of the art and the text textures show what
        // lies beneath.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // Enabled once here, because GlSprite.drawQuad only sets the array pointers for each quad.
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // onSurfaceCreated calls this for each new GL surface, so the textures are recreated with
        // it.
        for (GlTexture texture : textures)
            texture.loadGLTexture(gl, context);
    }

    /**
     * Draws a frame, in pixels with y up: the background, the reel plate, the reels, the paying
     * line and the dash, with the game's hooks between.
     */
    public void draw(GL10 gl) {
        synchronized (textureQueue) {
            for (Map.Entry<GlTexture, Boolean> entry : textureQueue.entrySet()) {
                // Each queued texture is freed first, then reloaded when its value is true. A
                // texture that was never loaded has id 0, and release skips it.
                entry.getKey().release(gl);
                if (entry.getValue())
                    entry.getKey().loadGLTexture(gl, context);
            }
            textureQueue.clear();
        }
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glPushMatrix();
        // The projection is in pixels, so scaling by the screen size turns the sprites' unit and
        // fraction coordinates into pixels.
        gl.glScalef(width, height, 1);
        reelPlate.draw(gl);
        gl.glPopMatrix();
        onPostDrawReelPlate(gl);
        onPreDrawReels(gl);
        if (showingSpinResult) {
            spinResult.draw(gl);
        } else {
            gl.glPushMatrix();
            gl.glScalef(width, height, 1);
            for (Reel reel : reels)
                reel.draw(gl);
            gl.glPopMatrix();
        }
        onPostDrawReels(gl);
        // A local copy, because another thread can set the field to null between the check and the
        // draw.
        PayTest payingLine = currentPayingLine;
        if (payingLine != null) {
            gl.glPushMatrix();
            gl.glScalef(width, height, 1);
            payingLine.draw(gl, context);
            gl.glPopMatrix();
        }
        // The dash baseline sits at 3% of the height. PAYS and SPIN are centred at 0.733 and 0.886
        // of the width, inside the hit areas of handleTouchEvent.
        int y = (int) (0.03f * height);
        dashInfoFont.renderText(gl, 24, (int) (0.02f * width), y, "Credits " + displayedCredits, DashInfoFont.ALIGN_LEFT);
        dashInfoFont.renderText(gl, 24, (int) (0.3f * width), y, "Bet " + bet * paylineCount, DashInfoFont.ALIGN_LEFT);
        dashInfoFont.renderText(gl, 24, (int) (0.45f * width), y, "Paid " + lastPaid, DashInfoFont.ALIGN_LEFT);
        dashInfoFont.renderText(gl, 24, (int) (0.733f * width), y, "PAYS", DashInfoFont.ALIGN_CENTER);
        dashInfoFont.renderText(gl, 24, (int) (0.886f * width), y, "SPIN", DashInfoFont.ALIGN_CENTER);
        // The colour tints the texture only for the centre message; resetting it to white keeps
        // the next frame's sprites and dash text in their own colours.
        gl.glColor4f(centerMessageColor[0], centerMessageColor[1], centerMessageColor[2], 1);
        dashInfoFont.renderText(gl, 28, width / 2, (int) (0.88f * height), centerMessage, DashInfoFont.ALIGN_CENTER);
        gl.glColor4f(1, 1, 1, 1);
        onPostDraw(gl);
    }
}
