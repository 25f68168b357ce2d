/**
 * Builds the grid for the straight four-cell piece, the only shape that reaches row 3 and column
 * 3. Orientations 0 and 2 share one layout and 1 and 3 share the other.
 */
public class TrisGamePieceType6 extends TrisGamePiece
{
	public TrisGamePieceType6(TrisGameBoard gameBoard)
	{
		super(gameBoard);
		setupGrid();
	}
	

	public int getPieceNumber()
	{
		return 6;
	}	//	End of getPieceNumber()
	
	
	public void setupGrid()
	{
		int size = getSize();
		boolean pattern[][] = new boolean[size][size];
		blankOutPattern(pattern);
		
		switch (orientation)
		{
			//	....
			//	xxxx
			//	....
			//	....
			case 0:
			case 2:
				// Only the four cells of row 1 are set; every other cell stays false from
				// blankOutPattern.
				pattern[1][0] = true;
				pattern[1][1] = true;
				pattern[1][2] = true;
				pattern[1][3] = true;
				break;


			//  .x..
			//  .x..
			//  .x..
			//  .x..
			case 1:
			case 3:
				// The vertical layout fills column 1 in rows 0 to 3, so a rotation swaps row 1 for
				// column 1, and the two share only cell (1,1).
				pattern[0][0] = false;
				pattern[0][1] = true;
				pattern[0][2] = false;
				pattern[0][3] = false;
				pattern[1][0] = false;
				pattern[1][1] = true;
				pattern[1][2] = false;
				pattern[1][3] = false;
				pattern[2][0] = false;
				pattern[2][1] = true;
				pattern[2][2] = false;
				pattern[2][3] = false;
				pattern[3][0] = false;
				pattern[3][1] = true;
				pattern[3][2] = false;
				pattern[3][3] = false;
				break;
				
		}	//	End switch orientation
		
		fillWithPattern(pattern);
		
	}	//	End of setupGrid()
	
}	//	End of class TrisGamePieceType6
