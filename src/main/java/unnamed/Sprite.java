/*
 * Image sprite positioned in fixed point: xFixed and yFixed hold pixels shifted left by
 * game.fixedShift, and paint divides by fixedScale to draw. setAnchor stores Graphics anchor bits
 * plus pixel offsets that NameField's drawing uses. A sprite can own one TimedAction; tick updates
 * it first, storing the result in active, then runs update.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends BaseScreen {

    public Image image;
    public int anchor;
    public int anchorX;
    public int anchorY;
    public int srcX;
    public int srcY;
    public int width;
    public int height;
    public int xFixed;
    public int yFixed;
    public boolean active;
    public TimedAction behavior;

    public Sprite() {
        this.behavior = null;
        setImage(null);
    }

    /**
     * Width and height come from the loaded image; the no-argument form leaves them zero.
     */
    public Sprite(String imageName) {
        this.behavior = null;
        setImage(loadImage(imageName));
    }

    public final void centerOnScreen() {
        setFixedPosition(screenWidth / 2, screenHeight / 2);
        setAnchor(Graphics.HCENTER | Graphics.VCENTER);
    }

    public void dispose() {
        image = null;
        detachBehavior();
        this.behavior = null;
    }

    public final void detachBehavior() {
        if (this.behavior != null) {
            this.behavior.clearChain();
            this.behavior = null;
        }
    }

    /**
     * Any previous action's chain is cleared first. The new action gets this sprite as its target
     * and starts at once.
     */
    public final void attachBehavior(TimedAction action) {
        if (this.behavior != null) {
            this.behavior.clearChain();
            this.behavior = null;
        }
        this.behavior = action;
        this.behavior.target = this;
        startBehavior();
    }

    public void drawAt(Graphics graphics, int x, int y) {
        graphics.drawImage(image, x, y, anchor);
    }

    public void paint(Graphics g) {
        drawAt(g, xFixed / game.fixedScale, yFixed / game.fixedScale);
    }

    /**
     * Resets the action and runs canStart(1) once, ignoring its result. active stays false until
     * the next tick stores the action's update result.
     */
    public final void startBehavior() {
        this.behavior.reset();
        this.active = false;
        this.behavior.canStart(1);
    }

    /**
     * Offsets start at -2000000000 and stay there on an axis whose bits match no case. RIGHT wins
     * over LEFT and HCENTER, and TOP over BOTTOM and VCENTER. Width 50 with HCENTER gives anchorX
     * -25; offsets use the current size.
     */
    public final void setAnchor(int anchor) {
        this.anchor = anchor;
        this.anchorX = -2000000000;
        this.anchorY = -2000000000;

        // Offsets follow the Graphics anchor bits (HCENTER, VCENTER, LEFT, RIGHT, TOP, BOTTOM)
        if ((anchor & Graphics.RIGHT) > 0) {
            this.anchorX = -this.width;
        } else if ((anchor & Graphics.LEFT) > 0) {
            this.anchorX = 0;
        } else if ((anchor & Graphics.HCENTER) > 0) {
            this.anchorX = -(this.width / 2);
        }
        if ((anchor & Graphics.TOP) > 0) {
            this.anchorY = 0;
        } else if ((anchor & Graphics.BOTTOM) > 0) {
            this.anchorY = -this.height;
        } else if ((anchor & Graphics.VCENTER) > 0) {
            this.anchorY = -(this.height / 2);
        }
    }

    /**
     * Scales design coordinates with scaleWidth and scaleHeight before storing them in fixed
     * point.
     */
    public final void setPosition(int x, int y) {
        setFixedPosition(scaleWidth(x), scaleHeight(y));
    }

    /**
     * Takes whole pixels; with a shift of 8, x=10 is stored as 2560.
     */
    public final void setFixedPosition(int x, int y) {
        xFixed = x << game.fixedShift;
        yFixed = y << game.fixedShift;
    }

    public boolean update(int dt) {
        return false;
    }

    /**
     * The action updates before update runs, so subclasses see the fresh active flag.
     */
    public final boolean tick(int dt) {
        if (this.behavior != null) {
            this.active = this.behavior.update(dt);
        }
        return this.update(dt);
    }

    private void setImage(Image image) {
        // Size resets to zero, so a null image gives a 0x0 sprite.
        width = 0;
        height = 0;
        this.image = image;
        if (image != null) {
            width = image.getWidth();
            height = image.getHeight();
        }
        srcX = 0;
        srcY = 0;
        // Position and frame also return to zero and active to true.
        anchor = Graphics.TOP | Graphics.LEFT;
        anchorX = 0;
        anchorY = 0;
        xFixed = 0;
        yFixed = 0;
        active = true;
    }
}
