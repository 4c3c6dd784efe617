/*
 * Word-wraps text into blocks of lines measured with the given font, taking words and break counts
 * from one shared Tokenizer that every call resets, so calls must not overlap. A block break
 * closes the current block, and a final block is always added.
 */
package unnamed;

import java.util.Vector;

public final class TextWrapper {
   private static Tokenizer tokenizer = new Tokenizer();

   public static TextBlock[] wrap(String text, char lineBreak, char blockBreak, BitmapFontBase font, int maxWidth) {
      tokenizer.setText(text, lineBreak, blockBreak);
      String line = "";
      String word = tokenizer.next();
      Vector lines = new Vector();
      Vector blocks = new Vector();
      int lineWidth = 0;

      while(word != null) {
         // Each line break ends the current line, so consecutive breaks emit blank lines.
         for(int breakIndex = 0; breakIndex < tokenizer.lineBreaks; ++breakIndex) {
            addLine(lines, line, font, maxWidth);
            line = "";
         }

         if(tokenizer.blockBreaks > 0) {
            addLine(lines, line, font, maxWidth);
            blocks.addElement(new TextBlock(lines));
            lines.removeAllElements();
            line = "";
         }

         lineWidth = font.stringWidth(line);
         String bareWord = word;
         if(lineWidth != 0) {
            word = (new StringBuffer(" ")).append(word).toString();
         }

         int wordWidth = font.stringWidth(word);
         // A word that would reach maxWidth starts the next line without its leading space; a word
         // wider than maxWidth is kept whole.
         if(lineWidth + wordWidth >= maxWidth) {
            addLine(lines, line, font, maxWidth);
            line = bareWord;
         } else {
            line = (new StringBuffer(String.valueOf(line))).append(word).toString();
         }

         word = tokenizer.next();
         // A final word placed on an empty line leaves lineWidth at 0, so the flush after the loop
         // would skip it; it is added here instead.
         if(word == null && wordWidth != 0 && lineWidth == 0) {
            addLine(lines, bareWord, font, maxWidth);
         }
      }

      if(lineWidth != 0) {
         addLine(lines, line, font, maxWidth);
      }

      blocks.addElement(new TextBlock(lines));
      TextBlock[] result = new TextBlock[blocks.size()];
      blocks.copyInto(result);
      return result;
   }

   private static void addLine(Vector lines, String line, BitmapFontBase font, int maxWidth) {
      lines.addElement(new TextLine(line, line.length(), font.stringWidth(line), maxWidth));
   }
}
