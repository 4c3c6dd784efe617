/*
 * Two-tab table screen. enter loads three labels, a backdrop and a two-frame 16x16 sheet over four
 * loading steps. tick switches tabs on horizontal input, clears fire, and pops the screen on key
 * 9. paintOverlay draws the title, six name: score rows for the chosen tab and a footer. exit
 * drops every image and requests a garbage collection.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends Screen {
    public AnimatedSprite sheet;
    public Sprite leftLabel;
    public Sprite rightLabel;
    public Sprite centerLabel;
    public Game currentGame;
    public int leftX;
    public int rightX;
    public int tabY;
    public int titleY;
    public int footerY;
    public int rowHeight;
    public int tab;

    public final void enter() {
        currentGame = (Game) game;
        game.beginLoading(4);
        game.loadingStep();
        leftLabel = new Sprite("45");
        rightLabel = new Sprite("46");
        setBackdrop(loadImage("2"));
        centerLabel = new Sprite("44");
        // Minus binds tighter than the shift, so this is (screenWidth - width) / 2, which centres
        // the label; 240 and 100 give 70.
        centerLabel.setFixedPosition(screenWidth - centerLabel.width >> 1, screenHeight - centerLabel.height >> 1);
        titleY = screenHeight - centerLabel.height >> 1;
        rowHeight = 21;
        game.loadingStep();
        // Only frames (0,0) and (1,0) are kept, and paintOverlay picks between them by tab.
        sheet = new AnimatedSprite("47", 16, 16);
        sheet.clearFrames();
        sheet.addFrame(0, 0);
        sheet.addFrame(1, 0);
        game.loadingStep();
        footerY = screenHeight - 15;
        leftX = (screenWidth - leftLabel.width) / 2;
        rightX = (screenWidth - rightLabel.width) / 2;
        // Both tab labels sit 4 pixels below the title label's top, each centred on its own width.
        tabY = titleY + 4;
        leftLabel.setFixedPosition(leftX, tabY);
        rightLabel.setFixedPosition(rightX, tabY);
        tab = 0;
        game.loadingStep();
    }

    public final void paint(Graphics g) {
        currentGame.paintLoading(g);
    }

    /**
     * Calls dispose on the sheet and labels without null checks, so exit must only follow enter.
     */
    public final void exit() {
        clearBackdrop();
        sheet.dispose();
        leftLabel.dispose();
        rightLabel.dispose();
        centerLabel.dispose();
        leftLabel = null;
        sheet = null;
        rightLabel = null;
        centerLabel = null;
        currentGame = null;
        System.gc();
    }

    /**
     * tab stays in 0..1. Input is consumed only when it changes the tab, so a press past either
     * end stays set.
     */
    public final void tick(int deltaTicks) throws Exception {
        handleMenu();
        if (menuOpen) {
            return;
        }
        sheet.update(deltaTicks);
        if (game.horizontalInput == 1 && tab < 1) {
            tab++;
            game.horizontalInput = 0;
        }
        if (game.horizontalInput == -1 && tab > 0) {
            tab--;
            game.horizontalInput = 0;
        }
        // Fire is cleared without acting on it.
        if (game.firePressed) {
            game.firePressed = false;
        }
        // Key 9 is consumed and the screen leaves through popScreen.
        if (game.keyStates[9]) {
            game.keyStates[9] = false;
            game.popScreen();
        }
    }

    public final void paintOverlay(Graphics canvas) throws Exception {
        centerLabel.paint(canvas);
        currentGame.font.drawCentered(canvas, GameData.gameTexts[5], titleY + 24);
        switch (tab) {
        case 0:
            leftLabel.paint(canvas);
            // Tab 0 draws frame 1 after the left label's right edge; tab 1 draws frame 0 before
            // rightX.
            sheet.frame = 1;
            sheet.drawAt(canvas, leftX + leftLabel.width + 3, tabY);
            // Rows start 43 pixels below the title and are rowHeight (21) apart, so row 5 sits at
            // titleY + 148. Both tabs read six entries, so each score array needs at least six.
            for (int i = 0; i < 6; i++) {
                currentGame.font.drawCentered(canvas, new StringBuffer(String.valueOf(currentGame.scores.historyNames[i])).append(": ").append(currentGame.scores.historyScores[i]).toString(), titleY + 43 + rowHeight * i);
            }
            break;
        case 1:
            rightLabel.paint(canvas);
            sheet.frame = 0;
            sheet.drawAt(canvas, rightX - sheet.width - 3, tabY);
            for (int i = 0; i < 6; i++) {
                currentGame.font.drawCentered(canvas, new StringBuffer(String.valueOf(currentGame.scores.suicideNames[i])).append(": ").append(currentGame.scores.suicideScores[i]).toString(), titleY + 43 + rowHeight * i);
            }
            break;
        }
        currentGame.font.drawCentered(canvas, GameData.gameTexts[6], footerY);
        if (menuOpen) {
            currentGame.pauseBox.paint(canvas);
        }
    }
}
