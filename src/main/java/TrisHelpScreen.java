import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/** This screen displays the keyboard controls (and other useful information)
to the user.
*/
public class TrisHelpScreen extends TrisScreen
{

   /**
    * The title, label and key fonts and colours are fixed for every frame; only the timing decides
    * what is drawn.
    */
   private Font titleFont = new Font("TimesRoman", Font.BOLD, 60);
   private Font labelFont = new Font("Arial", Font.BOLD, 26);
   private Color labelColor = Color.blue;
   private Font controlFont = new Font("Monospaced", Font.BOLD, 26);
   private Color controlColor = Color.green;
   private BufferedImage backgroundRect;

   /**
    * Layout in pixels: labels end at x=300, key names start at x=340, leaving a 40-pixel gap, and
    * rows are 40 apart from y=150.
    */
   int spacing = 40;
   int top = 150;
   int actionRight = 300;
   int keyControlLeft = 340;

   /** time counter is used for timing the display of each label */
   int timeCounter;

   /** duration is how many ticks this screen is displayed before
   automatically advancing */
   int duration = 600;


   /** used to draw message every other time it is shown */
   private boolean clickMessageShown = false;


/**
 * Contructor, creates a new TrisHelpScreen.
 *
 * @param gameData pass's reference to game data to screen
 */
 public TrisHelpScreen(TrisGameData gameData)
 {
   super(gameData);

  } // end contructor



/** Advances the time counter, causing each label to be drawn 30 ticks after
the one before it. */
public void advance()
{
  // The blinking message toggles every 15 ticks, so it is visible for 15 and hidden for 15.
  timeCounter++;


    // update the "click to continue" message
    if(timeCounter%15 == 0)
        clickMessageShown = !clickMessageShown;


  // After 600 ticks the counter is reset before switching, so the next visit replays the
  // row-by-row reveal from the start.
  if(timeCounter >= duration)
    {
      timeCounter = 0;
      TrisScreenManager.setScreen(TrisScreenManager.TITLE_SCREEN);
    } // end if

}


/**
 * Renders game visuals
 *
 * @param g reference to graphics device
 */
 public void render(Graphics g)
 {
   String title = "Controls";

   // The background is drawn first and covers the whole 640x480 area, wiping the previous frame.
   drawBackgroundRect(g);


    // The width is measured with titleFont itself, so centring matches the font set below.
    FontMetrics fm = g.getFontMetrics(titleFont);
    int titleWidth = fm.stringWidth(title);

    g.setFont(titleFont);

    // The font height is used as the baseline so the title's ascent stays inside the top edge.
    int yOffset = fm.getHeight();
    int xOffset = 0;

    // loop through and draw over a few times to achieve drop shadow
    for(int i = 105; i < 255; i += 15)
        {
            // There are ten passes, from gray 105 to 240, each 1 pixel right and 1 pixel up. The
            // lightest pass lands on top and the darker copies trail down-left as a shadow. All
            // values stay below 255, so Color accepts them.
            g.setColor(new Color(i, i, i));
            // 320 is half the 640-pixel width, so the title is centred.
            g.drawString(title, 320-(titleWidth/2)+xOffset , yOffset-xOffset);
            xOffset++;
        } // end for



        // y grows only when a row is drawn. Rows appear 30 ticks apart (after ticks 0, 30 and so
        // on up to 180) in this order, so each one lands one spacing below the last; Quit sits at
        // 150+6*40=390.
        int y = top;


        // Move Right
        if(timeCounter > 0)
        {
          g.setFont(labelFont);
          g.setColor(labelColor);
          FontMetrics labelFM = g.getFontMetrics(labelFont);
          String actionLabel = "Move Right";
          int labelWidth = labelFM.stringWidth(actionLabel);
          // Labels are right-aligned: "Move Right" ends exactly at x=300 whatever its width.
          g.drawString(actionLabel, actionRight-labelWidth, y);

          g.setFont(controlFont);
          g.setColor(controlColor);
          int x = keyControlLeft;

          // getKeyText turns the key code into its display name, so changing TrisKeyControls
          // changes this text too.
          g.drawString(KeyEvent.getKeyText(TrisKeyControls.KEY_MOVE_RIGHT), x, y);
          y += spacing;
        } // end if



        // Move Left
        if(timeCounter > 30)
        {
          g.setFont(labelFont);
          g.setColor(labelColor);
          FontMetrics labelFM = g.getFontMetrics(labelFont);
          String actionLabel = "Move Left";
          int labelWidth = labelFM.stringWidth(actionLabel);
          g.drawString(actionLabel, actionRight-labelWidth, y);

          g.setFont(controlFont);
          g.setColor(controlColor);
          int x = keyControlLeft;
          g.drawString(KeyEvent.getKeyText(TrisKeyControls.KEY_MOVE_LEFT), x, y);
          y += spacing;
        } // end if



        // Rotate
        if(timeCounter > 60)
        {
          g.setFont(labelFont);
          g.setColor(labelColor);
          FontMetrics labelFM = g.getFontMetrics(labelFont);
          String actionLabel = "Rotate";
          int labelWidth = labelFM.stringWidth(actionLabel);
          g.drawString(actionLabel, actionRight-labelWidth, y);

          g.setFont(controlFont);
          g.setColor(controlColor);
          int x = keyControlLeft;
          g.drawString(KeyEvent.getKeyText(TrisKeyControls.KEY_ROTATE), x, y);
          y += spacing;
        } // end if



        // Speed Drop
        if(timeCounter > 90)
        {
          g.setFont(labelFont);
          g.setColor(labelColor);
          FontMetrics labelFM = g.getFontMetrics(labelFont);
          String actionLabel = "Speed Drop";
          int labelWidth = labelFM.stringWidth(actionLabel);
          g.drawString(actionLabel, actionRight-labelWidth, y);

          g.setFont(controlFont);
          g.setColor(controlColor);
          int x = keyControlLeft;
          g.drawString(KeyEvent.getKeyText(TrisKeyControls.KEY_DROP), x, y);
          y += spacing;
        } // end if



        // Pause Game
        if(timeCounter > 120)
        {
          g.setFont(labelFont);
          g.setColor(labelColor);
          FontMetrics labelFM = g.getFontMetrics(labelFont);
          String actionLabel = "Pause Game";
          int labelWidth = labelFM.stringWidth(actionLabel);
          g.drawString(actionLabel, actionRight-labelWidth, y);

          g.setFont(controlFont);
          g.setColor(controlColor);
          int x = keyControlLeft;
          g.drawString(KeyEvent.getKeyText(TrisKeyControls.KEY_PAUSE), x, y);
          y += spacing;
        } // end if



        // Toggle Grid
        if(timeCounter > 150)
        {
          g.setFont(labelFont);
          g.setColor(labelColor);
          FontMetrics labelFM = g.getFontMetrics(labelFont);
          String actionLabel = "Toggle Grid";
          int labelWidth = labelFM.stringWidth(actionLabel);
          g.drawString(actionLabel, actionRight-labelWidth, y);

          g.setFont(controlFont);
          g.setColor(controlColor);
          int x = keyControlLeft;
          g.drawString(KeyEvent.getKeyText(TrisKeyControls.KEY_GRID_TOGGLE), x, y);
          y += spacing;
        } // end if



        // Quit
        if(timeCounter > 180)
        {
          g.setFont(labelFont);
          g.setColor(labelColor);
          FontMetrics labelFM = g.getFontMetrics(labelFont);
          String actionLabel = "Quit";
          int labelWidth = labelFM.stringWidth(actionLabel);
          g.drawString(actionLabel, actionRight-labelWidth, y);

          g.setFont(controlFont);
          g.setColor(controlColor);
          int x = keyControlLeft;
          g.drawString(KeyEvent.getKeyText(TrisKeyControls.KEY_QUIT), x, y);
          y += spacing;
        } // end if




  // Display Version at lower corner
    String versionInfo = "MO Techtris v.1.0 Beta 4";
    // The version text is right-aligned 5 pixels from the right edge, with its baseline 5 pixels
    // above the bottom.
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
        // Both prompt lines are centred on x=320, at baselines 460 and 475, and are drawn only
        // during the visible blink phase.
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
 * Draws rectangle for background
 *
 * @param g1 reference to graphics device
 */
private void drawBackgroundRect(Graphics g1)
{
  int x = 0;
  int y = 0;
  int w = 640;
  int h = 480;


  // The gradient is built once and cached; every later frame only copies the image.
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

  // This draws 80 nested rectangles, each inset 1 pixel and one shade darker. The edge is gray 80
  // and the centre ends at shade 1, with the innermost rectangle 482x322.
  for(int i = 0; i < 80; i++)
  {
    // draw a rectangle
    g.setColor(new Color(80 - i, 80 - i, 80 - i));
    g.fillRect(i, i, w - (i*2), h - (i*2));
  } // end for

  g1.drawImage(backgroundRect, x, y, w,h, null);

} // end drawBackgroundRect()


/**
 * Overides TrisScreen's KeyTyped method.
 *
 * @param event KeyEvent object
 */
  public void keyTyped(final KeyEvent event) {
  }

  /**
   * Overides TrisScreen's KeyPressed; key presses are ignored.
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
      // Key releases and mouse presses are left to TrisScreen; typed and pressed keys are ignored
      // here.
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


} // end class
