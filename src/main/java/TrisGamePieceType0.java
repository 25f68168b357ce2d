/**
 * T shape: three cells in a line plus one beside the middle. Every orientation stays in the
 * top-left 3x3 of the 4x4 grid and turns about cell [1][1].
 */
public class TrisGamePieceType0 extends TrisGamePiece
{
	public TrisGamePieceType0(TrisGameBoard gameBoard)
	{
		super(gameBoard);
		// The superclass constructor already built this grid once. Orientation is still 0 here, so
		// this rebuilds the same shape.
		setupGrid();
	}	//	End of constructor

	
	public int getPieceNumber()
	{
		return 0;
	}	//	End of getPieceNumber()
		
	
	public void setupGrid()
	{
		int size = getSize();
		boolean pattern[][] = new boolean[size][size];
		blankOutPattern(pattern);
		
		// orientation is static and shared by all pieces. A value outside 0 to 3 leaves every cell
		// empty.
		switch (orientation)
		{
			//	Flat side up
			case 0:
				pattern[0][0] = false;
				pattern[0][1] = false;
				pattern[0][2] = false;
				pattern[1][0] = true;
				pattern[1][1] = true;
				pattern[1][2] = true;
				pattern[2][0] = false;
				pattern[2][1] = true;
				pattern[2][2] = false;
				break;
				
			//	Flat side out to right
			case 1:
				pattern[0][0] = false;
				pattern[0][1] = true;
				pattern[0][2] = false;
				pattern[1][0] = true;
				pattern[1][1] = true;
				pattern[1][2] = false;
				pattern[2][0] = false;
				pattern[2][1] = true;
				pattern[2][2] = false;
				break;
				
			//	Flat side down
			case 2:
				pattern[0][0] = false;
				pattern[0][1] = true;
				pattern[0][2] = false;
				pattern[1][0] = true;
				pattern[1][1] = true;
				pattern[1][2] = true;
				pattern[2][0] = false;
				pattern[2][1] = false;
				pattern[2][2] = false;
				break;
				
			//	Flat side out to left
			case 3:
				pattern[0][0] = false;
				pattern[0][1] = true;
				pattern[0][2] = false;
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

}	//	End of class TrisGamePieceType0
