/*
 * JUnit tests that drive the game classes through the calls the program itself makes, then check
 * the outcome. They send key and mouse events, call advance for ticks and render into an
 * off-screen 640x480 image, then check board cells, the static piece fields, the manager's current
 * screen and pixel colours. The static key timer, the static row flasher and the HISCORES.DAT file
 * outlive a test, so each test first resets all three. Several tests sleep in real time because
 * the game's delays are measured with the system clock.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * One test for each job of the program, driven by the calls that the program itself makes.
 */
public class TrisJobsTest {

	/**
	 * Only the source of the synthetic events; it is never shown.
	 */
	private static final Canvas SOURCE = new Canvas();

	@BeforeEach
	public void resetShared() {
		// A time left over from another test would make every screen ignore input for up to
		// KEY_DELAY.
		TrisScreen.lastKeyPressTime = 0;
		TrisGameData.rowFlasher = new TrisRowFlasher();
		// A list saved by an earlier test would change the low score and what the lists read back.
		new File("HISCORES.DAT").delete();
	}

	static KeyEvent key(int code) {
		// The id is always KEY_RELEASED, even when the event is passed to keyPressed;
		// TrisScreen.keyReleased reads only getKeyCode.
		return new KeyEvent(SOURCE, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
	}

	static MouseEvent click() {
		return new MouseEvent(SOURCE, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, false);
	}

	static Object screen() throws Exception {
		// The field is read by reflection, and get(null) works only while currentScreen stays
		// static.
		Field f = TrisScreenManager.class.getDeclaredField("currentScreen");
		f.setAccessible(true);
		return f.get(null);
	}

	static void tick(TrisScreenManager m, int n) {
		for (int i = 0; i < n; ++i)
			m.advance();
	}

	static BufferedImage draw(TrisGameObject o) {
		// The 640x480 size matches the fixed coordinates that the tests probe.
		BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		o.render(g);
		g.dispose();
		return img;
	}

	/** Whether the colour appears in the rectangle x0..x1, y0..y1. */
	static boolean shows(BufferedImage img, Color c, int x0, int y0, int x1, int y1) {
		// Upper bounds are exclusive, and only an exact RGB match counts, so a blended or
		// anti-aliased shade is missed.
		for (int y = y0; y < y1; ++y)
			for (int x = x0; x < x1; ++x)
				if (img.getRGB(x, y) == c.getRGB()) return true;
		return false;
	}

	/**
	 * Compares rows y0 to y1-1 across the full 640-pixel width.
	 */
	static boolean differ(BufferedImage a, BufferedImage b, int y0, int y1) {
		for (int y = y0; y < y1; ++y)
			for (int x = 0; x < 640; ++x)
				if (a.getRGB(x, y) != b.getRGB(x, y)) return true;
		return false;
	}

	@Test
	public void startShowsTitleWithShrinkingPictureAndBlinkingMessage() throws Exception {
		new TrisGame();
		TrisTitleScreen title = (TrisTitleScreen) screen();
		// A sample pixel of the source picture, used to find where the screen draws it.
		int picture = ImageIO.read(TrisTitleScreen.class.getResource("main1.jpg")).getRGB(100, 75);

		// Before any tick, the picture's pixel appears at (100,300); after 20 ticks it appears at
		// (320,300) and (100,300) is black, which is how the shrinking is detected.
		assertEquals(picture, draw(title).getRGB(100, 300));
		for (int i = 0; i < 20; ++i)
			title.advance();
		BufferedImage img = draw(title);
		assertEquals(picture, img.getRGB(320, 300));
		assertEquals(Color.black.getRGB(), img.getRGB(100, 300));
		assertTrue(shows(img, Color.white, 250, 450, 390, 478));

		// a picture that cannot be read leaves the rest of the title screen
		Path dir = Files.createTempDirectory("title");
		// A file of the same name that is too short to be a readable image.
		Files.write(dir.resolve("main1.jpg"), new byte[] { (byte) 0xFF, (byte) 0xD8, 0 });
		URL classes = TrisTitleScreen.class.getProtectionDomain().getCodeSource().getLocation();
		// With a null parent and the temp directory listed first, this loader defines its own
		// TrisTitleScreen, whose getResource finds the broken picture before the real one.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toUri().toURL(), classes }, null)) {
			Class<?> data = loader.loadClass("TrisGameData");
			Class<?> screen = loader.loadClass("TrisTitleScreen");
			// The classes come from another loader, so the test's own types cannot be cast to
			// them; everything is reached by reflection.
			Object broken = screen.getConstructor(data).newInstance(data.getConstructor().newInstance());
			img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
			screen.getMethod("render", Graphics.class).invoke(broken, img.getGraphics());
			// Blue text in this band shows the rest of the screen is still drawn without the
			// picture.
			assertTrue(shows(img, Color.blue, 200, 140, 440, 165));
		}
	}

	@Test
	public void attractCycleGoesTitleHighScoresHelpTitle() throws Exception {
		TrisScreenManager m = new TrisScreenManager(new TrisGameData());
		// The title screen lasts 160 ticks: after 159 it is still current and the 160th switches.
		// The high scores screen then lasts 700 ticks and the help screen 600.
		tick(m, 159);
		assertTrue(screen() instanceof TrisTitleScreen);
		tick(m, 1);
		assertTrue(screen() instanceof TrisHighScoresScreen);
		tick(m, 700);
		assertTrue(screen() instanceof TrisHelpScreen);
		tick(m, 600);
		assertTrue(screen() instanceof TrisTitleScreen);
	}

	@Test
	public void keyOnTitleStartsGameThatWaitsThenFalls() throws Exception {
		TrisScreenManager m = new TrisScreenManager(new TrisGameData());
		// Works at once because lastKeyPressTime was reset to 0.
		m.keyReleased(key(KeyEvent.VK_SPACE));
		assertTrue(screen() instanceof TrisGameScreen);

		m.keyPressed(key(KeyEvent.VK_DOWN));
		tick(m, 5);
		// topRow is static, so it holds the value of whichever piece last set it; here it shows
		// the held key has not moved the piece during the start wait.
		assertEquals(-2, TrisGamePiece.topRow);

		// Sleeps past the game's start wait before holding the down key again.
		Thread.sleep(3100);
		tick(m, 1);
		m.keyPressed(key(KeyEvent.VK_DOWN));
		tick(m, 3);
		assertTrue(TrisGamePiece.topRow > 0);
	}

	@Test
	public void keysMoveRotateAndDropPieceUntilFloor() {
		TrisGameData gd = new TrisGameData();
		TrisGameBoardPanel panel = new TrisGameBoardPanel(gd);

		panel.keyPressed(key(KeyEvent.VK_LEFT));
		panel.advance();
		panel.keyReleased(key(KeyEvent.VK_LEFT));
		// One tick with left held moves one column; releasing before the next tick stops a second
		// step.
		assertEquals(14, TrisGamePiece.leftColumn);

		panel.keyPressed(key(KeyEvent.VK_UP));
		panel.advance();
		panel.keyReleased(key(KeyEvent.VK_UP));
		assertEquals(1, TrisGamePiece.orientation);

		panel.keyPressed(key(KeyEvent.VK_DOWN));
		panel.advance();
		assertEquals(-1, TrisGamePiece.topRow);

		boolean landed = false;
		// Stops at the first occupied cell in row 19, the bottom row, or gives up after 40 ticks.
		for (int i = 0; i < 40 && !landed; ++i) {
			panel.advance();
			for (int j = 0; j < TrisGameBoard.BOARD_WIDTH; ++j)
				landed |= gd.getGameBoard().isOccupied(19, j);
		}
		assertTrue(landed);
	}

	/** Puts a falling piece at the given place and lets it land there. */
	static void land(TrisGamePiece p, int row, int col) {
		// State 1 is falling, and setLocation comes after it; one advance adds the piece to the
		// board only when the cells below are blocked.
		p.setState(1);
		p.setLocation(row, col);
		p.advance();
	}

	@Test
	public void fullRowFlashesThenVanishesAndRowsAboveDrop() {
		TrisGameData gd = new TrisGameData();
		TrisGameBoard board = gd.getGameBoard();
		TrisGameBoardPanel panel = new TrisGameBoardPanel(gd);

		land(new TrisGamePieceType3(board), 19, 11);	// rows 18-19, columns 0-1
		land(new TrisGamePieceType6(board), 20, 14);	// row 19, columns 2-5
		land(new TrisGamePieceType6(board), 20, 18);	// row 19, columns 6-9

		// The row is counted at once, but its cells stay on the board until the flasher finishes.
		assertTrue(TrisGameData.rowFlasher.isFlashing());
		assertEquals(1, gd.getLineCount());
		assertTrue(board.isOccupied(19, 9));
		// The flash runs to its end over these panel ticks, and only then are the rows removed.
		for (int i = 0; i < 11; ++i)
			panel.advance();

		assertFalse(TrisGameData.rowFlasher.isFlashing());
		// The O piece's row-18 cells in columns 0-1 dropped into row 19, so (19,0) is still set
		// while (19,2) and (18,0) are empty.
		assertTrue(board.isOccupied(19, 0));
		assertFalse(board.isOccupied(19, 2));
		assertFalse(board.isOccupied(18, 0));
		// 103 = three landed pieces at 1 point each + 100 for one line at level 1.
		assertEquals(103, gd.getScore());
	}

	@Test
	public void linesRaiseLevelScoreAndFallSpeed() throws Exception {
		TrisGameData gd = new TrisGameData();
		TrisScoringPanel panel = new TrisScoringPanel(gd);
		panel.advance();
		BufferedImage before = draw(panel);

		for (int i = 0; i < 20; ++i)
			gd.incrementLineCount();
		gd.scoreEvent(2);
		// 20 lines give level 3, since the level goes up by one every 10 lines from level 1. Two
		// lines at level 3 score 1200, where at level 1 they score 300.
		assertEquals(3, gd.getLevel());
		assertEquals(1200, gd.getScore());

		panel.advance();
		BufferedImage after = draw(panel);
		// These bands hold the score, line and level figures, so a change there means the panel
		// redrew them.
		assertTrue(differ(before, after, 195, 220));	// score
		assertTrue(differ(before, after, 270, 295));	// lines
		assertTrue(differ(before, after, 420, 445));	// level

		// level 3 falls one row every 658 ms instead of 1000
		TrisGamePiece piece = new TrisGamePieceType3(gd.getGameBoard());
		piece.setState(1);
		Thread.sleep(800);
		piece.advance();
		// 800 ms is past 658 but short of 1000, so the piece moves one row only because the level
		// is 3.
		assertEquals(-1, TrisGamePiece.topRow);
	}

	@Test
	public void previewShowsQueuedPieceAndStatisticsCountIt() {
		TrisGameData gd = new TrisGameData();
		TrisGameBoardPanel board = new TrisGameBoardPanel(gd);
		TrisPreviewPanel preview = new TrisPreviewPanel(gd);
		TrisStatisticsPanel stats = new TrisStatisticsPanel(gd);
		gd.resetGame();

		TrisGamePiece next = gd.getNextPiece();
		preview.advance();
		assertTrue(shows(draw(preview), next.getColor(), 520, 40, 600, 120));

		int type = next.getPieceNumber();
		BufferedImage before = draw(stats);
		board.keyPressed(key(KeyEvent.VK_DOWN));
		// Drops with down held until the statistics count the queued piece, for at most 60 ticks.
		for (int i = 0; i < 60 && gd.getPieceStats(type) == 0; ++i)
			board.advance();
		assertEquals(1, gd.getPieceStats(type));
		assertNotSame(next, gd.getNextPiece());
		// Each piece type has a 25-pixel band at 55 + 60 × type; type 2, for example, spans y 175
		// to 199.
		assertTrue(differ(before, draw(stats), 55 + 60 * type, 80 + 60 * type));

		preview.advance();
		assertTrue(shows(draw(preview), gd.getNextPiece().getColor(), 520, 40, 600, 120));
	}

	@Test
	public void pauseKeyStopsAndResumesAfterItsDelay() throws Exception {
		TrisGameBoardPanel panel = new TrisGameBoardPanel(new TrisGameData());
		panel.keyPressed(key(KeyEvent.VK_DOWN));

		panel.keyReleased(key(KeyEvent.VK_P));	// too soon after the start: ignored
		panel.advance();
		assertEquals(-1, TrisGamePiece.topRow);

		// 1010 ms is just over the panel's 1000 ms key delay, so this press pauses.
		Thread.sleep(1010);
		panel.keyReleased(key(KeyEvent.VK_P));
		panel.advance();
		assertEquals(-1, TrisGamePiece.topRow);
		// While paused, the board area is covered with the background colour.
		assertTrue(shows(draw(panel), TrisGameScreen.BACKGROUND_COLOR, 240, 40, 440, 440));

		panel.keyReleased(key(KeyEvent.VK_P));	// within the delay: still paused
		panel.advance();
		assertEquals(-1, TrisGamePiece.topRow);

		Thread.sleep(1010);
		panel.keyReleased(key(KeyEvent.VK_P));
		panel.advance();
		// The second press after a further delay resumes the game, so the piece falls again.
		assertTrue(TrisGamePiece.topRow > -1);
	}

	@Test
	public void gridKeyTogglesGridOnEmptyCells() {
		TrisGameBoardPanel panel = new TrisGameBoardPanel(new TrisGameData());
		// A pixel in the top-left empty cell of the board area.
		int off = draw(panel).getRGB(240, 40);

		panel.keyReleased(key(KeyEvent.VK_G));
		assertNotEquals(off, draw(panel).getRGB(240, 40));
		panel.keyReleased(key(KeyEvent.VK_G));
		assertEquals(off, draw(panel).getRGB(240, 40));
	}

	@Test
	public void stackAtTopEndsGameOnHighScoresScreen() throws Exception {
		TrisGameData gd = new TrisGameData();
		TrisScreenManager m = new TrisScreenManager(gd);
		m.mousePressed(click());
		// The board is 20 rows × 10 columns, so 200 random fills cover it.
		for (int i = 0; i < 200; ++i)
			gd.getGameBoard().randomFill();

		// Waits out the game's start wait so that the next ticks can detect the game end.
		Thread.sleep(3100);
		for (int i = 0; i < 10 && screen() instanceof TrisGameScreen; ++i)
			m.advance();
		assertTrue(screen() instanceof TrisHighScoresScreen);

		// a key released at once does not start the next game
		m.keyReleased(key(KeyEvent.VK_SPACE));
		assertTrue(screen() instanceof TrisHighScoresScreen);
	}

	@Test
	public void highScoresAreKeptInOrderAcrossRestart() {
		try {
			TrisGameData gd = new TrisGameData();
			// An empty list has a low score of 0.
			assertEquals(0, gd.getLowScore());
			gd.addHighScore("Ann", 50);
			gd.addHighScore("Bob", 70);

			// A fresh list reads HISCORES.DAT, so this checks that the saved order survives a
			// restart; empty slots hold score 0.
			TrisHighScoresList again = new TrisHighScoresList();
			assertEquals("Bob", again.getRecord(0).name);
			assertEquals(70, again.getRecord(0).score);
			assertEquals("Ann", again.getRecord(1).name);
			assertEquals(0, again.getRecord(2).score);
		} finally {
			new File("HISCORES.DAT").delete();
		}
	}

	@Test
	public void helpScreenRevealsControlsOneByOne() {
		TrisHelpScreen help = new TrisHelpScreen(new TrisGameData());
		// After 180 ticks the controls are shown up to Toggle Grid, and the 181st tick reveals
		// Quit.
		for (int i = 0; i < 180; ++i)
			help.advance();
		assertTrue(shows(draw(help), Color.green, 340, 335, 640, 355));	// Toggle Grid: G
		assertFalse(shows(draw(help), Color.green, 340, 370, 640, 395));

		help.advance();
		assertTrue(shows(draw(help), Color.green, 340, 370, 640, 395));	// Quit: Escape
	}

	@Test
	public void escapeOnTitleEndsProgram() {
		TrisGameData gd = new TrisGameData();
		TrisScreenManager m = new TrisScreenManager(gd);
		// The title screen uses TrisScreen.keyReleased, where Escape sets the program-over flag.
		m.keyReleased(key(KeyEvent.VK_ESCAPE));
		assertTrue(gd.isProgramOver());
	}

	@Test
	public void mainPrintsSavedHighScores() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			new TrisHighScoresList().addToList("Ann", 50);
			// Autoflush makes each printed line reach the buffer before System.out is restored.
			System.setOut(new PrintStream(buffer, true));
			TrisHighScoresList.main(new String[0]);
		} finally {
			System.setOut(out);
			new File("HISCORES.DAT").delete();
		}
		String[] lines = buffer.toString().split("\\R");
		// main prints all ten slots, and slots with no entry show as a dashed name with score 0.
		assertEquals(10, lines.length);
		assertEquals("Ann\t50", lines[0]);
		assertEquals("--------\t0", lines[9]);
	}

}
