/*
 * Stage intro. enter loads a backdrop and two animated runner maps over four loading steps. tick
 * runs three back-to-back timed phases while animating both runners, then replaces the screen with
 * NameScreen. paintOverlay draws the left runner and stage title throughout, adds the right runner
 * only in the third phase, and draws a footer and the pause box. exit restores the font shadow and
 * drops everything.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Stage intro with three timed phases (1000, 1000 and 1500 ms), then NameScreen. Key 7 skips
 * straight there.
 */
public final class StageScreen extends Screen {
    public TileMap leftRunner;
    public TileMap rightRunner;
    public NameEntry runners;
    public int phase1Time;
    public int phase2Time;
    public int phase3Time;
    public int leftX;
    public int leftY;
    public int rightX;
    public int rightY;
    public boolean phase1Active;
    public boolean phase2Active;
    public boolean phase3Active = false;
    public Game currentGame;

    /**
     * Both maps share one NameEntry and each gets frames 0 to 6 at 150 ms per frame. Before the
     * odd-pirate swap, the positions are (20, 210) and (102, 210).
     */
    public final void enter() {
        resources.target = -1;
        currentGame = (Game) game;
        game.beginLoading(4);
        currentGame.font.setColor(WHITE);
        phase1Active = true;
        phase2Active = false;
        phase3Active = false;
        phase1Time = 0;
        phase2Time = 0;
        phase3Time = 0;
        game.loadingStep();
        setBackdrop(loadImage("64"));
        runners = new NameEntry("43", "42");
        game.loadingStep();
        leftRunner = new TileMap(runners);
        rightRunner = new TileMap(runners);
        leftRunner.reset();
        rightRunner.reset();
        // Sets frames 0 to 6 on both runners: the left from pirate, the right from stageIndex.
        int i = 0;
        do {
            if (i >= 7) {
                break;
            }
            leftRunner.addFrame(i, GameData.pirate);
            rightRunner.addFrame(i, GameData.stageIndex);
            i++;
        } while (true);
        game.loadingStep();
        leftRunner.frameTime = 150;
        rightRunner.frameTime = 150;
        leftRunner.jumpToFrame(0);
        rightRunner.jumpToFrame(0);
        leftX = 20;
        rightY = 210;
        leftY = 210;
        rightX = 102;
        game.loadingStep();
        currentGame.font.setShadowColor(HIGHLIGHT);
        int oldLeftX = leftX;
        // On an odd pirate the runners swap horizontal places, so left is drawn at 102 and right
        // at 20.
        if (GameData.pirate % 2 == 1) {
            leftX = rightX;
            rightX = oldLeftX;
        }
    }

    /**
     * Draws the game's loading view; stage content comes from paintOverlay.
     */
    public final void paint(Graphics g) {
        currentGame.paintLoading(g);
    }

    /**
     * enter set the shared game font's shadow to HIGHLIGHT, so it is reset to 0 here.
     */
    public final void exit() {
        clearBackdrop();
        currentGame.font.setShadowColor(0);
        leftRunner = null;
        rightRunner = null;
        runners = null;
        currentGame = null;
        System.gc();
    }

    /**
     * Time is added before the hand-off checks, and a new phase starts counting only on the next
     * tick, so leftover time is dropped. With dt 400, phase 1 ends on the third tick (1200) and
     * phase 2 counts from the fourth.
     */
    public final void tick(int dt) throws Exception {
        handleMenu();
        if (menuOpen) {
            return;
        }
        if (phase1Active) {
            phase1Time += dt;
        }
        if (phase2Active) {
            phase2Time += dt;
        }
        if (phase3Active) {
            phase3Time += dt;
        }
        if (phase1Active && phase1Time >= 1000) {
            phase1Active = false;
            phase2Active = true;
        }
        if (phase2Active && phase2Time >= 1000) {
            phase2Active = false;
            phase3Active = true;
        }
        leftRunner.tick(dt);
        rightRunner.tick(dt);
        if (phase3Active && phase3Time >= 1500) {
            phase3Active = false;
            game.setScreen(new NameScreen());
        }
        // Key 7 is consumed and jumps to NameScreen from any phase.
        if (game.keyStates[7]) {
            game.keyStates[7] = false;
            game.setScreen(new NameScreen());
        }
    }

    /**
     * The stage number is shown one-based, and the name is looked up through levelOrder, so level
     * 0 shows levelNames[levelOrder[0]].
     */
    public final void paintOverlay(Graphics g) throws Exception {
        leftRunner.drawCurrent(g, leftX, leftY);
        currentGame.font.drawCentered(g, new StringBuffer("STAGE ").append(GameData.level + 1).append(": ")
                .append(GameData.levelNames[GameData.levelOrder[GameData.level]]).toString(), 4);
        if (phase3Active) {
            rightRunner.drawCurrent(g, rightX, rightY);
        }
        g.setColor(0);
        currentGame.font.drawCentered(g, GameData.gameTexts[7], screenHeight - 12);
        if (menuOpen) {
            currentGame.pauseBox.paint(g);
        }
    }
}
