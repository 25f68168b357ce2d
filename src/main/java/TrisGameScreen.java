import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 *	The game screen manager-ish class.  Keeps track of and displays
 *	the various game components on an almost constant basis.
 */
public class TrisGameScreen extends TrisScreen
{
	public static final Color BACKGROUND_COLOR = Color.lightGray;

	private static final int STATE_PLAYING = 0;
	private static final int STATE_PAUSED = 1;
	private static final int STATE_READY = 2;
	private static final int STATE_GAME_ENDING = 3;
	private static final int STATE_GAME_OVER = 4;

	//	The array index
	private static final int GAMEBOARD_PANEL = 1;
	

	//	The game state is read to let the user know that the game is
	//	about to begin	
	private int state;
	private long readyStartTime = 0;
	/**
	 * The ready state lasts strictly longer than this many milliseconds, measured from
	 * setState(STATE_READY).
	 */
	private long readyStateDelay = 3000;

	//	Number of panels in game
	private static final int NUM_PANELS = 4;
	
	//	Various panels that appear on the screen (info, gameboard, preview)
	private TrisInfoPanel[] panels;

	private boolean gameOverShown = true;
	private static final long gameOverDelay = 500;	
	private long gameOverLastToggle = System.currentTimeMillis();


	/**
	 *	Constructs a game screen manager.
	 */
	public TrisGameScreen(TrisGameData data)
	{
		super(data);

		// Panels advance and render in array order, so later panels draw over earlier ones.
		// advance() reaches the board directly through GAMEBOARD_PANEL.
		panels = new TrisInfoPanel[NUM_PANELS];
		panels[0] = new TrisStatisticsPanel(gameData);
		panels[GAMEBOARD_PANEL] = new TrisGameBoardPanel(gameData);
		panels[2] = new TrisPreviewPanel(gameData);
		panels[3] = new TrisScoringPanel(gameData);
	
		setState(STATE_READY);		
	}	//	End of constructor
	
	/**
	 *	Prepare the game data for a new game.
	 */
	public void load()
	{
		//	Reset game data (used when game is restarted)
		gameData.resetGame();
	}

	private void setState(int state)
	{
		this.state = state;
	
		if (this.state == STATE_READY)
			readyStartTime = System.currentTimeMillis();
		
	}	//	End of setState()
	
	/**
	 *	Get the various objects ready to move the game.
	 */
	public void advance()
	{
	
		//	Various actions to perform depending on which state
		//	the game is in
		switch (state)
		{
			case STATE_PLAYING:

				//	Not paused, so update screen accordingly
				updatePanels();

				// Game over is checked after the panels advance, so the final move is processed
				// first.
				if (true == ((TrisGameBoardPanel) panels[GAMEBOARD_PANEL]).isGameOver())
					setState(STATE_GAME_ENDING);
				break;

			case STATE_READY:
				//	Check for a difference in time
				if (System.currentTimeMillis() - readyStartTime > readyStateDelay)
				{
					setState(STATE_PLAYING);
				}

				break;



			case STATE_GAME_ENDING:

				// The full check runs before the fill, so the fill still runs once in the tick
				// that switches to STATE_GAME_OVER.
				if (((TrisGameBoardPanel) panels[GAMEBOARD_PANEL]).isBoardFull())
					setState(STATE_GAME_OVER);
				
				((TrisGameBoardPanel) panels[GAMEBOARD_PANEL]).randomFill();
				break;

			case STATE_GAME_OVER:
				String highScoreName;
				
				// Only a score strictly above the lowest stored one prompts for a name. A
				// cancelled dialog returns null, which is stored as a single space.
				if (gameData.getScore() > gameData.getLowScore())
				{
					//	User achieved a high score
					highScoreName = 
						JOptionPane.showInputDialog(MHDisplayModeChooser.getCanvas(),
					                                "Congratulations!  You got a high score!\n\nPlease enter your name.",
					                                "High Score",
					                                JOptionPane.PLAIN_MESSAGE);
					if (null == highScoreName)
						highScoreName = " ";

					gameData.addHighScore(highScoreName, gameData.getScore());
					// the closed dialog does not always hand the keyboard back
					MHDisplayModeChooser.getCanvas().requestFocus();
				}

				// The shared key timer is reset just before leaving this screen.
				TrisScreen.lastKeyPressTime = System.currentTimeMillis();
				TrisScreenManager.setScreen(TrisScreenManager.HIGH_SCORES_SCREEN);
				break;


			default:
				break;		
		}	//	End switch state
		
	}	//	End of advance()

	/**
	 *	Display current screen location objects.
	 *
	 *	@param g	Graphics object to draw to
	 */
	public void render(Graphics g)
	{
		//	Various actions to perform depending on which state
		//	the game is in
		switch (state)
		{
			case STATE_PLAYING:
				//	Not paused, so update screen accordingly
				drawGameScreen(g);
				break;

			case STATE_READY:

				drawGameScreen(g);
				Font readyFont = new Font("Monospaced", Font.BOLD | Font.ITALIC, 50);
				g.setFont(readyFont);

				//	Find center x location
				int textWidth = g.getFontMetrics(readyFont).stringWidth("Get ready!");

				//	Draw black shadded
				g.setColor(Color.black);
				// A black copy shifted 6 right and 16 down is drawn first as a shadow. The white
				// text is centred on x = 340.
				g.drawString( "Get ready!", 346 - textWidth / 2, 246);

				//	Draw white time message		
				g.setColor(Color.white);
				g.drawString( "Get ready!", 340 - textWidth / 2, 230);
				break;


			case STATE_GAME_ENDING:

				drawGameScreen(g);

				// render() drives the blink, toggling the text every 500 ms of wall time.
				if (System.currentTimeMillis() - gameOverLastToggle >= gameOverDelay)
				{
					gameOverLastToggle =  System.currentTimeMillis();
					gameOverShown = !gameOverShown;
				}

				if (gameOverShown)
				{
					Font gameOverFont = new Font("Monospaced", Font.BOLD | Font.ITALIC, 48);
					g.setFont(gameOverFont);

					//	Find center x location
					textWidth = g.getFontMetrics(gameOverFont).stringWidth("Game Over");

					//	Draw black shadded
					g.setColor(Color.black);
					g.drawString( "Game Over", 346 - textWidth / 2, 246);
				
					//	Draw white time message		
					g.setColor(Color.white);
					g.drawString( "Game Over", 340 - textWidth / 2, 230);
				}
				
				break;

			default:
				break;		
		
		}	//	End switch state
		
	}	//	End of render()


	private void drawGameScreen(Graphics g)
	{
		//	Drawable area
		Rectangle area = MHDisplayModeChooser.getScreenBounds();

		//	The background color to display
		g.setColor( BACKGROUND_COLOR);
		// Background first, then panels, then the row flasher on top.
		g.fill3DRect(0, 0, area.width, area.height, true);

		//	Render everything
		for (int i = 0; i < NUM_PANELS; ++i)
			if (null != panels[i])
				panels[i].render(g);

		//	Render the row flasher (if appropriate)
		TrisGameData.rowFlasher.render(g);


	}	//	End of drawGameScreen()


	private void updatePanels()
	{
		//	Advance everything
		for (int i = 0; i < NUM_PANELS; ++i)
			if (null != panels[i])
				panels[i].advance();

	}	//	End of updatePanels()


	/**
	 *	Respond to events when keys are first pressed and held.
	 */
	public void keyPressed(KeyEvent e)
	{
		switch (e.getKeyCode())
		{
			case KeyEvent.VK_UP:			//	Rotate
			case KeyEvent.VK_LEFT:			//	Move piece left
			case KeyEvent.VK_RIGHT:			//	Move piece right
			case KeyEvent.VK_DOWN:			//	Quick drop
			case KeyEvent.VK_P:				//	Pause key
				// Keys reach the board only in STATE_PLAYING. The P key does not change this
				// screen's own state.
				if (STATE_PLAYING == state)
					((TrisGameBoardPanel) panels[GAMEBOARD_PANEL]).keyPressed(e);
				break;

			default:
				;	//	Do nothing
		
		}	//	End switch

	}	//	End of keyPressed()

	/**
	 *	Respond to events when keys are released after having been pressed.
	 */
	public void keyReleased(KeyEvent e)
	{
		switch (e.getKeyCode())
		{
			//	Exit requests
			case KeyEvent.VK_ESCAPE:		//	ESCape key
				// Escape goes straight to STATE_GAME_OVER from any state and skips the ending
				// fill. The high score check runs on the next advance().
				setState(STATE_GAME_OVER);
				break;

			//	The following should continue to work even if the game is paused
			case KeyEvent.VK_UP:			//	Action key
			case KeyEvent.VK_LEFT:			//	Action key
			case KeyEvent.VK_RIGHT:			//	Action key
			case KeyEvent.VK_DOWN:			//	Action key
			case KeyEvent.VK_P:				//	Pause key
			case KeyEvent.VK_G:				//	Show/hide grid key
				if (STATE_PLAYING == state)
					((TrisGameBoardPanel) panels[GAMEBOARD_PANEL]).keyReleased(e);
				break;
		}

	}	//	End of keyReleased()


}	//	End of class TrisGameScreen
