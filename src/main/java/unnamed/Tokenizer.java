package unnamed;

/**
 * Splits a text into space-separated words. Before each word it counts the line and block breaks
 * met since the previous one; breaks after the last word are not reported.
 */
public final class Tokenizer {
    public String text;
    public char lineBreak;
    public char blockBreak;
    public int position;
    public int lineBreaks;
    public int blockBreaks;

    public final void setText(String text, char lineBreak, char blockBreak) {
        this.text = text;
        this.lineBreak = lineBreak;
        this.blockBreak = blockBreak;
        this.position = 0;
    }

    public final String next() {
        this.lineBreaks = 0;
        this.blockBreaks = 0;
        int length = this.text.length();
        while (this.position < length && isSeparator(this.text.charAt(this.position))) {
            char c = this.text.charAt(this.position++);
            if (c == this.lineBreak) {
                this.lineBreaks++;
            } else if (c == this.blockBreak) {
                this.blockBreaks++;
            }
        }
        if (this.position >= length) {
            return null;
        }
        int start = this.position;
        while (this.position < length && !isSeparator(this.text.charAt(this.position))) {
            this.position++;
        }
        return this.text.substring(start, this.position);
    }

    private boolean isSeparator(char c) {
        return c == ' ' || c == this.lineBreak || c == this.blockBreak;
    }
}
