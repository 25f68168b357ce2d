/*
 * JUnit checks of the rules the jobs rest on, calling board, piece, scoring and list methods
 * directly on a fresh TrisGameData for each test. Each test first resets the same static key time,
 * row flasher and score file as TrisJobsTest, and it reuses that class's land, draw, shows, key,
 * click and screen helpers. By the column comments below, a piece of type 6 at leftColumn c covers
 * board columns c-12 to c-9, and row r puts its grid row 1 on board row r-1.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules that the jobs rest on: piece movement, rows, scoring, game over, the high score list
 * and the screens' start, quit and key delay.
 */
public class TrisRulesTest {

	private TrisGameData gd;
	private TrisGameBoard board;

	@BeforeEach
	public void newGame() {
		TrisScreen.lastKeyPressTime = 0;
		TrisGameData.rowFlasher = new TrisRowFlasher();
		new File("HISCORES.DAT").delete();
		gd = new TrisGameData();
		board = gd.getGameBoard();
	}

	@Test
	public void wallsFloorAndLandedBlocksStopPieces() {
		TrisGamePiece bar = new TrisGamePieceType6(board);	// row 1, columns 0-3 of its grid
		bar.setLocation(5, 12);
		bar.moveLeft();
		// At leftColumn 12 the bar covers columns 0-3, so the left wall refuses the move; at 18 it
		// covers columns 6-9, so the right wall refuses that move.
		assertEquals(12, TrisGamePiece.leftColumn);
		bar.setLocation(5, 18);
		bar.moveRight();
		assertEquals(18, TrisGamePiece.leftColumn);
		bar.moveLeft();
		assertEquals(17, TrisGamePiece.leftColumn);

		TrisJobsTest.land(new TrisGamePieceType3(board), 19, 11);	// floor: rows 18-19
		assertTrue(board.isOccupied(19, 0));
		assertFalse(board.isOccupied(17, 0));

		TrisGamePiece onTop = new TrisGamePieceType6(board);
		// At column 12 the bar covers columns 0-3 of row 17, directly over the square in rows
		// 18-19, so one advance lands it and the state becomes 2.
		TrisJobsTest.land(onTop, 18, 12);	// the block below stops it at row 17
		assertEquals(2, onTop.getState());
		assertTrue(board.isOccupied(17, 3));

		TrisGamePiece falling = new TrisGamePieceType6(board);
		falling.setState(1);
		// Column 16 puts it over columns 4-7 with empty rows below, so it keeps falling in state
		// 1.
		falling.setLocation(16, 16);	// row 15, free below
		falling.advance();
		assertEquals(1, falling.getState());
	}

	@Test
	public void rotationIsRefusedWhereItWouldCollide() throws Exception {
		TrisGamePiece bar = new TrisGamePieceType6(board);
		bar.setLocation(5, 14);
		bar.rotate();
		assertEquals(1, TrisGamePiece.orientation);	// upright in column 1 of its grid

		bar.setLocation(5, 20);	// against the right wall
		Thread.sleep(210);
		bar.rotate();
		assertEquals(1, TrisGamePiece.orientation);
		// These checks read the piece's own grid: column 1 is still filled and row 1 is not, so
		// the piece is still upright.
		assertTrue(bar.isOccupied(0, 1));
		assertFalse(bar.isOccupied(1, 0));
	}

	@Test
	public void severalFullRowsFlashTogetherThenDropRowsAbove() {
		TrisGamePiece above = new TrisGamePieceType3(board);
		// Five squares at columns 11, 13, ..., 19 fill board columns 0-9 of rows 18 and 19.
		for (int col = 11; col <= 19; col += 2)
			board.addToBoard(new TrisGamePieceType3(board), 19, col);	// rows 18-19 full
		board.addToBoard(above, 17, 11);	// rows 16-17, columns 0-1

		board.checkRows();
		assertEquals(2, gd.getLineCount());
		// Six pieces added at 1 point each, plus 300 for two lines at level 1.
		assertEquals(6 + 300, gd.getScore());

		TrisRowFlasher flasher = TrisGameData.rowFlasher;
		flasher.advance();
		flasher.advance();
		// The cells are 20 pixels high from y 40, so rows 18-19 span y 400 to 439; on the second
		// tick they show white.
		assertTrue(TrisJobsTest.shows(TrisJobsTest.draw(flasher), Color.white, 240, 400, 440, 440));
		for (int i = 2; i < 20; ++i)
			flasher.advance();
		// The flash lasts 20 ticks and ends on the 21st.
		assertTrue(flasher.isFlashing());
		flasher.advance();
		assertFalse(flasher.isFlashing());

		gd.removeRows();
		// removeRows drops rows 16-17 by the two removed rows, so the upper square now sits in
		// rows 18-19, columns 0-1.
		assertTrue(board.isOccupied(19, 0));
		assertTrue(board.isOccupied(18, 1));
		assertFalse(board.isOccupied(19, 2));
		assertFalse(board.isOccupied(17, 0));
		assertFalse(board.isOccupied(16, 0));
	}

	@Test
	public void scoreFollowsLinesAndLevel() {
		// Points at level 1 for a landed piece and for 1 to 4 lines.
		int[] expected = { 1, 100, 300, 750, 2000 };
		int total = 0;
		for (int lines = 0; lines <= 4; ++lines) {
			gd.scoreEvent(lines == 0 ? TrisGameData.SCORE_EVENT_PIECE_LANDED : lines);
			total += expected[lines];
			assertEquals(total, gd.getScore());
		}
		// Event 0 adds nothing, which differs from SCORE_EVENT_PIECE_LANDED.
		gd.scoreEvent(0);
		assertEquals(total, gd.getScore());

		for (int i = 0; i < 9; ++i)
			gd.incrementLineCount();
		assertEquals(1, gd.getLevel());
		gd.incrementLineCount();
		assertEquals(2, gd.getLevel());
		gd.scoreEvent(1);
		// At level 2 one line is worth 300 instead of 100.
		assertEquals(total + 300, gd.getScore());
	}

	@Test
	public void topRowEndsGameAndFillReachesFullBoard() {
		// Each fill adds one cell from the bottom up; 190 fills cover rows 1-19, the 191st fills
		// (0,9) and ends the game, and the 200th fills the board.
		for (int i = 0; i < 190; ++i)
			board.randomFill();
		assertTrue(board.isOccupied(1, 0));
		assertFalse(board.checkGameOver());

		board.randomFill();
		assertTrue(board.isOccupied(0, 9));
		assertTrue(board.checkGameOver());

		for (int i = 0; i < 9; ++i)
			board.randomFill();
		assertFalse(board.isBoardFull());
		board.randomFill();
		assertTrue(board.isBoardFull());
	}

	@Test
	public void highScoreMustBeatTheLowestAndListStaysSorted() {
		try {
			TrisHighScoresList list = gd.getHighScoresList();
			// A score of 0 does not beat the empty list's lowest score of 0.
			assertFalse(list.addToList("zero", 0));
			for (int s = 10; s <= 100; s += 10)
				assertTrue(list.addToList("p" + s, s));
			assertEquals(10, list.getLowScore());

			// A tie with the lowest score is refused. An equal score that gets in goes below the
			// existing entry: new follows p50, and p10 drops off, leaving 20 as the lowest.
			assertFalse(list.addToList("tie", 10));
			assertTrue(list.addToList("new", 50));
			assertEquals(20, list.getLowScore());
			assertEquals("p100", list.getRecord(0).name);
			assertEquals("p50", list.getRecord(5).name);
			assertEquals("new", list.getRecord(6).name);
			assertEquals("p40", list.getRecord(7).name);
		} finally {
			new File("HISCORES.DAT").delete();
		}
	}

	@Test
	public void screensStartQuitAndWaitOutTheKeyDelay() throws Exception {
		TrisScreenManager m = new TrisScreenManager(gd);
		TrisScreenManager.setScreen(TrisScreenManager.HIGH_SCORES_SCREEN);

		// With the time set to now, Escape, the click and the key are all ignored.
		TrisScreen.lastKeyPressTime = System.currentTimeMillis();
		m.keyReleased(TrisJobsTest.key(KeyEvent.VK_ESCAPE));
		m.mousePressed(TrisJobsTest.click());
		m.keyReleased(TrisJobsTest.key(KeyEvent.VK_A));
		assertFalse(gd.isProgramOver());
		assertTrue(TrisJobsTest.screen() instanceof TrisHighScoresScreen);

		// Moving the time back by the delay lets it pass at once.
		TrisScreen.lastKeyPressTime -= TrisScreen.KEY_DELAY;
		// A key press never switches screens; only a release or a mouse press does.
		m.keyPressed(TrisJobsTest.key(KeyEvent.VK_A));
		assertTrue(TrisJobsTest.screen() instanceof TrisHighScoresScreen);
		m.mousePressed(TrisJobsTest.click());
		assertTrue(TrisJobsTest.screen() instanceof TrisGameScreen);

		TrisScreenManager.setScreen(TrisScreenManager.HELP_SCREEN);
		// The help screen also starts a game on any other key.
		m.keyReleased(TrisJobsTest.key(KeyEvent.VK_A));
		assertTrue(TrisJobsTest.screen() instanceof TrisGameScreen);

		m.keyReleased(TrisJobsTest.key(KeyEvent.VK_ESCAPE));	// in a game: ends the game only
		assertFalse(gd.isProgramOver());
		// The game ends on the next tick and shows the high scores screen.
		m.advance();
		assertTrue(TrisJobsTest.screen() instanceof TrisHighScoresScreen);
	}

}
