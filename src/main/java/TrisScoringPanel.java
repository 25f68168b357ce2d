import java.awt.Color;
import java.awt.Graphics;

/** The scoring panel displays all the information about the total score
for this level of play, including the score count, the lines count, the
pieces count, and the level count.
*/

public class TrisScoringPanel
  extends TrisInfoPanel
{

  /**
   * At pixel (480,160) and 140x300, this panel sits below the preview panel, which ends at y=140.
   */
  public static final int TOP = 8;
  public static final int LEFT = 24;
  private static final int WIDTH = 7;
  private static final int HEIGHT = 15;
  /**
   * labels and values are parallel arrays in the order score, lines, pieces, level.
   */
  private static final int NUM_VARIABLES = 4;  // number of score attributes
  private static final String SCORE_LABEL = "Score";
  private static final String LINES_LABEL = "Lines";
  private static final String PIECES_LABEL = "Pieces";
  private static final String LEVEL_LABEL = "Level";

  private static final int LABEL_SPACING = 50;
  private static final int VALUE_SPACING = 25;
  private static final Color LABEL_COLOR = Color.green;
  private static final Color VALUE_COLOR = Color.white;


  private TrisGameData gameData;
  private String[] labels;
  private int[] values;




/**
 * Creates a new scoring panel.
 *
 * @param gd Reference to game data object
 */
public TrisScoringPanel(TrisGameData gd)
{
  gameData = gd;

  labels = new String[NUM_VARIABLES];
  values = new int[NUM_VARIABLES];

  labels[0] = SCORE_LABEL;
  labels[1] = LINES_LABEL;
  labels[2] = PIECES_LABEL;
  labels[3] = LEVEL_LABEL;

  setSize(WIDTH, HEIGHT);
  setLocation(LEFT, TOP);
}




public void advance()
{
  // The values are copied each tick; until the first advance, render shows zeros.
  values[0] = gameData.getScore();
  values[1] = gameData.getLineCount();
  values[2] = gameData.getPieceCount();
  values[3] = gameData.getLevel();
}




/**
 * Renders scoring panel's info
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

  g.setColor(Color.black);
  g.fillRect(x, y, w, h);
  g.setColor(TrisGameScreen.BACKGROUND_COLOR);
  g.draw3DRect(x, y, w, h, false);



  // Each entry takes 75 pixels. Baselines are 190/215, 265/290, 340/365 and 415/440, so the last
  // value sits 20 pixels above the panel bottom at 460.
  y = y + 30;
  for (int i = 0; i < NUM_VARIABLES; i++)
  {
    g.setColor(LABEL_COLOR);
    centerText(g, labels[i], TEXT_FONT, y);
    y = y + VALUE_SPACING;

    g.setColor(VALUE_COLOR);
    centerText(g, Integer.toString(values[i]), NUMBER_FONT, y);
    y = y + LABEL_SPACING;
  } // end for
} // end render()

} // end TrisScoringPanel
