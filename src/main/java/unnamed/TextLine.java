package unnamed;

/**
 * One wrapped line; offset is the x that centres it in maxWidth.
 */
public final class TextLine {
    public String text;
    public int offset;

    public TextLine(String text, int length, int width, int maxWidth) {
        this.text = text;
        this.offset = (maxWidth - width) / 2;
    }
}
