/*
 * Static helpers for packed colors, images, resource reading, screen-relative sizes and random
 * numbers. Colors are opaque 0xAARRGGBB ints, and blend mixes two of them channel by channel with
 * an integer weight. Resource names gain a leading slash so that lookups through the game's class
 * start at the root. random must be assigned before randomInt or randomRange is called.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

public abstract class GraphicsUtil {
   public static final int MAGENTA = rgb(255, 0, 255);
   public static final int BLUE = rgb(0, 0, 255);
   public static final int BLACK = rgb(0, 0, 0);
   public static final int WHITE = rgb(255, 255, 255);
   public static final int GREY = rgb(190, 190, 190);
   public static final int DARK_GREY = rgb(64, 64, 64);
   public static final int DARK_RED = rgb(80, 0, 0);
   public static final int ACCENT = rgb(255, 200, 0);
   public static final int HIGHLIGHT = rgb(0, 0, 120);
   public static Random random = null;

   public static int rgb(int red, int green, int blue) {
      // -16777216 is 0xFF000000, full alpha; each channel must be 0 to 255 or its bits spill into
      // the next one, so rgb(255, 200, 0) gives 0xFFFFC800.
      return -16777216 | red << 16 | green << 8 | blue;
   }

   public static Image createImage(int[] pixels, int width, int height) {
      return createImage(pixels, width, height, true);
   }

   public static Image createImage(int[] pixels, int width, int height, boolean alpha) {
      return Image.createRGBImage(pixels, width, height, alpha);
   }

   // Weight runs from 0 (only "from") to 1024 (only "to").
   public static int blend(int from, int to, int weight) {
      return blend(from, to, weight, 1024);
   }

   public static int blend(int from, int to, int weight, int scale) {
      // Example: blending black and white at weight 512 of 1024 gives (512 * 0 + 512 * 255) / 1024
      // = 127 in each channel.
      int rest = scale - weight;
      return rgb((rest * (from >> 16 & 255) + weight * (to >> 16 & 255)) / scale, (rest * (from >> 8 & 255) + weight * (to >> 8 & 255)) / scale, (rest * (from & 255) + weight * (to & 255)) / scale);
   }

   // Counts the bytes of a resource by reading it to the end.
   public static int getResourceSize(String path) {
      InputStream stream = getResourceStream(path);
      DataInputStream data = new DataInputStream(stream);
      int count = 0;
      boolean done = false;

      // Reads one byte at a time until readByte throws, which at the end of the data is an
      // EOFException; any other read error also ends the count.
      while(!done) {
         try {
            data.readByte();
            ++count;
         } catch (IOException e) {
            done = true;
         }
      }

      try {
         data.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

      return count;
   }

   public static InputStream getResourceStream(String path) {
      // Class.getResourceAsStream resolves names without a leading slash relative to
      // the class's package.
      if(path.charAt(0) != '/') {
         path = (new StringBuffer("/")).append(path).toString();
      }

      return BaseScreen.game.getClass().getResourceAsStream(path);
   }

   public static Image loadImage(String path) {
      Image image = null;
      if(path.charAt(0) != '/') {
         path = (new StringBuffer("/")).append(path).toString();
      }

      try {
         image = Image.createImage(path);
      } catch (IOException e) {
         e.printStackTrace();
      }

      // A failed load is reported as an unchecked exception, so callers never receive null.
      if(image == null) {
         throw new RuntimeException("LoadImage error");
      } else {
         return image;
      }
   }

   public static String readResourceText(String name) {
      String path = (new StringBuffer("/")).append(name).toString();
      // The resource is opened twice, first to measure it so the byte array can be sized exactly.
      int length = getResourceSize(path);
      byte[] bytes = new byte[length];
      InputStream stream = getResourceStream((new StringBuffer("/")).append(name).toString());

      try {
         new DataInputStream(stream).readFully(bytes, 0, length);
         stream.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

      return new String(bytes);
   }

   public static int scaleWidth(int permille) {
      // Multiplies before dividing to keep precision: 500 on a 240-pixel width gives 120.
      return BaseScreen.screenWidth * permille / 1000;
   }

   public static int scaleHeight(int permille) {
      return BaseScreen.screenHeight * permille / 1000;
   }

   public static int randomInt(int bound) {
      // bound must be above zero, since % by zero throws ArithmeticException.
      return Math.abs(random.nextInt()) % bound;
   }

   public static int randomRange(int min, int max) {
      // Both ends are inclusive: randomRange(3, 5) adds randomInt(3), which is 0 to 2, to 3.
      return min + randomInt(max - min + 1);
   }
}
