/*
 * Fixed-length name editor in which each slot holds an index into a 63-character table whose first
 * entry, '-', stands for blank. update moves the cursor on horizontal input and cycles the slot's
 * character on vertical input, both wrapping. Fire ends editing and reports the trimmed text to
 * the listener, and the menu key blanks every slot. drawAt centres each glyph in a 13-pixel cell
 * and marks the cursor cell with an underscore.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class NameField extends Sprite {

    public boolean finished;
    public int charWidth = 13;
    public BitmapFontBase font;
    public BitmapFontBase cursorFont;
    public NameScreen listener;
    public int[] charIndices;
    public int cursorPos;
    public int fieldId;
    public int maxLength;
    public int underscoreOffset;

    /**
     * charWidth is already 13 here, because field initializers run before the constructor body.
     * The field starts finished, so update does nothing until setText reopens it; width is
     * maxLength cells of charWidth.
     */
    public NameField(BitmapFontBase cursorFont, BitmapFontBase font, int maxLength, int fieldId) {
        this.fieldId = fieldId;
        this.listener = null;
        this.maxLength = maxLength;
        this.font = font;
        this.cursorFont = cursorFont;
        this.charIndices = new int[this.maxLength];
        this.finished = true;
        this.cursorPos = 0;
        this.height = this.font.lineHeight();
        this.width = this.maxLength * this.charWidth;
        this.underscoreOffset = (this.charWidth - this.font.charWidth('_')) / 2;
    }

    /**
     * Reopens editing with the cursor on the first slot. Characters past maxLength are dropped,
     * and null leaves every slot blank.
     */
    public final void setText(String text) {
        clearChars();
        this.finished = false;
        this.cursorPos = 0;

        if(text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (i < this.maxLength) {
                    // A character outside the table, such as the space getText gives for '-',
                    // becomes the blank slot 0.
                    this.charIndices[i] = Math.max(0, "-ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".indexOf(text.charAt(i)));
                }
            }
        }
    }

    public final void clearChars() {
        for (int i = 0; i < this.maxLength; i++) {
            this.charIndices[i] = 0;
        }
    }

    /**
     * Example: slots A, -, B, - give "A B " and then "A B". Inner blanks stay as spaces, while
     * leading and trailing ones are removed.
     */
    public final String getText() {
        String s = new String();
        char[] chars = new char[this.maxLength];

        for (int i = 0; i < this.maxLength; i++) {
            chars[i] = "-ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(this.charIndices[i]);
        }
        s = new String(chars);
        s = s.replace('-', ' ');
        s = s.trim();

        return s;
    }

    /**
     * Each glyph is centred by its width within the 13-pixel cell, so a 7-wide glyph is offset by
     * 3. The cursor cell draws an underscore and then its character in cursorFont.
     */
    public void drawAt(Graphics g, int x, int y) {
        x += anchorX;
        y += anchorY;

        int cursor_x = x;
        for (int i = 0; i < maxLength; i++) {
            char c = "-ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(charIndices[i]);
            BitmapFontBase font;
            int offset = (charWidth - this.font.charWidth(c)) / 2;

            if (i == cursorPos) {
                cursorFont.drawChar(g, '_', cursor_x + underscoreOffset, y);
                font = cursorFont;
            } else {
                font = this.font;
            }
            font.drawChar(g, c, cursor_x + offset, y);

            cursor_x += charWidth;
        }
    }

    /**
     * Returns true while finished. The menu key clears first, then horizontal input moves the
     * cursor, then vertical input edits the slot at the new position. Vertical -1 on '-' (0) gives
     * 'A' (1); vertical 1 on '-' wraps to index 62, '9'.
     */
    public final boolean update(int dt) {
        if (this.finished) {
            return true;
        }

        if (game.menuKeyPressed) {
            this.cursorPos = 0;
            for (int i = 0; i < this.maxLength; i++) {
                this.charIndices[i] = 0;
            }
        }

        switch (game.horizontalInput) {
        case -1:
            this.cursorPos--;
            if (this.cursorPos < 0) {
                this.cursorPos = this.maxLength - 1;
            }
            game.horizontalInput = 0;
            break;
        case 1:
            this.cursorPos++;
            if (this.cursorPos >= this.maxLength) {
                this.cursorPos = 0;
            }
            game.horizontalInput = 0;
            break;
        default:
            break;
        }

        switch (game.verticalInput) {
        case -1:
            this.charIndices[this.cursorPos]++;
            if (this.charIndices[this.cursorPos] >= "-ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".length()) {
                this.charIndices[this.cursorPos] = 0;
            }
            game.verticalInput = 0;
            break;
        case 1:
            this.charIndices[this.cursorPos]--;
            if (this.charIndices[this.cursorPos] < 0) {
                this.charIndices[this.cursorPos] = "-ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".length() - 1;
            }
            game.verticalInput = 0;
            break;
        }

        // Fire is consumed and ends editing. The listener, if set, receives fieldId and the
        // trimmed text.
        if (game.firePressed) {
            game.firePressed = false;
            this.finished = true;
            if (this.listener != null) {
                this.listener.setPlayerName(this.fieldId, this.getText());
            }
        }

        return this.finished;
    }
}
