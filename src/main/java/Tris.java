import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

/**
 * This is the main class of TETRIS.
 * 
 * It sets up the monitor for fullscreen exclusive mode and kicks off the 
 * game loop.
 */
public class Tris extends JFrame {

	private TrisGame game;

	/**
	 * The constructor does not return until the game loop ends, because run() is called from it.
	 * Listeners are attached only after the game exists, since they forward events through this
	 * frame to the game.
	 */
	public Tris() {

		// set fullscreen mode
		MHDisplayModeChooser.setFullScreenWindow(this);

		game = new TrisGame();

		// add the keyboard listener
		MHDisplayModeChooser.getCanvas().addKeyListener(new TrisKeyListener(this));
		// add the mouse listener
		MHDisplayModeChooser.getCanvas().addMouseListener(new TrisMouseListener(this));

		// requests focus so that key and mouse listener works properly
		MHDisplayModeChooser.getCanvas().requestFocus();

		// start the game loop
		game.run();

	}

	// event handling methods
	
	public void keyTyped(KeyEvent e) {
		game.keyTyped(e);
	}

	
	public void keyPressed(KeyEvent e) {
		game.keyPressed(e);
	}

	
	public void keyReleased(KeyEvent e) {
		game.keyReleased(e);
	}
	
	
	public void mousePressed(MouseEvent e) {
		game.mousePressed(e);
	}
	
	
	public void mouseReleased(MouseEvent e) {
		game.mouseReleased(e);
	}
	
	
	public void mouseClicked(MouseEvent e) {
		game.mouseClicked(e);
	}

	
	/**
	 * Entry point of program.
	 * 
	 * Simply creates an instance of the Tris class.
	 */
	public static void main(String[] args) {

		// Reached only after the game loop has finished.
		new Tris();

		System.exit(0);
	}

}
