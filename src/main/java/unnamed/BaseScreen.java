/*
 * Shared base for screens, sprites and fonts. The first instance built seeds the inherited random
 * generator from the clock. Every construction copies the game's screen size and resource cache
 * into static fields, so game must be assigned before any instance is built.
 */
package unnamed;

import java.util.Random;

import jbase.core.GameBase;

public abstract class BaseScreen extends GraphicsUtil {
    public static GameBase game;
    public static ResourceCache resources;
    public static int screenHeight;
    public static int screenWidth;

    public BaseScreen() {
        if (random == null) {
            random = new Random();
            random.setSeed(System.currentTimeMillis());
        }
        screenWidth = game.screenWidth;
        screenHeight = game.screenHeight;
        resources = game.music;
    }

}
