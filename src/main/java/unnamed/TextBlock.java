package unnamed;

import java.util.Vector;

/**
 * The lines of one block of wrapped text.
 */
public final class TextBlock {
    public TextLine[] lines;
    public int count;

    public TextBlock(Vector lines) {
        this.count = lines.size();
        this.lines = new TextLine[this.count];
        lines.copyInto(this.lines);
    }

    public final void clear() {
        this.lines = null;
        this.count = 0;
    }
}
