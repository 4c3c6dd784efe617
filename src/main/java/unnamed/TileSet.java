package unnamed;

import javax.microedition.lcdui.Image;

public class TileSet extends AnimatedSprite
{

		/** imagem inicial do tileset */
		public Image tileImage;

		/** indices para todo o conjunto de tiles do tilemap */
		public short[/*rows*/][/*cols*/] tileIds;
		/** numero de colunas e linhas em tiles */
		public short cols;
		public short mapRows;
		/** tamanho do tile em pixels */
		public short cellSize;

		public short depth;

		// indica se eh desenhado somente um tile ou a animacao de corte horizontal (morte)
		public boolean simple;

		public static int readShort(byte[] buffer)
		{
		   // Little-endian 16 bits with the sign taken from buffer[1]: {0x34,0x12} gives 0x1234,
		   // {0xFF,0xFF} gives -1.
		   return ((buffer[1]<<8) | (buffer[0] & 0xFF));
		}

		//usado para ler o tamanho do arquivo de cenario
		public static int readInt(byte[] buffer)
		{
			// Little-endian 32 bits, so {1,0,0,0} gives 1.
			return ((buffer[3] & 0xFF) << 24) | ((buffer[2] & 0xFF) << 16) | ((buffer[1] & 0xFF) << 8) | (buffer[0] & 0xFF);
		}

}
