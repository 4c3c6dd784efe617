/*
 * Collects a name on the board and saves GameData.timerTicks under it in the history or suicide
 * table of currentGame.scores, then returns to MainMenuScreen. enter builds the board and text
 * bars, and tick handles fire and updates the board. paintOverlay draws either a white page with
 * the banner or just the time over the backdrop, depending on GameData.pauseRequested.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class NameScreen extends Screen
{			
		
		public Game currentGame;
		
		//teclado virtual
		public NameField board;
		
		public boolean starting; //entrada durante o menu de nomes
		
		//menu de nomes	
		public Sprite banner;
		public String playerName; //nome passado para a tela de pontuacao
		
		public ScrollingText ending;
		public ScrollingText prompt;
		
		public void enter()
		{	
			BaseScreen.game.lastKey = -1;
			currentGame = (Game) game;
		
			// The five loadingStep calls in this method match the count given here.
			game.beginLoading(5);
			
			
			//comecando
			starting = true;
			game.loadingStep();
			
			
			//menu de nomes
			if(!GameData.pauseRequested)
			{
				// banner exists only when pauseRequested is false; paintOverlay draws it only in
				// that case, and exit disposes it only if it was made.
				banner=new Sprite ("27");
				banner.setFixedPosition(screenWidth-banner.width,screenHeight-banner.height);
			}
			else
				setBackdrop(GraphicsUtil.loadImage("29"));
			
			
			
			//teclado
			game.loadingStep();
			board=new HighlightedField(currentGame.font,currentGame.font,8,GameData.selectedMode);
			game.loadingStep();
			board.clearChars();
			board.listener=this;
			board.setText("");
			
			//botoes
			prompt=new GradientBar(GameData.gameTexts[8], this.currentGame.font,128, GraphicsUtil.rgb(85, 85, 85),GraphicsUtil.rgb(190, 190, 190));
			game.loadingStep();
			prompt.setFixedPosition(GraphicsUtil.scaleWidth(150),GraphicsUtil.scaleHeight(30));
			prompt.setFixedPosition(screenWidth/2,GraphicsUtil.scaleHeight(250));
			prompt.advance(0);
			prompt.setAnchor(Graphics.HCENTER | Graphics.VCENTER);
			
			ending=new GradientBar(GameData.gameTexts[9], this.currentGame.font,128, GraphicsUtil.rgb(85, 85, 85),GraphicsUtil.rgb(190, 190, 190));
			ending.advance(0);
			ending.setFixedPosition(screenWidth-128>>1, 2);
			
			game.loadingStep();
			
		}
		
		public void exit()
		{					
			clearBackdrop();
			board.dispose();
			if(banner!=null)
				banner.dispose();
			
			board=null;
			currentGame=null;
			prompt=null;
			ending=null;
			playerName=null;
			banner=null;
		}
		
		public void paint(Graphics g)
		{
			currentGame.paintLoading(g);
		}
		
		
		public void tick(int delta) throws Exception
		{	
			handleMenu();
			
			boolean isHistory;
			
			if(menuOpen)
				return;
			
			
				// While starting, game.firePressed is not cleared here and starting simply drops to false. A
				// later tick that still sees game.firePressed saves the score and leaves.
				if(game.firePressed)
				{
					if(!starting)
					{
						game.firePressed=false;
						
						// Mode 3 stores into the suicide table and any other mode into the history
						// table. Both branches then set resetRequested, clear pauseRequested and
						// go to MainMenuScreen.
						isHistory = GameData.selectedMode != 3;
						
						//guardando nomes
						if(isHistory)//modo historia
						{
							currentGame.scores.addHistoryScore(playerName,GameData.timerTicks);	
							
							GameData.resetRequested = true;	
							
							
							GameData.pauseRequested = false;
							
							game.setScreen(new MainMenuScreen());
						}
						else
						{
							currentGame.scores.addSuicideScore(playerName,GameData.timerTicks);	
							
							GameData.resetRequested = true;	
							
							GameData.pauseRequested = false;	
							
							game.setScreen(new MainMenuScreen());
						}
						
						
					}
					starting=false;
				}
				
				//teclado
				board.update(delta);
			
		}
		
		public void paintOverlay(Graphics g) throws Exception {			
			
			//teclado
			if(!GameData.pauseRequested)
			{
				g.setColor(GraphicsUtil.WHITE);
				g.fillRect(0,0, screenWidth, screenHeight);
				
				banner.paint(g);
				
				if(!starting)
				{
					ending.paint(g);
				}
				
				g.setColor(0x00000000);
				// A 128-wide black strip at y 109, centered the same way as the ending bar, sits
				// behind the time text drawn at y 110.
				g.fillRect(screenWidth-128>>1, 109, 128, 15);
				
				currentGame.font.drawCentered(g,GameData.gameTexts[10]+": "+GameData.timerTicks, 110);
			}
			else
			{
				currentGame.font.drawCentered(g,GameData.gameTexts[10]+": "+GameData.timerTicks, screenHeight-15);
				g.setColor(GraphicsUtil.BLACK);
			}
				
			if(starting)
			{
				board.paint(g);
				prompt.paint(g);
			}
			
			if(menuOpen)
				currentGame.pauseBox.paint(g);
		}
		
		
		/**
		 * Both branches copy name without its spaces, so hallIndex does not change the result: "A
		 * B C" becomes "ABC". playerName is what tick passes to the score table.
		 */
		public void setPlayerName(int hallIndex,String name)
		{
			if(hallIndex!=3)
			{
				playerName="";
				for(int i=0;i<name.length();i++)
					if(name.charAt(i)!=' ')
						playerName+=name.charAt(i);
			}
			else
			{
				playerName="";
				for(int i=0;i<name.length();i++)
					if(name.charAt(i)!=' ')
						playerName+=name.charAt(i);
			}
		}
		
}
