import java.awt.Color;

/**
 *	Game piece components get reduced to this basic structure for
 *	ease of handling.
 */
public class TrisGridSpace 
{
	/**
	 * Side of one cell in pixels. Pieces draw each cell one pixel smaller, leaving a gap between
	 * neighbours.
	 */
	public static final int BLOCK_SIZE = 20;
	private Color color;
	private boolean occupied = false;

	/**
	 *	Basic constructor marks the grid space black and blank.
	 */
	public TrisGridSpace()
	{
		// New spaces start black and empty. Pieces overwrite the colour with their own in
		// fillWithPattern().
		setColor(Color.black);
		setOccupied(false);
	}	//	End of constructor

	
	/**
	 *	Set grid space color.
	 */
	public void setColor(Color color)
	{
		this.color = color;
	}	//	End of setColor()
	
	
	/**
	 *	Set whether grid space is occupied by the game piece.
	 */
	public void setOccupied(boolean occupied)
	{
		this.occupied = occupied;
	}	//	End of setOccupied()

	
	/**
	 *	Get grid space color.
	 */
	public Color getColor()
	{
		return color;
	}	//	End of getColor()
	
	
	/**
	 *	Is the grid space occupied by the game piece?
	 */
	public boolean isOccupied()
	{
		return occupied;
	}	//	End of isOccupied()
	
}	//	End of class TrisGridSpace
