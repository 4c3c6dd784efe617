/*
 * Builds a grid of Tile cells from a binary map resource and an image, then draws one cell chosen
 * by the current animation frame. The inherited frame list holds (column, row) grid points.
 * drawCurrent turns frames[frame] into the cell index col + row * cols, and drawCell draws that
 * cell in simple or banded mode.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TileMap extends TileSet
{

		/** mapa de tiles **/
		public Tile[] cells;
		public int bandCount;

		/** tamanho da imagem resultante */
		public int pixelWidth;
		public int pixelHeight;

		/** copia os dados de outro mapa */
		public TileMap(TileMap source)
		{
			// The copy shares the source's arrays and image by reference; nothing is duplicated.
			pixelWidth = source.pixelWidth;
			pixelHeight = source.pixelHeight;
			tileIds = source.tileIds;
			tileImage = source.tileImage;
			cols = source.cols;
			mapRows = source.mapRows;
			cellSize = source.cellSize;
			depth = source.depth;
			cells = source.cells;
			bandCount = source.bandCount;
			simple = source.simple;
		}

		public TileMap(String tileMap, String tileMapTiles, Image sameImage)
		{

			simple = true;
			bandCount = 2;

			if(sameImage == null)
			{
				try
				{
					tileImage = Image.createImage("/"+ tileMap);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				tileImage = sameImage;
			}
			
			System.gc();
			System.out.println("MEM 2 "+Runtime.getRuntime().totalMemory() + " " + Runtime.getRuntime().freeMemory() +  " " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));

			//---inicio da montagem do mapa a partir de um arquivo .mp---
			tileImage.getHeight();
			try
			{
				// The header is six little-endian 4-byte ints, read with readInt in this order:
				// cols, mapRows, pixelWidth, pixelHeight, cellSize, depth; bytes 10 00 00 00 give
				// 16. Cells follow in row-major order: each starts with a 2-byte little-endian id,
				// and Tile reads its remaining data from the same stream.
				DataInputStream IS = new DataInputStream(this.getClass().getResourceAsStream("/"+ tileMapTiles));
				byte[] buffer = new byte[4];

				IS.readFully(buffer, 0, 4 );
				cols = (short)readInt(buffer);

				IS.readFully(buffer, 0, 4 );
				mapRows = (short)readInt(buffer);

				IS.readFully(buffer, 0, 4 );
				pixelWidth = readInt(buffer);

				IS.readFully(buffer, 0, 4 );
				pixelHeight = readInt(buffer);

				IS.readFully(buffer, 0, 4 );
				cellSize = (short)readInt(buffer);

				IS.readFully(buffer, 0, 4 );
				depth = (short)readInt(buffer);

				short c;
				cells = new Tile[cols * mapRows];
				for (int row = 0; row < mapRows; row++)
				{
					for (int col = 0; col < cols; col++)
					{
						IS.readFully(buffer, 0, 2);
						c = (short)readShort(buffer);
						cells[row * cols + col] = new Tile(c, IS, pixelWidth);
					}
				}

				IS.close(); //fecha o stream do arquivo

				System.gc();
				System.out.println("MEM 3 "+Runtime.getRuntime().totalMemory() + " " + Runtime.getRuntime().freeMemory() +  " " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));
			}
			catch (Exception e1)
			{
				// Any failure while reading is printed and leaves the map with whatever was read
				// before it.
				System.out.println(e1.getMessage() + "  abreaMapaPau!!!");
			}
			//---fim da montagem do mapa a partir de um arquivo .mp---		

		}

		/** Desenha um tile do cenario */
		public void drawCell(Graphics g, int x, int y, int col, int row)
		{
			if(simple)
			{
				/** Desenha o single tile */
				cells[col + (row * cols)].draw(g, x, y, tileImage);				
			}
			else
			{
				cells[col + (row * cols)].draw(g,x, y, tileImage, cellSize - 8, bandCount);
			}
		}



		public final void drawCurrent(Graphics g, int x, int y)
		{
			x += anchorX;
			y += anchorY;

			// frame must be a valid index into frames. Each GridPos is read as a (column, row)
			// pair in cells, so MenuScreen2's frames (0..5, 0) need at least six columns.
			GridPos f = (GridPos)frames.elementAt(frame);
			drawCell(g, x, y, f.x, f.y);
		}

}
