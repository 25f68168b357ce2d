import java.awt.Color;
import java.awt.Graphics;

/** The preview panel displays the next piece that is scheduled to fall.
Note that this class uses the static image capability of a piece.  By setting
the location of the GamePiece and not rotating it, you are able to show the
next piece in the gameData queue without disturbing the current moving piece.
*/

public class TrisPreviewPanel
  extends TrisInfoPanel
{
  /**
   * The position is in 20-pixel cells: the panel is drawn at pixel (480,20), 140x120.
   */
  public static final int TOP = 1;
  public static final int LEFT = 24;

  private static final int WIDTH = 7;
  private static final int HEIGHT = 6;

  /**
   * This hides the inherited gameData; centerText uses only the panel geometry, so it still works.
   */
  private TrisGameData gameData;
  private TrisGamePiece  nextPiece;




/**
 * Creates a new preview panel from the game data
 *
 * @param gd Reference to game data object
 */
public TrisPreviewPanel(TrisGameData gd)
{
  gameData = gd;
  setSize(WIDTH, HEIGHT);
  setLocation(LEFT, TOP);

  // State 0 is set every time the piece is fetched, so the preview always shows the same
  // orientation.
  nextPiece = gameData.getNextPiece();
  nextPiece.setState(TrisGamePiece.STATE_WAITING);
  nextPiece.setLocation(2, 26);
}




/** Gets the next piece from the queue. */
public void advance()
{
  // The next piece is fetched every tick, so the preview follows the queue as soon as it changes.
  nextPiece = gameData.getNextPiece();
  nextPiece.setState(TrisGamePiece.STATE_WAITING);
}




/**
 * "Renders" the preview in the given panel
 *
 * @param g reference to graphics device object
 */
public void render(Graphics g)
{
  int x, y, w, h;
  x = LEFT * 20;
  y = TOP * 20;
  w = WIDTH * 20;
  h = HEIGHT * 20;

  // draw area background
  g.setColor(Color.black);
  g.fillRect(x, y, w, h);

  g.setColor(TrisGameScreen.BACKGROUND_COLOR);
  g.draw3DRect(x, y, w, h, false);

  String label = "Next";

  // The label baseline is 30 pixels below the panel top, at y=50.
  y = y + 30;
  g.setColor(Color.green);
  centerText(g, label, TEXT_FONT, y);

  // These are the same coordinates given to setLocation in the constructor.
  nextPiece.drawStaticImage(g, 2, 26);

} // end render()







} // end class TrisPreviewPanel()
