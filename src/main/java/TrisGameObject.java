import java.awt.Graphics;

// abstract class for a game's object

public abstract class TrisGameObject {
	
	/**
	 * Called once per frame, before render.
	 */
	public abstract void advance();
	
	public abstract void render(Graphics g);
	
}
