/*
 * Static game state and display strings, read and written directly by the screens.
 */
package unnamed;

public final class GameData {
   public static int level;
   public static int levelB;
   public static int pirate;
   public static int stageIndex;
   public static int timerTicks;
   public static int bonusScore;
   public static int menuIndex = 0;
   public static int selectedMode = 0;
   public static int menuItemCount;
   public static boolean resetRequested;
   public static boolean soundEnabled;
   public static boolean pauseRequested;
   public static int[] rivals = new int[3];
   public static int[] musicTracks = new int[2];
   public static int[] levelOrder = new int[3];
   /**
    * Indexed by menu set then item: 0 main, 1 difficulty, 2 options, matching the item counts 5, 4
    * and 4 that MainMenuScreen uses; the empty options label is drawn over with a sound text.
    */
   public static String[][] menuLabels = new String[][]{{"TOURNAMENT", "SURVIVAL", "OPTIONS", "HELP", "EXIT"}, {"EASY", "NORMAL", "HARD", "BACK"}, {"", "RECORDS", "ABOUT", "BACK"}};
   public static String[] levelNames = new String[]{"CARNIVAL", "SPORELAND", "RIVS DEEP", "TRIM CITY"};
   /**
    * '^' is the block break that ScrollScreen passes to TextWrapper; index 2 is the title prompt,
    * 3 and 4 the sound labels.
    */
   public static String[] gameTexts = new String[]{"CHOOSE YOUR PIRATE", "LEVEL", "PRESS ANY BUTTON", "Sound   ON", "Sound   OFF", "Name      Points", "Press 9 to return", "Key 7: Skip intro", "Type a name with up to 8 letters", "Congratulations, you have finished the game^", "Points", "GAME OVER"};
   public static String[] pauseTexts = new String[]{"Paused||Press:|\'*\' to return|to the game|\'#\' to return|to the menu^", "Paused||Press:|\'*\' to return|to the game^"};
}
