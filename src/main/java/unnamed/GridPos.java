/*
 * Mutable pair of grid coordinates with no behaviour of its own.
 */
package unnamed;

public final class GridPos {
    public int x;
    public int y;

    public GridPos(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
