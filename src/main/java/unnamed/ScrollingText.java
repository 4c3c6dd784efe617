/*
 * Paged text sprite. The constructor wraps the string into TextBlocks with TextWrapper.wrap, using
 * '|' and '^', and sizes itself to the tallest page. update asks the subclass to advance to the
 * next page on any key until advance reports done.
 */
package unnamed;

public abstract class ScrollingText extends Sprite {
    public int maxHeight;
    public int pageCount;
    public int page;
    public int lineHeight;
    public BitmapFontBase font;
    public TextBlock[] lines;
    public boolean done;
    { maxHeight = 0; }

    /**
     * The wrap width excludes the margin on both sides. Height is the largest line count times the
     * line height, so pages of 3 and 5 lines at 12 pixels give 60.
     */
    public ScrollingText(String s, BitmapFontBase fnt, int maxW, int margin) {
        this.width = maxW;
        this.font = fnt;
        this.lines = TextWrapper.wrap(s, '|', '^', fnt, maxW - 2 * margin);
        this.pageCount = this.lines.length;
        this.lineHeight = this.font.lineHeight();
        for (int i = 0; i < this.pageCount; i++) {
            this.maxHeight = Math.max(this.maxHeight, this.lines[i].count * this.lineHeight);
        }
        this.height = this.maxHeight;
        this.done = false;
    }

    public final void dispose() {
        for (int i = 0; i < this.lines.length; i++) {
            this.lines[i].clear();
            this.lines[i] = null;
        }
    }

    public abstract boolean advance(int index);

    /**
     * Acts only while active and not done. Keys and input are reset after each advance, so one
     * press moves one page, and done stays true once set.
     */
    public final boolean update(int dt) {
        if ((game.anyKeyPressed()) && !this.done && this.active) {
            this.done = advance(this.page + 1);
            game.resetKeys();
            game.clearInput();
        }
        return this.done;
    }
}
