package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One cell of a TileMap. value is the index of a square part of the image, counted row by row;
 * the stream holds one byte after it, the side of that part in pixels.
 */
public final class Tile
{
		public int srcX;
		public int srcY;
		public int size;

		public Tile(short value, InputStream in, int imageWidth) throws IOException
		{
			size = in.read();
			int columns = imageWidth / size;
			srcX = (value % columns) * size;
			srcY = (value / columns) * size;
		}

		public void draw(Graphics g, int x, int y, Image image)
		{
			g.drawRegion(image, srcX, srcY, size, size, 0, x, y, Graphics.TOP | Graphics.LEFT);
		}

		/** The part is cut into frames horizontal bands, moved cut pixels left and right in turn. */
		public void draw(Graphics g, int x, int y, Image image, int cut, int frames)
		{
			int band = size / frames;
			for (int i = 0; i < frames; i++)
			{
				int shift = (i % 2 == 0) ? -cut : cut;
				g.drawRegion(image, srcX, srcY + i * band, size, band, 0, x + shift, y + i * band, Graphics.TOP | Graphics.LEFT);
			}
		}
}
