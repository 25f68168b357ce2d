/*
 * Runs the fixed-rate game loop: each pass advances and then renders the screen manager, then
 * sleeps for whatever remains of the ANIMATION_DELAY frame budget, repeating until the shared game
 * data reports the program over. Key and mouse events pass straight through to the screen manager.
 */
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class TrisGame {

	private TrisScreenManager screenManager;

	private TrisGameData gameData = new TrisGameData();

	/**
	 * Game class contains game data, which is created in this method.
	 */
	public TrisGame() {
		screenManager = new TrisScreenManager(gameData);
		TrisScreenManager.setScreen(TrisScreenManager.TITLE_SCREEN);
	}

	public void run() {
		
		long beginTime, endTime, sleepTime;

		// main game loop
		while (!gameData.isProgramOver()) {
			
			beginTime = System.currentTimeMillis();
			
			screenManager.advance();
			screenManager.render();
			
			endTime = System.currentTimeMillis();
			sleepTime = calculateSleepTime(beginTime, endTime);
			
			try {
				Thread.sleep(sleepTime);
			} catch (InterruptedException ie) {
			}

		}

	}
	
	/**
	 * Returns the unused part of the frame budget, clamped at zero; with a 30 ms delay, a 12 ms
	 * frame sleeps 18 ms and a 45 ms frame sleeps 0 instead of -15.
	 */
	private long calculateSleepTime(long beginTime, long endTime) {
		
		long sleepTime;
		
		// Thread.sleep() does not accept negative numbers
		sleepTime = TrisGameData.ANIMATION_DELAY - (endTime - beginTime);
		if (sleepTime < 0) sleepTime = 0;
		
		return sleepTime;
	}
	
	public void keyTyped(KeyEvent e) {
		screenManager.keyTyped(e);
	}

	
	public void keyPressed(KeyEvent e) {
		screenManager.keyPressed(e);
	}

	
	public void keyReleased(KeyEvent e) {
		screenManager.keyReleased(e);
	}

	
	public void mousePressed(MouseEvent e) {
		screenManager.mousePressed(e);
	}
	
	public void mouseReleased(MouseEvent e) {
		screenManager.mouseReleased(e);
	}
	
	
	public void mouseClicked(MouseEvent e) {
		screenManager.mouseClicked(e);
	}
	
}
