/**
 * Every orientation gives the same 2x2 block in the middle of the grid, so turning never changes
 * the occupied cells.
 */
public class TrisGamePieceType3 extends TrisGamePiece
{
	public TrisGamePieceType3(TrisGameBoard gameBoard)
	{
		super(gameBoard);
		setupGrid();
	}
	

	public int getPieceNumber()
	{
		return 3;
	}	//	End of getPieceNumber()
	
	
	public void setupGrid()
	{
		int size = getSize();
		boolean pattern[][] = new boolean[size][size];
		blankOutPattern(pattern);
		
		switch (orientation)
		{
			case 0:
			case 1:
			case 2:
			case 3:
				pattern[1][1] = true;
				pattern[1][2] = true;
				pattern[2][1] = true;
				pattern[2][2] = true;
				break;
				
		}	//	End switch orientation
		
		fillWithPattern(pattern);
		
	}	//	End of setupGrid()
	
}	//	End of class TrisGamePieceType3
