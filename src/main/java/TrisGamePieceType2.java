/**
 * Builds the grid for a four-cell piece with only two distinct shapes. Orientations 0 and 2 map to
 * one shape and 1 and 3 to the other, so each rotate() step toggles between them.
 */
public class TrisGamePieceType2 extends TrisGamePiece
{
	public TrisGamePieceType2(TrisGameBoard gameBoard)
	{
		super(gameBoard);
		setupGrid();
	}
	

	public int getPieceNumber()
	{
		return 2;
	}	//	End of getPieceNumber()
	
	
	public void setupGrid()
	{
		int size = getSize();
		boolean pattern[][] = new boolean[size][size];
		blankOutPattern(pattern);
		
		switch (orientation)
		{
			// Sets cells (1,0),(1,1),(2,1),(2,2); row 3 and column 3 stay false from
			// blankOutPattern.
			case 0:
			case 2:
				pattern[0][0] = false;
				pattern[0][1] = false;
				pattern[0][2] = false;
				pattern[1][0] = true;
				pattern[1][1] = true;
				pattern[1][2] = false;
				pattern[2][0] = false;
				pattern[2][1] = true;
				pattern[2][2] = true;
				break;
				
			case 1:
			case 3:
				pattern[0][0] = false;
				pattern[0][1] = false;
				pattern[0][2] = true;
				pattern[1][0] = false;
				pattern[1][1] = true;
				pattern[1][2] = true;
				pattern[2][0] = false;
				pattern[2][1] = true;
				pattern[2][2] = false;
				break;
				
		}	//	End switch orientation
		
		fillWithPattern(pattern);
		
	}	//	End of setupGrid()
	
}	//	End of class TrisGamePieceType2
