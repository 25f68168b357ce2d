import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

/**
 * This class serves as a layout for the gameboard and gamepieces,
 * it does not bother with the visual data shown next to the board.
 *
 */
public class TrisGameBoardPanel extends TrisInfoPanel {

	
	/**
	 * Also used by TrisGameBoard.addToBoard and TrisGamePiece to turn piece coordinates into board
	 * indices.
	 */
	public static final int TOP = 2;
	public static final int LEFT = 12;
	
	
	private static final int WIDTH = 10;
	private static final int HEIGHT = 20;
	private TrisGameBoard gameBoard;
	private volatile TrisGamePiece gamePiece;
	private TrisGameData gameData;
	
	private BufferedImage backgroundRect;
	
	private static long PAUSE_KEY_DELAY = 1000;
	private volatile boolean paused = false;
	private long lastPauseKeyTime = System.currentTimeMillis();
	
	private int pausedHeight = -50;
	private int pausedSpeed = 1;
	
	private boolean pauseMessageOn = true;
	
	
	/**
	 * Creates a TrisGameBoardPanel object with a board and piece initialized.
	 */
	public TrisGameBoardPanel(TrisGameData td) {
		gameData = td;
		gameBoard = gameData.getGameBoard();
		gamePiece = gameData.choosePiece();
		gamePiece.initialize();
		gamePiece.setState(TrisGamePiece.STATE_FALLING);
		gameData.chooseNextPiece();
		
		setLocation(TOP, LEFT);
		setSize(WIDTH, HEIGHT);
	}
	
	/**
	 * Nothing moves while paused. While rows flash, the piece is frozen, and the flagged rows are
	 * removed on the frame the flashing ends.
	 */
	public void advance() {
		
		if (paused) return;
		
		// if row flasher is flashing rows
		if (gameData.rowFlasher.isFlashing()) {
			
			// advance it
			gameData.rowFlasher.advance();
			
			// if now finished
			if (!gameData.rowFlasher.isFlashing()) {
				
				// remove all queued rows
				gameData.removeRows();
			}
			
			// don't continue to bother with piece
			return;
		}
		
		// The queued piece becomes current and is counted in the statistics, then a new next piece
		// is drawn. The sleep blocks the whole game loop for 90 ms.
		if (gamePiece.getState() == TrisGamePiece.STATE_LANDING) {
			
			try {
				Thread.sleep(90);
			} catch (InterruptedException ie) {}
			
			gamePiece = gameData.getNextPiece();
			gameData.incrementPieceStats(gamePiece.getPieceNumber());
			gamePiece.initialize();
			gamePiece.setState(TrisGamePiece.STATE_FALLING);
			gameData.chooseNextPiece();
		}
		gamePiece.advance();
	}
	
	public boolean isGameOver() {
		return gameBoard.checkGameOver();
	}
	
	public void randomFill() {
		gameBoard.randomFill();
	}

	public boolean isBoardFull() {
		return gameBoard.isBoardFull();
	}
	
	public void pauseGame(boolean p) {
		
		// Toggles within 1000 ms of the last accepted one are ignored. That includes the first
		// second after construction.
		if (System.currentTimeMillis() - lastPauseKeyTime <= PAUSE_KEY_DELAY) return;
		
		paused = p;
		lastPauseKeyTime = System.currentTimeMillis();
		
		if (paused) {
			// Restarts the falling message at y 60.
			pausedHeight = 60;
			pausedSpeed = 1;
		}
	}
	
	public void render(Graphics g) {

		// draw background rectangle first
		drawBackgroundRect(g);
		
		if (!paused) {
			gameBoard.render(g);
			if (!isGameOver()) {
				gamePiece.render(g);
			}
		}
		else {
			drawPausedScreen(g);
		}

	}
	
	private void drawPausedScreen(Graphics g) {
		
		Font pausedFont = new Font("Monospaced", Font.BOLD, 40);
		g.setFont(pausedFont);
		int pausedWidth = g.getFontMetrics(pausedFont).stringWidth("Paused"); 
		
		g.setColor(TrisGameScreen.BACKGROUND_COLOR);
		g.drawString("Paused", 340 - pausedWidth/2, pausedHeight);
		
		// let the message fall and bounce off the bottom
		pausedSpeed++;
		pausedHeight += pausedSpeed;
		if (pausedHeight > 440) {
			pausedHeight = 440;
			pausedSpeed *= -1;
		}
 
	}
	
	/**
	 * The first call builds the cached image, and every call draws it.
	 */
	private void drawBackgroundRect(Graphics g) {
		
		// setup coordinates and size
		final int ARCSIZE = 40;
		int winX, winY, width, height;
		winX = 220;
		winY = 20;
		width = 240;
		height = 440;
		
		// check if background rect has been drawn yet
		if (backgroundRect != null) {
			g.drawImage(backgroundRect, winX, winY, width, height, null);
			return;
		}
		
		// create a buffered image, 
		backgroundRect = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		
		// get its graphics
		Graphics bg = backgroundRect.getGraphics();
		
		bg.setColor(TrisGameScreen.BACKGROUND_COLOR);
		bg.fillRect(0, 0, width, height);
		
		// draw rounded rectangle
		for (int i = 0; i < 20; ++i) {
			// Blue steps from 50 to 240 toward the centre.
			bg.setColor(new Color(0, 0, 50 + 10*i));
			bg.fillRoundRect(i, i, width-i*2, height-i*2, ARCSIZE-i, ARCSIZE-i);
		}
		bg.setColor(Color.black);
		bg.fillRect(20, 20, width-40, height-40);
		bg.setColor(new Color(0, 0, 255));
		bg.draw3DRect(20, 20, width-40, height-40, false);
		g.drawImage(backgroundRect, winX, winY, width, height, null);
	}

	/**
	 * Movement flags stay set while the key is held and are cleared on release. P and G act only
	 * on release.
	 */
	public void keyPressed(KeyEvent ke) {

		switch (ke.getKeyCode()) {
		case KeyEvent.VK_LEFT:
			gamePiece.movingLeft = true;
			break;
		case KeyEvent.VK_UP:
			gamePiece.rotating = true;
			break;
		case KeyEvent.VK_RIGHT:
			gamePiece.movingRight = true;
			break;
		case KeyEvent.VK_DOWN:
			gamePiece.dropping = true;
			break;
		default:
			break;
		}

	}

	public void keyReleased(KeyEvent ke) {

		switch (ke.getKeyCode()) {
		case KeyEvent.VK_LEFT:
			gamePiece.movingLeft = false;
			break;
		case KeyEvent.VK_UP:
			gamePiece.rotating = false;
			break;
		case KeyEvent.VK_RIGHT:
			gamePiece.movingRight = false;
			break;
		case KeyEvent.VK_DOWN:
			gamePiece.dropping = false;
			break;
		case KeyEvent.VK_P:
			pauseGame(!paused);
			break;
		case KeyEvent.VK_G:
			gameBoard.toggleGrid();
			break;
		default:
			break;
		}
	}

}
