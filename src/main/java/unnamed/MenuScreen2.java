/*
 * Shows a four-card category picker. enter loads the cards, sprites and text bars while stepping
 * the loading counter. tick moves the selection with vertical input and animates only the selected
 * card, and paintOverlay draws the other cards as still sprites and the selected one as its tile
 * map frame. Pressing fire stores the pick in GameData, fills the rival list and the level order
 * at random, and moves to the next screen; exit drops the loaded objects.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MenuScreen2 extends Screen
{

		public Game currentGame;
		
		//categorias
		public TileMap[] cards;
		public Sprite[] itemSprites;
		public Sprite[] titleBanners;

		//menu
		public GradientBar pauseBox;
		public GradientBar description;

		public String label;
		public boolean pending;

		//grade das categorias
		public int top;
		public int originX;
		public int originY;
		public int spacingX;
		public int spacingY;
		public int cardSize;

		/* indica a categoria selecionada atualmente */
		public int selected;

		/** categoria aleatoria */
		public int choice;


		public void enter()
		{	

			currentGame = (Game) game;
			// The five loadingStep calls in this method match the count passed here.
			game.beginLoading(5);	
			
			game.loadingStep(); //carregamento


			GameData.timerTicks=0;
			GameData.bonusScore=0;

			pending = true;

			top = 10;
			cardSize = 64;
			selected = 0; //primeira categoria marcada	


			game.loadingStep(); //carregamento

			setBackdrop(GraphicsUtil.loadImage("2"));//fundo do menu de levels

			cards = new TileMap[4];
			cards[0] = new TileMap("59", "58", null);
			cards[1] = new TileMap("54", "53", null);
			cards[2] = new TileMap("57", "56", null);
			cards[3] = new TileMap("52", "51", null);
			
			itemSprites = new Sprite[4];
			
			itemSprites[0]=new Sprite("55");
			itemSprites[1]=new Sprite("49");
			itemSprites[2]=new Sprite("55");
			itemSprites[3]=new Sprite("50");

			// Each card map gets a six-frame strip from row 0 of its cell grid, so each map needs
			// at least six columns; jumpToFrame(0) turns looping on from frame 0.
			for(int i = 0; i < 4; i++)
			{
				//animacao com os 6 primeiros frames da linha 0
				cards[i].clearFrames();
				
				for(int m=0;m<6;m++)
					cards[i].addFrame(m, 0);
				
				
				cards[i].frameTime = 100;
				cards[i].jumpToFrame(0);//indice 0
				
			}

			titleBanners=new Sprite[2];
			titleBanners[0]=new Sprite("40");
			titleBanners[1]=new Sprite("39");
			
			
			// Two columns and three gaps go across, so a 240-wide screen gives (240 - 128) / 3 =
			// 37: the left column sits at x 37 and the right one at 37 + 64 + 37 = 138. Each of
			// the four cards takes its own row with five gaps, so a 320-high screen gives (320 -
			// 256) / 5 = 12.
			spacingX = (BaseScreen.screenWidth - (2 * cardSize)) / 3; //organizando categorias
			spacingY = (BaseScreen.screenHeight - (4 * cardSize)) / 5;

			//fazendo alinhamento das categorias na tela
			originX = spacingX;
			originY = top + spacingY;

			game.loadingStep(); //carregamento
			
			
			currentGame.font.setColor(GraphicsUtil.WHITE);
			game.loadingStep(); //carregamento


			//JA FINALIZOU OS CARRGAMENTOS
			
			System.gc();
			
			pauseBox=new GradientBar(GameData.pauseTexts[0], this.currentGame.font,127, GraphicsUtil.BLACK,GraphicsUtil.GREY);
			// screenHeight-116>>1 parses as (screenHeight - 116) >> 1, because shift binds more
			// loosely than minus.
			pauseBox.setFixedPosition((screenWidth-128)>>1, screenHeight-116>>1);pauseBox.advance(0);
			description=new GradientBar(GraphicsUtil.readResourceText("41"),this.currentGame.font,100, GraphicsUtil.BLACK,GraphicsUtil.GREY);description.setFixedPosition(screenWidth-101,100);description.advance(0);
			if(GameData.soundEnabled)
				currentGame.music.select(GameData.musicTracks[0]);

			game.loadingStep(); //carregamento
			currentGame.font.setShadowColor(GraphicsUtil.DARK_RED);
			
			
		}

		public void paint(Graphics g)
		{
			currentGame.paintLoading(g);
		}

		public void exit()
		{
			
			currentGame.font.setShadowColor(0x00000000);
			clearBackdrop();
			if(GameData.soundEnabled)
				currentGame.music.deactivate();
			
			//anulando
			label=null;
			currentGame=null;
			
			cards=null;
			pauseBox=null;
			description=null;
			itemSprites=null;
			System.gc();
		}

		public void tick(int delta) throws Exception
		{
			// A true result switches to MainMenuScreen, but the tick does not end here, so the
			// code below still runs in this call unless menuOpen returns first.
			if(handleMenu())
			{	
				currentGame.setScreen(new MainMenuScreen());
			}

			if(menuOpen)
				return;
			
				// game.verticalInput of -1 or 1 moves the selection by one and is reset to 0; selected stays
				// within 0..3.
				if(game.verticalInput==-1)
				{
					game.verticalInput=0;
					if( selected > 0 ) selected--;//anda
					description.advance(selected);
				}
				if(game.verticalInput==1)
				{
					game.verticalInput=0;
					if( selected < 3 ) selected++;//anda
					description.advance(selected);
				}

				//animacao da categoria selecionada
				cards[selected].tick(delta);

				if(game.firePressed)//botao esquerdo press
				{
					game.firePressed=false;

					
					GameData.level=0;
					GameData.levelB=0;
					
					GameData.pirate=selected;
					// bit is the column of the pick: even selections are in the left column (0)
					// and odd ones in the right (1), as in paintOverlay.
					int bit=selected%2;

					if(GameData.selectedMode!=3)//nao eh modo suicida
					{
						
						//gerando levels aleatorios para as fases
						for(int i=0;i<GameData.rivals.length-1;i++)
						{
							// The first rival is drawn until its column differs from bit, and each
							// later one flips between the two values of that other column. With
							// selected 0, a first draw of 3 gives 3, 1, 3, and so on. The last
							// slot of rivals is not written.
							if(i==0)
							{
								while(true)
								{
									choice=GraphicsUtil.randomRange(0, 3);//0-3
									if((choice%2)!=bit)//impedindo que continue na mesma coluna
										break;
								}
							}
							else
							{		
								//alternando o level seguinte conforme a coluna escolhida
								if((GameData.pirate%2)==0)//primeira coluna
								{
									if(choice==1)
										choice=3;
									else
										choice=1;
								}
								else
								{
									if(choice==0)
										choice=2;
									else
										choice=0;
								}

							}

							GameData.rivals[i]=choice;
							pending = true;
						}
						
						
						//estagio atual para render	
						GameData.stageIndex=GameData.rivals[GameData.level];
						
						label=GraphicsUtil.readResourceText("32");
							
						game.setScreen(new AboutScreen(label,currentGame.font,new StageScreen()));

					}
					else
					{
						// Suicide mode skips the rival list: one stage from the other column goes
						// straight into stageIndex, and menuItemCount gets a random value.
						while(true)
						{
								choice=GraphicsUtil.randomRange(0, 3);//0-3
								
								if((choice%2)!=bit)//impedindo que continue na mesma coluna
									break;
						}
						
						GameData.menuItemCount=GraphicsUtil.randomRange(0, 3);
						
						GameData.stageIndex=choice;
						
						game.setScreen(new StageScreen());
						
					}


					//gerando valores aleatorios sem repeticao
					
					for(int i=0;i<GameData.levelOrder.length-1;i++)
					{
						// Fills every slot of levelOrder except the last with a value that differs
						// from all earlier ones, redrawing on a repeat. pending must be true when
						// each later slot starts so the while loop draws at least once; enter and
						// the store at the end of each pass set it.
						if(i==0)
						{
							 choice = GraphicsUtil.randomRange(0, 3);
						}
						else
						{
							while(pending)
							{
								choice = GraphicsUtil.randomRange(0, 3);
								pending = false;
								for(int j = 0; j < i; j++)//verificando por itens já selecionados
									if(choice==GameData.levelOrder[j])
									{
										pending = true;
										break;
									}
							}
						}

						GameData.levelOrder[i]=choice;
						pending = true;
					}

					


				}

		}

		public void paintOverlay(Graphics g) throws Exception {
			
			//titulo escolhido
			titleBanners[selected%2].drawAt(g,(BaseScreen.screenWidth - titleBanners[0].width) >> 1, top);

			// Unselected cards are drawn as still sprites in the slot the selected card uses: x
			// comes from the column of i, and y = originY + i * (spacingY + cardSize).
			for(int i = 0; i < 4; i++)
			{
				if(i!=selected)
				{
						if ((i % 2) == 0) //primeira coluna
						{
							itemSprites[i].drawAt(g,originX, originY + (spacingY * i) + (cardSize * i));
						}
						else //segunda coluna
						{
							itemSprites[i].drawAt(g, originX + cardSize + spacingX, originY + (spacingY * i) + (cardSize * i));
						}				
				}
			}


			if (selected % 2 == 0) //primeira coluna
			{
				cards[selected].drawCurrent(g, originX, originY + (spacingY * selected) + (cardSize * selected));
			}
			else // segunda coluna
			{
				cards[selected].drawCurrent(g, originX + cardSize + spacingX,
						originY + (spacingY * selected) + (cardSize * selected));
			}
			
			
			description.drawAt(g, 0, 90);
			
			//menu PAUSE
			if(menuOpen)
				pauseBox.paint(g);

		}


}
