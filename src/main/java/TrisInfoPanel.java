import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/** TrisInfoPanel is an abstract class that concrete information panel classes
are derived from.  These classes display and manage information about the scores,
level, next piece, etc.
*/
public abstract class TrisInfoPanel
  extends TrisGameObject
{

  protected static Font TEXT_FONT = new Font("Monospaced", Font.BOLD, 20);
  protected static Font NUMBER_FONT = new Font("Monospaced", Font.BOLD, 24);

  /**
   * Location and size are in 20-pixel cells; the y passed to the text helpers is in pixels.
   */
  private int x, y, width, height;
  /**
   * TrisPreviewPanel and TrisScoringPanel declare their own gameData, which hides this field.
   */
  public TrisGameData gameData;


/**
 * Sets locations of the panel
 *
 * @param left x location of panel
 * @param top y location of panel
 */
public void setLocation(int left, int top)
{
  x = left;
  y = top;
}

/**
 * Sets the size of the panel
 *
 * @param w width of panel
 * @param h height of panel
 */
public void setSize(int w, int h)
{
  width = w;
  height = h;
}

/**
 * Sets reference to the game data for the panel
 *
 * @param gd Reference to game data object
 */
public void setGameData(TrisGameData gd)
{
  gameData = gd;
}

/**
 * Centers text in a given panel; location and size are in 20 pixel cells
 *
 * @param g Reference to graphics device object
 * @param label The String to draw
 * @param f The font to draw
 * @param y Y location to draw at
 */
protected void centerText(Graphics g, String label, Font f, int y)
{
      g.setFont(f);
      FontMetrics fm = g.getFontMetrics(f);
      int labelWidth = fm.stringWidth(label);
      // For a panel at x=24, width 7, the centre is 7*20/2+24*20=550, and the label starts half
      // its width left of that.
      g.drawString(label, width*20/2-labelWidth/2 + x*20, y);
}


/**
 * Right aligns text in a given panel
 *
 * @param  g Reference to graphics device object
 * @param label The String to draw
 * @param f The font to draw
 * @param y The y location to draw at
 */
protected void rightAlignText(Graphics g, String label, Font f, int y)
{
      g.setFont(f);
      FontMetrics fm = g.getFontMetrics(f);
      int labelWidth = fm.stringWidth(label);
      // The text ends at the panel's right edge, (x+width)*20; with x=24 and width 7 that is 620.
      g.drawString(label, width*20-labelWidth + x*20, y);
}

} // end TrisInfoPanel
