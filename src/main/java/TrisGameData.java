/*
 * Holds the running state of one game (score, lines cleared, level and per-type piece counts)
 * alongside static state shared across instances: the board, the preview piece, the statistics,
 * the high scores and the row flasher. resetGame rebuilds the board and statistics and zeroes the
 * counters, the static piece count and the fall delay. The board feeds this class by calling
 * scoreEvent once per landed piece. From checkRows it calls incrementLineCount once per full row,
 * then scoreEvent with the row count.
 */
import java.awt.Graphics;

/**
 * This object contains and manages the game's data, including 
 * the score, level, statistics, and board.
 *
 */
public class TrisGameData {

	// information about the game
	public static final String AUTHOR_NAME = "Jordan Sample";
	public static final String GAME_NAME = "MO Techtris";
	public static final String VERSION = "1.0 Beta 4";
	public static final String EDITION = "Missouri Tech";
	
	// actual number of milliseconds to wait between board updates
	public static final long ANIMATION_DELAY = 30;
	// how many times the ANIMATION_DELAY the GamePiece waits before landing
	public static final long LANDING_DELAY_MULTIPLIER = 3; 
	
	// scoring events
	private static final int SCORE_EVENT_ONE_LINE = 1;
	private static final int SCORE_EVENT_TWO_LINES = 2;
	private static final int SCORE_EVENT_THREE_LINES = 3;
	private static final int SCORE_EVENT_FOUR_LINES = 4;
	public static final int SCORE_EVENT_PIECE_LANDED = 5;
	
	// scoring values
	public static final int SCORE_VALUE_PIECE_LANDED = 1;
	public static final int SCORE_VALUE_ONE_LINE = 100;
	public static final int SCORE_VALUE_TWO_LINES = 150;
	public static final int SCORE_VALUE_THREE_LINES = 250;
	public static final int SCORE_VALUE_FOUR_LINES = 500;
	
	public static TrisRowFlasher rowFlasher = new TrisRowFlasher();
	
	private static TrisHighScoresList highScores;
	
	/**
	 * Only seen before the constructor's resetGame call, which sets it to 0.
	 */
	private int score = -1;
	private int numLinesCleared;
	private int numPiecesDropped;
	private int level = 1;
	
	private static TrisGameBoard gameBoard;
	private static TrisGamePiece nextPiece;
	private static TrisStatisticsData stats;
	
	private boolean programOver;
	private boolean gameOver;
	
	private int levelMultiplier;
	
	public TrisGameData() {
		highScores = new TrisHighScoresList();
		resetGame();
	}
	
	public void resetGame() {
		
		gameBoard = new TrisGameBoard(this);
		stats = new TrisStatisticsData();
		score = 0;
		numLinesCleared = 0;
		TrisGamePiece.PIECE_COUNT = 0;
		numPiecesDropped = 0;
		level = 1;
		TrisGamePiece.resetFallDelay();
		
	}
	
	public TrisHighScoresList getHighScoresList() {
		return highScores;
	}
	
	public void setGameOver(boolean gameOverOn) {
		gameOver = gameOverOn;
	}
	
	public boolean isGameOver() {
		return gameOver;
	}
	
	public void setProgramOver(boolean programOverOn) {
		programOver = programOverOn;
	}
	
	public boolean isProgramOver() {
		return programOver;
	}
	
	public void removeRows() {
		
		gameBoard.removeRows();
		
	}
	
	public TrisGameBoard getGameBoard() {
		return gameBoard;
	}
	
	public int getLowScore() {
		return highScores.getLowScore();
	}
	
	public void addHighScore(String name, int score) {
		highScores.addToList(name, score);
	}
	
	public int getScore() {
		return score;
	}
	
	public int getPieceCount() {
		// Refreshed from the static counter kept on TrisGamePiece, which resetGame zeroes.
		numPiecesDropped = TrisGamePiece.PIECE_COUNT;
		return numPiecesDropped;
	}
	
	public int getPieceStats(int type) {
		return stats.getCount(type);
	}
	
	public void incrementPieceStats(int type) {
		stats.increment(type);
	}
	
	public void drawStaticPieceImage(int type, Graphics g, int yOffset, int xOffset) {
		stats.drawStaticImage(type, g, yOffset, xOffset);
	}
	
	public int getLineCount() {
		return numLinesCleared;
	}
	
	public void incrementLineCount() {
		++numLinesCleared;
		// Called once per cleared row, so each multiple of ten is reached exactly once; going from
		// 8 to 12 lines in one batch raises the level only at 10. The level is raised before
		// speedUpFall so the new level sets the fall speed.
		if (numLinesCleared % 10 == 0) {
			nextLevel();
			TrisGamePiece.speedUpFall(level);
		}
	}
	
	public int getLevel() {
		return level;
	}
	
	private void nextLevel() {
		++level;
	}

	public void scoreEvent(int eventType) {
		
		switch (eventType) {
		
		case SCORE_EVENT_ONE_LINE:
		case SCORE_EVENT_TWO_LINES:
		case SCORE_EVENT_THREE_LINES:
		case SCORE_EVENT_FOUR_LINES:
			// The four line events equal their line counts, so checkRows passes its count directly
			// and a count of 0 adds nothing. At level 2, clearing three lines gives a multiplier
			// of (int)(2*1.5)=3 and adds 250*3*3=2250; at level 1 the multiplier truncates to 1.
			levelMultiplier = (int) (level*1.5f);
			score += getLineValue(eventType) * eventType * levelMultiplier;
			break;
			
		case SCORE_EVENT_PIECE_LANDED:
			score += SCORE_VALUE_PIECE_LANDED;
			break;
			
		default:
			break;
		
		}
		
	}
	
	private int getLineValue(int linesCleared) {
		
		int score = 0;
		
		switch (linesCleared) {
		
		case 1:
			score = SCORE_VALUE_ONE_LINE;
			break;
		case 2:
			score = SCORE_VALUE_TWO_LINES;
			break;
		case 3:
			score = SCORE_VALUE_THREE_LINES;
			break;
		case 4:
			score = SCORE_VALUE_FOUR_LINES;
			break;
		default:
			break;
		
		}
		
		return score;
	}
	
	public TrisGamePiece choosePiece() {
		
		// Math.random() is below 1, so rand falls in 0 to NUM_PIECE_TYPES-1 with equal chance; the
		// cases cover 0 through 6 and any other value returns null.
		int rand = (int) (Math.random() * TrisGamePiece.NUM_PIECE_TYPES);
		switch (rand) {
		case 0:
			return new TrisGamePieceType0(gameBoard);
		case 1:
			return new TrisGamePieceType1(gameBoard);
		case 2:
			return new TrisGamePieceType2(gameBoard);
		case 3:
			return new TrisGamePieceType3(gameBoard);
		case 4:
			return new TrisGamePieceType4(gameBoard);
		case 5:
			return new TrisGamePieceType5(gameBoard);
		case 6:
			return new TrisGamePieceType6(gameBoard);
		}
		
		return null;
	}
	
	public void chooseNextPiece() {
		
		nextPiece = choosePiece();
	}
	
	public TrisGamePiece getNextPiece() {
		
		// Creates a preview on first use if chooseNextPiece has not yet been called.
		if (nextPiece == null) {
			chooseNextPiece();
		}
		
		return nextPiece;
	}
	
	
}
