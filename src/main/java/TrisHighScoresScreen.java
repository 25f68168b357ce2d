import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/** This screen shows the current high scores for the game.
*/
public class TrisHighScoresScreen extends TrisScreen
{

  private Font titleFont = new Font("TimesRoman", Font.BOLD, 60);
  private Font indexFont = new Font("Arial", Font.BOLD, 16);
  private Color indexColor = Color.white;
  private Font nameFont = new Font("Arial", Font.BOLD, 18);
  private Color nameColor = Color.blue;
  private Font scoreFont = new Font("Monospaced", Font.BOLD, 18);
  private Color scoreColor = Color.yellow;

  private BufferedImage backgroundRect;

  /**
   * Layout in pixels: ranks end at x=150, names start at x=170, scores end at x=500, and rows are
   * 26 apart from y=160.
   */
  private int spacing = 26;
  private int top = 160;
  private int indexRight = 150;
  private int nameLeft = 170;
  private int scoreRight = 500;

  /** time counter is used for timing the display of each label */
  private int timeCounter;

   /** duration is how many ticks this screen is displayed before
   automatically advancing */
  private int duration = 700;


   /** used to draw message every other time it is shown */
   private boolean clickMessageShown = false;


/**
 * Creates a new TrisHighScoresScreen, takes  reference to game data
 *
 * @param gameData Reference to game data
 */
 public TrisHighScoresScreen(TrisGameData gameData)
 {
   super(gameData);

 } // end contructor


/** Handles the timing aspects of the high score screen. */
public void advance()
{
  // The blinking message toggles every 15 ticks.
  timeCounter++;

    // update the "click to continue" message
    if(timeCounter%15 == 0)
        clickMessageShown = !clickMessageShown;



  // After 700 ticks the counter resets, so the next visit replays the reveal.
  if(timeCounter >= duration)
    {
      timeCounter = 0;
      TrisScreenManager.setScreen(TrisScreenManager.HELP_SCREEN);
    } // end if

}



/**
 * "Renders" the Visual image for high scores.
 *
 * @param g reference to graphics device
 */
 public void render(Graphics g)
 {
    String title = "High Scores";

   // The cached background is drawn first and clears the previous frame.
   drawBackgroundRect(g);


    // The title width is measured with titleFont so the 320 centre matches the drawn text.
    FontMetrics fm = g.getFontMetrics(titleFont);
    int titleWidth = fm.stringWidth(title);

    g.setFont(titleFont);

    int yOffset = fm.getHeight();
    int xOffset = 0;

    // loop through and draw over a few times to achieve drop shadow
    for(int i = 105; i < 255; i += 15)
        {
            g.setColor(new Color(i, i, i));
            g.drawString(title, 320-(titleWidth/2)+xOffset , yOffset-xOffset);
            xOffset++;
        } // end for



        int y = top;
        // reveal one more entry, from the bottom up, every 20 ticks
        int nStop = timeCounter/20;
        // The cap keeps n at 0 or above. For example, tick 45 gives nStop 2, drawing ranks 10, 9
        // and 8. Rank 10 shows from tick 0, and all ten show from tick 180.
        if(nStop >= 10)
            nStop = 9;
        for(int n = 9; n  >= (9-nStop); n--)
        {
        // high score index
          g.setFont(indexFont);
          g.setColor(indexColor);
          FontMetrics labelFM = g.getFontMetrics(indexFont);
          String actionLabel = (n+1)+".";
          int labelWidth = labelFM.stringWidth(actionLabel);
          // The y position comes from the rank, not the drawing order, so each entry keeps its
          // slot: rank 1 at 160, rank 10 at 160+9*26=394.
          g.drawString(actionLabel, indexRight-labelWidth, y+(n*spacing));

          // high score name
          g.setFont(nameFont);
          g.setColor(nameColor);
          // Names are left-aligned at x=170 and not clipped, so a long name can run into the score
          // column.
          g.drawString(gameData.getHighScoresList().getRecord(n).name, nameLeft, y+(n*spacing));


          // high score number
          g.setFont(scoreFont);
          g.setColor(scoreColor);
          labelFM = g.getFontMetrics(scoreFont);
          // The width is measured with scoreFont so the digits end at x=500.
          labelWidth = labelFM.stringWidth(gameData.getHighScoresList().getRecord(n).score+"");
          g.drawString(gameData.getHighScoresList().getRecord(n).score+"", scoreRight-labelWidth, y+(n*spacing));
        } // end for


  // Display Version at lower corner
    String versionInfo = "MO Techtris v.1.0 Beta 4";
    // The version text is right-aligned 5 pixels from the right and bottom edges.
    Font vFont = new Font("Arial", Font.PLAIN, 12);
    Color vColor = Color.white;
    FontMetrics vfm = g.getFontMetrics(vFont);
    int vWidth = vfm.stringWidth(versionInfo);
    g.setFont(vFont);
    g.setColor(vColor);
    g.drawString(versionInfo, 640-5-vWidth, 480-5);


   // draw "click here to begin"
    if(clickMessageShown)
    {
        g.setColor(Color.white);
        g.setFont(vFont);
        FontMetrics cfm = g.getFontMetrics(vFont);
        String ctb = "Press a key or";
        int ctbWidth = cfm.stringWidth(ctb);
        g.drawString(ctb, 320-(ctbWidth/2), 460);

        ctb = "click to start game";
        ctbWidth = cfm.stringWidth(ctb);
        g.drawString(ctb, 320-(ctbWidth/2), 475);

    } // end if



 } // end render()





 //*****************************************Draw Background Rectangle*******************************
/**
 * Draws background rectangle
 *
 * @param g1 reference to graphics device
 */
private void drawBackgroundRect(Graphics g1)
{
  int x = 0;
  int y = 0;
  int w = 640;
  int h = 480;


  // The gradient is built on the first call and only copied afterwards.
  if(backgroundRect != null)
  {
    g1.drawImage(backgroundRect, x, y, w,h, null);
    return;
  } // end if


  backgroundRect =
    new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);

  Graphics g = backgroundRect.getGraphics();

  // draw a rect, then draw one smaller on top of it with different color, repeat
  g.setColor(Color.black);
  g.fillRect(0,0,w,h);

  for(int i = 0; i < 80; i++)
  {
    // draw a rectangle
    g.setColor(new Color(80 - i, 80 - i, 80 - i));
    g.fillRect(i, i, w - (i*2), h - (i*2));
  } // end for

  g1.drawImage(backgroundRect, x, y, w,h, null);

} // end drawBackgroundRect()




/**
 * Overides TrisScreen's KeyTyped
 *
 * @param event KeyEvent object
 */
  public void keyTyped(final KeyEvent event)
  {

  }

  /**
   * Overides TrisScreen's KeyPressed
   *
   * @param event KeyEvent object
   */
  public void keyPressed(final KeyEvent event) {
  }

  /**
   * Overides TrisScreen's KeyReleased
   *
   * @param event KeyEvent object
   */
  public void keyReleased(final KeyEvent event) {
      // Releases and mouse presses go to TrisScreen; typed and pressed keys are ignored.
      super.keyReleased(event);
  }


/**
 * Overides TrisScreen's mousePressed
 *
 * @param event Mouse event object
 */
 public void mousePressed(MouseEvent event)
 {
     super.mousePressed(event);
 } // end mousePressed()





} // end class TrisHighScoresScreen()
