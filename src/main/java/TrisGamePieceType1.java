/**
 * Builds the 4x4 occupancy grid for a four-cell piece with four distinct orientations. setupGrid
 * clears a pattern, sets the cells for the current orientation and passes it to fillWithPattern,
 * which copies it into the grid in the piece's color. The base class calls setupGrid from
 * initialize and again on each rotate() step.
 */
public class TrisGamePieceType1 extends TrisGamePiece
{
	public TrisGamePieceType1(TrisGameBoard gameBoard)
	{
		super(gameBoard);
		// Rebuilds the grid after the base constructor, using the value the shared orientation
		// holds at this point.
		setupGrid();
	}

	public int getPieceNumber()
	{
		return 1;
	}
	
	public void setupGrid()
	{
		int size = getSize();
		boolean pattern[][] = new boolean[size][size];
		blankOutPattern(pattern);
		
		// orientation is static and shared by every piece; rotate() steps it from 0 to 3 and wraps
		// back to 0.
		switch (orientation)
		{
			//	Facing left
			case 0:
				pattern[0][0] = false;
				pattern[0][1] = false;
				pattern[0][2] = false;
				pattern[1][0] = true;
				pattern[1][1] = true;
				pattern[1][2] = true;
				pattern[2][0] = false;
				pattern[2][1] = false;
				pattern[2][2] = true;
				break;
				
			//	Facing up
			case 1:
				pattern[0][0] = false;
				pattern[0][1] = true;
				pattern[0][2] = false;
				pattern[1][0] = false;
				pattern[1][1] = true;
				pattern[1][2] = false;
				pattern[2][0] = true;
				pattern[2][1] = true;
				pattern[2][2] = false;
				break;
				
			//	Facing right
			case 2:
				pattern[0][0] = true;
				pattern[0][1] = false;
				pattern[0][2] = false;
				pattern[1][0] = true;
				pattern[1][1] = true;
				pattern[1][2] = true;
				pattern[2][0] = false;
				pattern[2][1] = false;
				pattern[2][2] = false;
				break;
			
			//	Facing down
			case 3:
				pattern[0][0] = false;
				pattern[0][1] = true;
				pattern[0][2] = true;
				pattern[1][0] = false;
				pattern[1][1] = true;
				pattern[1][2] = false;
				pattern[2][0] = false;
				pattern[2][1] = true;
				pattern[2][2] = false;
				break;
				
		}	//	End switch
		
		fillWithPattern(pattern);
		
	}	//	End of setupGrid()

}	//	End of class TrisGamePieceType1
