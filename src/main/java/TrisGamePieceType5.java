/**
 * Builds the grid for a piece with four distinct orientations, each of four cells inside the
 * top-left 3x3. setupGrid reads the shared orientation that rotate() steps from 0 to 3, and
 * fillWithPattern applies the piece color.
 */
public class TrisGamePieceType5 extends TrisGamePiece
{
	public TrisGamePieceType5(TrisGameBoard gameBoard)
	{
		super(gameBoard);
		setupGrid();
	}
	

	public int getPieceNumber()
	{
		return 5;
	}	//	End of getPieceNumber()
	
	
	public void setupGrid()
	{
		int size = getSize();
		boolean pattern[][] = new boolean[size][size];
		blankOutPattern(pattern);
		
		// Each case writes all nine cells of the 3x3 block, so row 3 and column 3 keep the false
		// values set by blankOutPattern.
		switch (orientation)
		{
			//	....
			//	xxx.
			//	x...
			case 0:
				pattern[0][0] = false;
				pattern[0][1] = false;
				pattern[0][2] = false;
				pattern[1][0] = true;
				pattern[1][1] = true;
				pattern[1][2] = true;
				pattern[2][0] = true;
				pattern[2][1] = false;
				pattern[2][2] = false;
				break;
				
			//	xx..
			//	.x..
			//	.x..
			case 1:
				// This upright form uses columns 0 and 1, while case 3 uses columns 1 and 2, so
				// the occupied columns shift by one as the piece turns.
				pattern[0][0] = true;
				pattern[0][1] = true;
				pattern[0][2] = false;
				pattern[1][0] = false;
				pattern[1][1] = true;
				pattern[1][2] = false;
				pattern[2][0] = false;
				pattern[2][1] = true;
				pattern[2][2] = false;
				break;
				
			//	..x.
			//	xxx.
			//	....
			case 2:
				pattern[0][0] = false;
				pattern[0][1] = false;
				pattern[0][2] = true;
				pattern[1][0] = true;
				pattern[1][1] = true;
				pattern[1][2] = true;
				pattern[2][0] = false;
				pattern[2][1] = false;
				pattern[2][2] = false;
				break;

			//  .x..
			//  .x..
			//  .xx.
			case 3:
				pattern[0][0] = false;
				pattern[0][1] = true;
				pattern[0][2] = false;
				pattern[1][0] = false;
				pattern[1][1] = true;
				pattern[1][2] = false;
				pattern[2][0] = false;
				pattern[2][1] = true;
				pattern[2][2] = true;
				break;
				
		}	//	End switch orientation
		
		fillWithPattern(pattern);
		
	}	//	End of setupGrid()
	
}	//	End of class TrisGamePieceType5
