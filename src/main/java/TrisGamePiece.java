import java.awt.Color;
import java.awt.Graphics;

/**
 * Base for the seven piece shapes. topRow, leftColumn and orientation are static, so every piece
 * instance shares them, and building any piece resets them through initialize().
 */
public abstract class TrisGamePiece extends TrisGameObject
{
	//----------------------------------------------------------------------
	//	Constants
	//----------------------------------------------------------------------
	//	Number of different pieces in the game
	public static final int NUM_PIECE_TYPES = 7;

	//	Various states that the piece can be in
	protected static final int STATE_WAITING	= 0;
	protected static final int STATE_FALLING	= 1;
	protected static final int STATE_LANDING	= 2;

	//	Number of milliseconds to wait before falling down another grid space
	protected static final long DEFAULT_FALL_DELAY = 1000;
	
	//	Number of milliseconds that the piece must wait between movements
	protected static final long MOVE_DELAY = 80;
	protected static final long ROTATION_DELAY = 200;

	//	This keeps track of how many pieces have fallen
	//	(a piece goes from STATE_WAITING to STATE_FALLING then PIECE_COUNT++)
	public static int PIECE_COUNT = -1;


	//	The orientations that this piece type can have (0, 1, 2, 3)
	protected static int orientation;


	//----------------------------------------------------------------------
	//	Instance variables
	//----------------------------------------------------------------------
	//	Other components of the game
	private TrisGameBoard gameBoard;

	
	//	Current state of the piece (waiting, falling or landing)
	protected int state;

	//	These determine where the piece is on the screen
	protected static int topRow,
						 leftColumn;

	//	Game pieces consist of 4x4 configurations
	private int size = 4;
	private Color color;

	//	Different pieces are represented by different boolean values in the grid
	protected TrisGridSpace[][] grid;

	
	//	These keep track of what direction the piece is moving in
	protected volatile boolean movingRight = false,
					  movingLeft = false,
					  dropping = false,
					  rotating = false;

	//	These store the last time a timed action occurred w/ this piece
	private long lastRotationTime,
				 lastMoveTime,
				 lastFallTime;

	//	At what speed should the piece drop?
	private static long fallDelay = DEFAULT_FALL_DELAY;


	//----------------------------------------------------------------------
	//	Constructors
	//----------------------------------------------------------------------
	//	Basic constructor:
	public TrisGamePiece(TrisGameBoard gameBoard)
	{
		this.gameBoard = gameBoard;
		// The colour must exist before initialize(), because setupGrid() copies it into every grid
		// space.
		chooseColor();
		initialize();
	}	//	End of constructor


	//----------------------------------------------------------------------
	//	Other methods
	//----------------------------------------------------------------------
	//	Speed up the fall
	public static void speedUpFall(int level)
	{
		// Each call multiplies the delay by (1 - 0.075 * level) and truncates the result to a
		// long, and the effect compounds across calls. Example: level 2 from 1000 ms gives 1000 -
		// 150 = 850 ms.
		fallDelay -= fallDelay * (level * 0.075);
	}

	//	Set the game piece speed to the default
	public static void resetFallDelay()
	{
		fallDelay = DEFAULT_FALL_DELAY;
	}

	//	Place the game piece at the top of the screen
	//		The left column it sits in depends on the piece size
	public void initialize()
	{
		// Start two rows above the screen origin. With size 4 the left column is 17 - 2 = 15,
		// which the 12-column board offset maps to board column 3.
		topRow = -2;
		leftColumn = 17 - (getSize() / 2);

		//	Reset the grid and set the orientation
		grid = new TrisGridSpace[size][size];
		orientation = 0;
		// The first automatic fall comes one full fall delay after the piece is set up.
		lastFallTime = System.currentTimeMillis();
		
		//	When a new piece is created, it enters the waiting state
		state = STATE_WAITING;

		// setupGrid() is abstract and runs here before the subclass constructor body. It reads
		// orientation, so orientation must be reset first.
		setupGrid();
	}	//	End of initialize()


	//	Set location.  Checks will need to be made for this!
	public void setLocation(int row, int col)
	{
		topRow = row;
		leftColumn = col;
	}	//	End of setLocation()

	public void setState(int state)
	{
		// Every call with STATE_FALLING adds one to PIECE_COUNT, even if the piece was already
		// falling. The count starts at -1, so the first falling piece makes it 0.
		this.state = state;

		//	If setting to falling state, increment piece count
		if (STATE_FALLING == state)
			++PIECE_COUNT;
	}	//	End of setState()
	
	//	Draws the game piece at its current location
	public void render(Graphics g)
	{
		int xcoord, ycoord;

		//	Set the y coordinate to start drawing
		ycoord = topRow * TrisGridSpace.BLOCK_SIZE;

		for (int row = 0; row < size; ++row)
		{
			//	Set the x coordinate to start drawing
			xcoord = leftColumn * TrisGridSpace.BLOCK_SIZE;

			for (int col = 0; col < size; ++col)
			{
				// Screen cell (topRow + row, leftColumn + col) maps to board cell (row - 2, col -
				// 12). Falling cells outside the board are hidden; a waiting piece draws all its
				// cells.
				if ( (true == grid[row][col].isOccupied()) &&
					 ( (true == gameBoard.isInBounds(topRow + row - TrisGameBoardPanel.TOP,
													 leftColumn + col - TrisGameBoardPanel.LEFT)) ||
					 ( STATE_WAITING == state) ))
				{
					g.setColor( color);
					g.fill3DRect( xcoord, ycoord, TrisGridSpace.BLOCK_SIZE - 1,
								  	TrisGridSpace.BLOCK_SIZE - 1, true);
				}

				//	Adjust the x coordinate
				xcoord += TrisGridSpace.BLOCK_SIZE;
			}	//	End third for

			//	Adjust the y coordinate
			ycoord += TrisGridSpace.BLOCK_SIZE;
		}	//	End second for

	}	//	End of render()


	//	Draw a static image of the game piece at the given grid offset
	public void drawStaticImage(Graphics g, int yOffset, int xOffset)
	{
		//	Remember location data
		int row = topRow,
			col = leftColumn,
			orient = orientation;

		//	Draw the piece in a set orientation
		orientation = 0;
		// setupGrid() builds from orientation, so orientation is forced to 0 first. The shared
		// position and orientation fields are restored afterwards.
		setupGrid();

		for (int y = 0; y < size; ++y)
			for (int x = 0; x < size; ++x)
				if (true == grid[y][x].isOccupied())
				{
	                                g.setColor(color);
	                                g.fill3DRect( (xOffset + x) * TrisGridSpace.BLOCK_SIZE,
	                                               (yOffset + y) * TrisGridSpace.BLOCK_SIZE,
	                                               TrisGridSpace.BLOCK_SIZE - 1,
	                                               TrisGridSpace.BLOCK_SIZE - 1,
	                                               true);
				}

		//	Restore location data
		topRow = row;
		leftColumn = col;
		orientation = orient;

	}	//	End of drawStaticImage()


	//	Move game piece one space down
	public void advance()
	{
		// Input moves are applied before gravity in the same tick. When the piece can no longer
		// fall it goes onto the board at once, before rows and game over are checked, so the row
		// check sees its cells.
		switch (state)
		{
			//	If the piece is falling, make checks for movement
			case STATE_FALLING:
			
				//	Move as necessary:
				//		Human intervention
				if (true == movingRight)
					moveRight();
				if (true == movingLeft)
					moveLeft();
				if (true == dropping)
					drop();
				if (true == rotating)
					rotate();

				//	If alloted time has passed, drop the piece
				//	If the piece can't drop, it enters the landing state
				long currentMillis = System.currentTimeMillis();

				if (true == canFall())
				{
					// At most one row per call, however long the wait was.
					if (currentMillis - lastFallTime >= fallDelay)
					{
						++topRow;
						lastFallTime = currentMillis;
					}
				}
				else
				{
					//	Add the piece's occupied spaces to the board
					gameBoard.addToBoard(this, topRow, leftColumn);

					//	Check for cleared rows
					gameBoard.checkRows();

					//	Check for game over
					gameBoard.checkGameOver();

					//	Signify that the piece is now landing
					state = STATE_LANDING;

				}	//	End else (this piece can't fall)

				break;


			//	If the piece is waiting to fall, do nothing
			case STATE_WAITING:
			//	If the piece is landing, do nothing
			case STATE_LANDING:
				//	Do nothing
				break;

		}	//	End switch

	}	//	End of advance()


	//	Move right if possible
	public void moveRight()
	{
		//	Do nothing if the requisite delay hasn't passed
		if (System.currentTimeMillis() - lastMoveTime < MOVE_DELAY)
			return;
		
		// moveLeft and moveRight share lastMoveTime, so the 80 ms wait covers both directions. A
		// blocked move does not restart it.
		if (canMoveTo(topRow, leftColumn + 1))
		{
			++leftColumn;
			lastMoveTime = System.currentTimeMillis();
		}
	}	//	End of moveRight()


	//	Move left if possible
	public void moveLeft()
	{
		//	Do nothing if the requisite delay hasn't passed
		if (System.currentTimeMillis() - lastMoveTime < MOVE_DELAY)
			return;

		if (canMoveTo(topRow, leftColumn - 1))
		{
			--leftColumn;
			lastMoveTime = System.currentTimeMillis();
		}
	}	//	End of moveLeft()

	
	//	Rotate the piece if possible
	public void rotate()
	{
		//	Do nothing if the requisite delay hasn't passed
		if (System.currentTimeMillis() - lastRotationTime < ROTATION_DELAY)
			return;

		// The new orientation's grid is built in place and tested at the current position. On a
		// collision the old grid is rebuilt, and the rotation timer restarts even when the turn
		// fails.
		int oldOrientation = orientation;

		//	Find the new orientation
		++orientation;
		if (orientation > 3)
			orientation = 0;

		setupGrid();

		//	If the piece couldn't rotate, switch back
		if (false == canMoveTo(topRow, leftColumn))
		{
			orientation = oldOrientation;
			setupGrid();
		}

		lastRotationTime = System.currentTimeMillis();		
	}	//	End of rotate()


	//	Quickly drop the piece
	public void drop()
	{
		int numRowsToFall = 0;

		// The loop runs numRowsToFall + 1 = 1 time, so each call drops at most one row and, unlike
		// moves, waits for no delay.
		for (int i = 0; i < numRowsToFall + 1; ++i)
		{
			if (true == canFall())
				++topRow;
		}

	}	//	End of drop()


	//	Get size of game piece
	public int getSize()
	{
		return size;
	}	//	End of getSize()

	public int getState()
	{
		return state;
	}	//	End of getState()


	//	Get color of game piece
	public Color getColor()
	{
		return color;
	}	//	End of getColor()
	
	
	//	Is highlighted game piece grid location occupied by a portion of the
	//	game piece or not?
	public boolean isOccupied(int row, int col)
	{
		boolean ret = false;

		// An index outside the piece grid ends the whole program after printing the row, column
		// and trace.
		try
		{
			ret = grid[row][col].isOccupied();
		}
		catch (ArrayIndexOutOfBoundsException aioobe)
		{
			System.err.println("EXCEPTION:  TrisGamePiece.isOccupied() -- Array index out of bounds");
			System.err.println("\tPiece grid space:  " + row + ", " + col);
			System.err.println("\tException message:  " + aioobe.getMessage());
			System.err.println("\tStack trace:");
			aioobe.printStackTrace();
			System.exit(1);
		}

		return ret;
	}	//	End of isOccupied()
	

	//	Abstract methods
	public abstract void setupGrid();
	public abstract int getPieceNumber();


	//	Fill all (4) rows with the pattern passed in as a parameter
	protected void fillWithPattern(boolean pattern[][])
	{
		for (int row = 0; row < size; ++row)
			for (int col = 0; col < size; ++col)
			{
				try
				{
					// Every grid space is replaced. pattern must be at least size by size, and the
					// piece colour must already be chosen.
					grid[row][col] = new TrisGridSpace();
					grid[row][col].setOccupied(pattern[row][col]);
					grid[row][col].setColor(color);
				}
				catch (ArrayIndexOutOfBoundsException aioobe)
				{
					System.err.println("EXCEPTION:  TrisGamePiece.fillWithPattern() -- Array index out of bounds");
					System.err.println("\tPiece grid space:  " + row + ", " + col);
					System.err.println("\tException message:  " + aioobe.getMessage());
					System.err.println("\tStack trace:  \n");
					aioobe.printStackTrace();
					System.exit(1);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					System.exit(1);
				}
			}

	}	//	End of fillWithPattern()


	//	Set all occupied locations to false
	protected void blankOutPattern(boolean pattern[][])
	{
		for (int y = 0; y < size; ++y)
			for (int x = 0; x < size; ++x)
				pattern[y][x] = false;

	}	//	End of blankOutPattern()


	//	Chooses a random color for this piece
	protected void chooseColor()
	{
		// Each channel is 50 plus 0 to 199, so it lies between 50 and 249.
		int r, g, b;

		//	Choose random RGB values
		r = 50 + (int) (Math.random() * 200);
		g = 50 + (int) (Math.random() * 200);
		b = 50 + (int) (Math.random() * 200);

		//	Create the new Color object
		color = new Color( r, g, b);

	}	//	End of chooseColor()


	//	Can the game piece fall down another space?
	private boolean canFall()
	{
		//	Starts out as true, toggles false if necessary
		boolean ret = true;

		// While topRow is 0 or less the piece always counts as able to fall, with no board check.
		// Otherwise each occupied cell is tested one row lower, using the same -2 row and -12
		// column offset as render().
		if (topRow > 0)
			for (int row = 0; row < size; ++row)
			{
				for (int col = 0; col < size; ++col)
					if (true == isOccupied(row, col))
					{
						if (true == gameBoard.isOccupied(topRow + row + 1 - TrisGameBoardPanel.TOP,
														 leftColumn + col - TrisGameBoardPanel.LEFT))
							ret = false;
					}
			}
		else
			ret = true;


		return ret;
	}	//	End of canFall()


	//	Could the game piece move to the row and column passed in as parameters?
	private boolean canMoveTo(int row, int col)
	{
		// Tests the current grid at (row, col) with the same board offset. Every occupied cell
		// must be free, and there is no early exit.
		boolean ret = true;

		for (int r = 0; r < size; ++r)
		{
			for (int c = 0; c < size; ++c)
				if (true == isOccupied(r, c))
				{
					if (true == gameBoard.isOccupied(row + r - TrisGameBoardPanel.TOP, col + c - TrisGameBoardPanel.LEFT))
						ret = false;
				}
		}

		return ret;
	}	//	End of canMoveTo()

}	//	End of class TrisGamePiece
