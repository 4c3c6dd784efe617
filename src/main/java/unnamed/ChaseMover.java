/*
 * Moves the target sprite's fixed-point position toward a fixed origin by at most speed*delta
 * units per call, split between the axes in proportion to each axis's share of the Manhattan
 * distance. It snaps to the origin once within reach pixels.
 */
package unnamed;

public final class ChaseMover extends TimedAction {
    public int reach = 3;
    public int speed = 100;

    public ChaseMover(int x, int y, int speed) {
        setOrigin(x << game.fixedShift, y << game.fixedShift);
        this.speed = speed;
    }

    /**
     * Example: offset (300,100) in fixed units with speed*delta = 200 gives total 400 and step
     * 200, so the sprite moves by (150,50). Returns true only on the call that snaps.
     */
    public final boolean canStart(int delta) {
        int targetX = this.target.xFixed;
        int targetY = this.target.yFixed;
        long deltaX = originX - targetX;
        long deltaY = originY - targetY;
        // Step toward the origin, scaled along the Manhattan distance
        long totalDist = Math.abs(deltaX) + Math.abs(deltaY);
        long step = Math.min(this.speed * delta, totalDist);
        if (totalDist != 0) {
            deltaX = deltaX * step / totalDist;
            deltaY = deltaY * step / totalDist;
        }
        // Completion tests the distance before this call's move, so the snap happens on the call
        // after the sprite comes within reach pixels (reach shifted into fixed units).
        boolean completed = totalDist < reach << game.fixedShift;
        if (completed) {
            this.target.xFixed = originX;
            this.target.yFixed = originY;
        } else {
            this.target.xFixed = (int) (this.target.xFixed + deltaX);
            this.target.yFixed = (int) (this.target.yFixed + deltaY);
        }
        return completed;
    }
}
