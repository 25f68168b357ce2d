import java.awt.Color;
import java.awt.Graphics;

/**
 * This class contains the logic for the board that contains the bricks once they have landed.
 */
public class TrisGameBoard extends TrisGameObject  {

	public static final int BOARD_WIDTH = 10;
	public static final int BOARD_HEIGHT = 20;
	
	
	/**
	 * Static, so constructing another board replaces the grid seen by every instance.
	 */
	private static TrisGridSpace[][] board;
	
	private TrisGameData gameData;
	
	private boolean[] rowFlags = new boolean[BOARD_HEIGHT];
	
	private boolean boardFull = false;
	
	private boolean gridOn = false;
	
	public TrisGameBoard(TrisGameData newGameData) {
		
		gameData = newGameData;
		
		// Indexed [row][column], where row 0 is the top and BOARD_HEIGHT-1 is the bottom.
		board = new TrisGridSpace[BOARD_HEIGHT][BOARD_WIDTH]; 
		
		for (int i = 0; i < BOARD_HEIGHT; ++i) {
			for (int j = 0; j < BOARD_WIDTH; ++j) {
				board[i][j] = new TrisGridSpace();
				board[i][j].setOccupied(false);
			}
			
			rowFlags[i] = false;
		}
	}
	
	public void advance() {
		
	}
	
	/**
	 * Checks if the top row of the board is occupied.  
	 * Returns true if it is, because a new piece couldn't be placed into the top row.
	 */
	public boolean checkGameOver() {
		
		boolean gameOver = false;
		
		for (int i = 0; i < BOARD_WIDTH; ++i) {
			
			if (board[0][i].isOccupied()) gameOver = true;
		}
		
		return gameOver;
	}
	
	/**
	 * Fills exactly one empty cell per call. It starts at the bottom row and snakes upward: even
	 * rows go right to left, odd rows go left to right. When no empty cell is left, it sets
	 * boardFull instead.
	 */
	public void randomFill() {
		
		int i, j;
		boolean spaceFound = false;
		int r, g, b;
		
		// scan from the bottom step up in rows
		for (i = BOARD_HEIGHT-1; i >= 0 && !spaceFound; --i) {
			
			// going to even rows scan right to left
			if (i % 2 == 0) {

				// check each cell in the row for an empty slot
				for (j = BOARD_WIDTH-1; j >= 0 && !spaceFound; --j) {

					// if the current space is not occupied, fill it
					if (!isOccupied(i, j)) {

						// Each component falls in 0..254, because the random factor is below 1.
						r = (int) (Math.random() * 255);
						g = (int) (Math.random() * 255);
						b = (int) (Math.random() * 255);

						board[i][j].setOccupied(true);
						board[i][j].setColor(new Color(r, g, b));

						spaceFound = true;
					}

				}

			}

			// otherwise scan left to right
			else {

				// check each cell in the row for an empty slot
				for (j = 0; j < BOARD_WIDTH && !spaceFound; ++j) {

					// if the current space is not occupied, fill it
					if (!isOccupied(i, j)) {

						r = (int) (Math.random() * 255);
						g = (int) (Math.random() * 255);
						b = (int) (Math.random() * 255);

						board[i][j].setOccupied(true);
						board[i][j].setColor(new Color(r, g, b));

						spaceFound = true;
					}

				}

			}
		}
		
		if (!spaceFound) boardFull = true;
	}

	public boolean isBoardFull() {
		return boardFull;
	}
	
	/**
	 * Cells below the board or beside it count as occupied, acting as floor and walls. Cells above
	 * the top count as empty, so a piece can sit partly above the board.
	 */
	public boolean isOccupied(int i, int j) {
		
		boolean occupied = false;
		
		try {
		
			// check if attempting to access OOB slot on board
			if (i >= BOARD_HEIGHT || j >= BOARD_WIDTH || j < 0) {
				occupied = true;
			}
			
			// spaces above the board count as empty
			else if (i < 0) {
				occupied = false;
			}
			
			else {
				occupied = board[i][j].isOccupied();
			}
			
		} 
		catch (ArrayIndexOutOfBoundsException e) {
			
			System.err.println("ERROR:  TrisGameBoard.isOccupied() -- Array index out of bounds");
			System.err.println("\tBoard space:     " + i + ", " + j);
			System.err.println("\tException message:  " + e.getMessage());
			
			System.exit(1);
		}
		
		return occupied;
	}
	
	public Color getColor(int i, int j) {
		return board[i][j].getColor();
	}
	
	/**
	 * Awards the landing point before copying the piece's occupied cells onto the board. Cells
	 * that fall outside the board are dropped.
	 */
	public void addToBoard(TrisGamePiece gp, int row, int column) {
		
		int i = 0, j = 0;

		try {
			
			// add a point to user score every time a piece lands
			gameData.scoreEvent(TrisGameData.SCORE_EVENT_PIECE_LANDED);
			
			// go through the piece grid checking occupied spaces, place them on board if in bounds
			for (i = 0; i < gp.getSize(); ++i) {
				for (j = 0; j < gp.getSize(); ++j) {

					// if piece[i][j] occupied, highlight matching board space
					if (gp.isOccupied(i, j)) {

						// Converts panel coordinates to board indices. For example, row 5 with i 1
						// gives 5+1-2 = 4, and column 14 with j 0 gives 14-12 = 2.
						int boardRow = row + i - TrisGameBoardPanel.TOP;
						int boardColumn = column + j - TrisGameBoardPanel.LEFT;

						if (isInBounds(boardRow, boardColumn)) {
							board[boardRow][boardColumn].setOccupied(true);
							board[boardRow][boardColumn].setColor(gp.getColor());
						}

					}
				}
			}
			
		}
		catch (ArrayIndexOutOfBoundsException e) {
			
			System.err.println("EXCEPTION:  TrisGameBoard.addToBoard() -- Array index out of bounds");
			System.err.println("\tBoard space:  " + (row + i) + ", " + (column + j));
			System.err.println("\tPiece space:  " + (i) + ", " + (j));
			System.err.println("\tException message:  " + e.getMessage());
			
			System.exit(1);
		}
		
	}
	
	/**
	 * Checks for full rows and flags them for removal, awarding the player points.
	 */
	public void checkRows() {
		
		int lineCount = 0;
		
		// check each row on the board (from top down)
		for (int i = 0; i < BOARD_HEIGHT; ++i) {
			
			// if the row is complete
			if (checkRow(i)) {
				
				// increment line counter
				gameData.incrementLineCount();
				
				// start overall row flashing
				gameData.rowFlasher.flashRow(i);
				
				// set row flag for deletion once flashing has ended
				rowFlags[i] = true;
				
				++lineCount;
			}
		}
		
		// Ten frames per cleared row; for example, 3 rows flash for 30. A count of 0 makes
		// scoreEvent add nothing.
		gameData.rowFlasher.setFlashDuration(lineCount * 10);
		gameData.scoreEvent(lineCount);
	}
	
	/**
	 * Removes rows with flags set.
	 * 
	 * This method exists because the rows need to stay intact while they are flashing.
	 */
	public void removeRows() {
		
		int row = 0;

		for (row = 0; row < BOARD_HEIGHT; ++row) {
			
			// check for toggled flag
			if (rowFlags[row]) {
				
				// remove if row flag true
				removeRow(row);
				
				// reset row status
				rowFlags[row] = false;
			}
		}
	}
	
	// returns true if row i is complete
	private boolean checkRow(int i) {
		
		boolean complete = true;
		
		// check all cells in row i
		for (int j = 0; j < BOARD_WIDTH; ++j) {
			
			// if any space in row i is unfilled, return false
			if (!board[i][j].isOccupied()) {
				complete = false;
			}
		}
		
		return complete;
	}
	
	/**
	 * Cells sit on a 20 px pitch and are drawn 19 px wide, leaving a 1 px gap. For example, row 2,
	 * column 3 is drawn at x 300, y 80.
	 */
	public void render(Graphics g) {
		
		// set drawing origin
		final int OFFSET_X = 240;
		final int OFFSET_Y = 40;
		
		int i, j;
		
		for (i = 0; i < BOARD_HEIGHT; ++i) {
			for (j = 0; j < BOARD_WIDTH; ++j) {
				
				if (board[i][j].isOccupied()) {
					
					g.setColor(board[i][j].getColor());
					g.fill3DRect(OFFSET_X + j*TrisGridSpace.BLOCK_SIZE, OFFSET_Y + i*TrisGridSpace.BLOCK_SIZE,
						TrisGridSpace.BLOCK_SIZE - 1, TrisGridSpace.BLOCK_SIZE - 1, true);
				}
				
				// if grid is on
				else if (gridOn) {
					
					g.setColor(Color.darkGray);
					g.draw3DRect(OFFSET_X + j*TrisGridSpace.BLOCK_SIZE, OFFSET_Y + i*TrisGridSpace.BLOCK_SIZE,
						TrisGridSpace.BLOCK_SIZE - 1, TrisGridSpace.BLOCK_SIZE - 1, false);
				}
				
			}
		}
		
	}
	
	public void toggleGrid() {
		gridOn = !gridOn;
	}
	
	// only called by TrisGameBoard.removeRows(), once the flashing has ended
	private void removeRow(int row) {
		
		// remove specified row R
		for (int i = row; i > 0; --i) {
			
			// copying R-1 can be treated as erasing row R
			for (int j = 0; j < BOARD_WIDTH; ++j) {
			
				// copy row R-1 to R, this works according to the assumption:  R' = R-1
				board[i][j].setColor(board[i-1][j].getColor());
				board[i][j].setOccupied(board[i-1][j].isOccupied());

			}
		}
	
	}
	
	public boolean isInBounds(int i, int j) {
		
		if (i >= 0 && i < BOARD_HEIGHT && j >= 0 && j < BOARD_WIDTH) {
			return true;
		} 
		else return false;
		
	}
	
}
