package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Sheet animation: frames holds GridPos cells, and frame indexes into it.
 */
public class AnimatedSprite extends Sprite
{
		public int frameTime;
    public int frame;

    public int frameCount;

    /** vetor com as posicoes de recorte no sprite */
    public Vector frames;
		public int elapsed;
		public boolean looping;
		public int loopStart;
    public boolean finished;

    /** numero de frames por linha */
    public int columns;
    public int rows;

    public AnimatedSprite() {
			frameTime = 0; // 1/fps
			frame = 0;
			finished = false;
			elapsed = 0;
			loopStart = 0;
			frames = new Vector();
			columns = 0;
			rows = 0;
		}

    public AnimatedSprite(String file, int width, int height) {
        this();
        setSheet(loadImage(file),width,height);
    }


    /** Libera espaco */
    public final void dispose()
    {
        super.dispose();
        frames.removeAllElements();
        frames = null;
    }

    /**
     * Frames are (x,y) grid points in the loaded image.
     */
    public final void addFrame(int x, int y)
    {
				frames.addElement(new GridPos(x, y));//posicoes de recorte no sheet
				frameCount = frames.size();
    }

    /** remove todos os frames */
    public final void clearFrames()
    {
        frameCount = 0;
        frames.removeAllElements();
    }

    public final void buildFrames()
    {
        clearFrames();
        for (int y = 0; y < rows; y++)
            for (int x = 0; x < columns; x++)
                addFrame(x, y);
    }

		public final void paint(Graphics g)
    {
			drawAt(g, xFixed / game.fixedScale, yFixed / game.fixedScale);
    }

    public final void drawAt(Graphics g, int x, int y)
    {
        paintFrame(g, x, y, frame);
    }

    /** desenha a imagem */
    public final void paintFrame(Graphics g, int x, int y, int frame)
    {
	// The whole sheet is drawn shifted by the cell's pixel offset so the wanted cell lands at
	// (x,y). With width 32, height 16 and cell (2,1) it is drawn at x-64, y-16.
	x += anchorX;
	y += anchorY;

	GridPos f = (GridPos)frames.elementAt(frame);
	srcX=f.x * width;
	srcY=f.y * height;

	game.setClip(g,x, y, width, height);
	g.drawImage(
	    image,
	    x - srcX,
	    y - srcY,
	    Graphics.TOP | Graphics.LEFT);
	game.resetClip(g);
    }

    public final void reset() {
			finished = false;
			frame = 0;
		}

    /**
     * Does not change the current frame; it turns looping on and sets where a wrap restarts.
     * Out-of-range values are ignored.
     */
    public final void jumpToFrame(int startFrame)
    {
        if (startFrame >= frameCount)
            return;
        looping = true;
        loopStart = startFrame;
    }

    public final boolean update(int delta)
    {

        elapsed += delta;
        int steps = 0;
        if (frameTime > 0)
        {
							// Counts whole steps and keeps the remainder: frameTime 100 and
							// elapsed 250 give 2 steps with 50 left. A frameTime of 0 never
							// advances.
							while (elapsed > frameTime)
							{
									steps++;
									elapsed -= frameTime;
							}

							int newframe = frame + steps;

							if (newframe >= frameCount)//caso passe do numero de frames na anim actual
							{
									if (looping)
									{
										// It wraps within loopStart..frameCount-1: with 6 frames and
										// loopStart 0, a newframe of 7 wraps to 1; with loopStart 2,
										// a newframe of 9 wraps to 3.
										newframe = loopStart + (newframe - loopStart) % (frameCount - loopStart); //pega do inicio
									}
									else
									{
										// Without looping it stays on the last frame and sets
										// finished until reset().
										newframe = frameCount -1; //fica preso no fim
										finished = true;
									}
							}

							frame = newframe;
        }

        return finished;
    }

	public final void setSheet(Image img, int w, int h)
	{
		image=img;
		frameCount = 0;
		looping = false;
		width = w; // tamanho do quadro
		height = h;
		// Uses integer division, so a 100-pixel sheet with 32-pixel frames has 3 columns.
		columns = (image.getWidth() / width); // numero de colunas na animacao
		rows = (image.getHeight() / height);
		buildFrames();
	}
	

}
