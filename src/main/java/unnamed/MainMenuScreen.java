/*
 * Runs the title and main menu: state 0 shows the title and a prompt until any key moves to state
 * 1, where the player walks the menu chosen by menuSet (main, difficulty, options) with two
 * animated cursors. Entry loads the sprites, backdrop, help and about texts and starts music if
 * sound is on; exit releases all of these. A selection either switches menuSet in place, pushes a
 * help, records or about screen, or replaces this screen with MenuScreen2 after storing the mode
 * in GameData.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MainMenuScreen extends Screen {
   public Game currentGame;
   public int menuSet;
   public int selectedIndex;
   public AnimatedSprite leftItem;
   public AnimatedSprite rightItem;
   public Sprite titleSprite;
   public int itemCount;
   public int firstRowY;
   public int leftX;
   public int rightX;
   public int menuY;
   public int itemSpacing;
   public String helpText;
   public String aboutText;
   public int state;

   public final void enter() {
      this.currentGame = (Game)BaseScreen.game;
      BaseScreen.game.beginLoading(4);
      BaseScreen.game.loadingStep();
      // A pending reset saves the scores once, then clears the request.
      if(GameData.resetRequested) {
         this.currentGame.scores.save();
         GameData.resetRequested = false;
      }

      this.menuSet = 0;
      this.selectedIndex = 0;
      this.itemCount = 5;
      this.firstRowY = 175;
      this.leftX = 75;
      this.rightX = 155;
      this.menuY = this.firstRowY - 2;
      // Rows sit itemSpacing + 12 apart: with 5 items, (140 - 60) / 5 = 16, so 28 pixels; the
      // spacing is not recomputed when later menus show 4 items.
      this.itemSpacing = (140 - 12 * this.itemCount) / this.itemCount;
      BaseScreen.game.loadingStep();
      this.leftItem = new AnimatedSprite("37", 10, 15);
      // Both cursors get the same four-frame cycle from frame 0 and are updated together, so they
      // animate in step.
      this.leftItem.clearFrames();
      this.leftItem.addFrame(0, 0);
      this.leftItem.addFrame(0, 1);
      this.leftItem.addFrame(0, 2);
      this.leftItem.addFrame(0, 3);
      this.leftItem.jumpToFrame(0);
      this.leftItem.frameTime = 120;
      this.rightItem = new AnimatedSprite("38", 10, 15);
      this.rightItem.clearFrames();
      this.rightItem.addFrame(0, 0);
      this.rightItem.addFrame(0, 1);
      this.rightItem.addFrame(0, 2);
      this.rightItem.addFrame(0, 3);
      this.rightItem.jumpToFrame(0);
      this.rightItem.frameTime = 120;
      BaseScreen.game.loadingStep();
      this.setBackdrop(GraphicsUtil.loadImage("28"));
      this.titleSprite = new Sprite("63");
      // The help text goes to the IntroScreen and the about text to the ConfirmScreen opened from
      // the menu.
      this.helpText = GraphicsUtil.readResourceText("31");
      this.aboutText = GraphicsUtil.readResourceText("0");
      BaseScreen.game.loadingStep();
      if(GameData.soundEnabled) {
         this.currentGame.music.select(GameData.musicTracks[0]);
      }

      // Menu text is drawn with a dark red shadow; exit sets the shadow color back to 0.
      this.currentGame.font.setShadowColor(GraphicsUtil.DARK_RED);
   }

   public final void paint(Graphics g) {
      this.currentGame.paintLoading(g);
   }

   public final void exit() {
      this.currentGame.font.setShadowColor(0);
      if(GameData.soundEnabled) {
         this.currentGame.music.deactivate();
      }

      this.clearBackdrop();
      this.leftItem.dispose();
      this.rightItem.dispose();
      this.titleSprite.dispose();
      this.leftItem = null;
      this.currentGame = null;
      this.rightItem = null;
      this.titleSprite = null;
      this.helpText = null;
      this.aboutText = null;
      System.gc();
   }

   public final void tick(int elapsed) throws Exception {
      // While the pause menu is open, nothing else in the tick runs.
      this.handleMenu();
      if(!menuOpen) {
         if(this.state == 1) {
            this.leftItem.update(elapsed);
            this.rightItem.update(elapsed);
         }

         if(BaseScreen.game.verticalInput == -1 && this.state == 1) {
            // verticalInput is consumed so one press moves one row; the cursor stops at the first
            // and last item without wrapping.
            BaseScreen.game.verticalInput = 0;
            if(this.selectedIndex > 0) {
               --this.selectedIndex;
            }
         }

         if(BaseScreen.game.verticalInput == 1 && this.state == 1) {
            BaseScreen.game.verticalInput = 0;
            if(this.selectedIndex < this.itemCount - 1) {
               ++this.selectedIndex;
            }
         }

         if(BaseScreen.game.firePressed && this.state == 1) {
            BaseScreen.game.firePressed = false;
            if(this.menuSet == 0) {
               // Main menu: 0 opens the difficulty set with the cursor already at 0, 1 starts
               // survival as mode 3, 2 opens options, 3 shows help, and 4 saves the scores and
               // quits.
               switch(this.selectedIndex) {
               case 0:
                  this.itemCount = 4;
                  this.menuSet = 1;
                  break;
               case 1:
                  GameData.selectedMode = 3;
                  BaseScreen.game.setScreen(new MenuScreen2());
                  break;
               case 2:
                  this.selectedIndex = 0;
                  this.itemCount = 4;
                  this.menuSet = 2;
                  break;
               case 3:
                  BaseScreen.game.pushScreen(new IntroScreen(this.helpText, this.currentGame.font, this));
                  break;
               case 4:
                  this.currentGame.scores.save();
                  BaseScreen.game.quit();
               }
            } else if(this.menuSet == 1) {
               // Difficulty set: items 0 to 2 store modes 0, 1 and 2 and start MenuScreen2; item 3
               // goes back to the main set at the top.
               switch(this.selectedIndex) {
               case 0:
                  GameData.selectedMode = 0;
                  BaseScreen.game.setScreen(new MenuScreen2());
                  break;
               case 1:
                  GameData.selectedMode = 1;
                  BaseScreen.game.setScreen(new MenuScreen2());
                  break;
               case 2:
                  GameData.selectedMode = 2;
                  BaseScreen.game.setScreen(new MenuScreen2());
                  break;
               case 3:
                  this.itemCount = 5;
                  this.selectedIndex = 0;
                  this.menuSet = 0;
               }
            } else {
               switch(this.selectedIndex) {
               case 0:
                  // The sound toggle keeps GameData.soundEnabled and the game's soundOn equal,
                  // stopping or restarting the menu track.
                  if(GameData.soundEnabled) {
                     GameData.soundEnabled = false;
                     BaseScreen.game.soundOn = false;
                     this.currentGame.music.deactivate();
                  } else {
                     GameData.soundEnabled = true;
                     BaseScreen.game.soundOn = true;
                     this.currentGame.music.select(GameData.musicTracks[0]);
                  }
                  break;
               case 1:
                  BaseScreen.game.pushScreen(new MenuScreen());
                  break;
               case 2:
                  BaseScreen.game.pushScreen(new ConfirmScreen(this.aboutText, this.currentGame.font, this));
                  break;
               case 3:
                  // Back leaves the cursor on OPTIONS, index 2 of the main set.
                  this.selectedIndex = 2;
                  this.itemCount = 5;
                  this.menuSet = 0;
               }
            }
         }

         // Any key leaves the title; all input is then cleared so the same press does not pick a
         // menu item on the next tick.
         if(BaseScreen.game.anyKeyPressed() && this.state == 0) {
            this.state = 1;
            BaseScreen.game.firePressed = false;
            BaseScreen.game.horizontalInput = 0;
            BaseScreen.game.verticalInput = 0;
            BaseScreen.game.softKeyLeft = false;
            BaseScreen.game.softKeyRight = false;

            for(int key = 0; key < 10; ++key) {
               BaseScreen.game.keyStates[key] = false;
            }

         }
      }
   }

   public final void paintOverlay(Graphics g) throws Exception {
      // State 0 draws the title and the prompt 15 pixels above the bottom; state 1 draws the menu;
      // other states add only the pause box.
      switch(this.state) {
      case 0:
         this.titleSprite.paint(g);
         this.currentGame.font.drawCentered(g, GameData.gameTexts[2], BaseScreen.screenHeight - 15);
         break;
      case 1:
         for(int item = 0; item < this.itemCount; ++item) {
            // Row y is firstRowY + item * 28, so item 2 sits at 175 + 56 = 231.
            this.currentGame.font.drawCentered(g, GameData.menuLabels[this.menuSet][item], this.firstRowY + item * (this.itemSpacing + 12));
         }

         if(this.menuSet == 2) {
            // Options row 0 has an empty label, so the sound on or off text is drawn in its place.
            if(GameData.soundEnabled) {
               this.currentGame.font.drawCentered(g, GameData.gameTexts[3], this.firstRowY);
            } else {
               this.currentGame.font.drawCentered(g, GameData.gameTexts[4], this.firstRowY);
            }
         }

         this.leftItem.drawAt(g, this.leftX, this.menuY + this.selectedIndex * (this.itemSpacing + 12));
         this.rightItem.drawAt(g, this.rightX, this.menuY + this.selectedIndex * (this.itemSpacing + 12));
      case 2:
      }

      if(menuOpen) {
         this.currentGame.pauseBox.paint(g);
      }

   }
}
