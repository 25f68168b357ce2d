/*
 * Shared input handling for every screen: a released key quits the program if it is the quit key
 * and otherwise switches the manager to the game screen, while a mouse press always switches to
 * it. Both are dropped until KEY_DELAY has passed since the static lastKeyPressTime, which all
 * screens read. Subclasses override load and the event methods they need, and the others stay
 * empty.
 */
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/** TrisScreen is the abstract class that the title, high scores, help and
game screens are derived from.  TrisScreenManager forwards the key and mouse
events to the current screen.
*/
public abstract class TrisScreen
  extends TrisGameObject
{

  /**
   * Key releases and mouse presses within this many milliseconds after lastKeyPressTime are
   * ignored, so that a key still held when a game ends does not start the next one.
   */
  public static final long KEY_DELAY = 1000;

  /** shared key timer, set when a game ends */
  public static long lastKeyPressTime = 0;

  /**
   * Set once by the constructor; the quit key writes the program-over flag into it, so every
   * screen sharing this object sees the same flag.
   */
  protected TrisGameData gameData;


/**
 * Creates a screen
 *
 * @param g Reference to game data object
 */
public TrisScreen(TrisGameData g)
{
  gameData = g;
}

/** Called by TrisScreenManager each time this screen becomes current. */
public void load()
{
}

public void keyTyped(KeyEvent e)
{
}

public void keyPressed(KeyEvent e)
{
}

/**
 * The quit key ends the program, any other key starts a new game.
 *
 * @param e KeyEvent object
 */
public void keyReleased(KeyEvent e)
{
  if(withinKeyDelay())
    return;

  // Quitting only sets the flag on gameData and does not change the screen; any other key code,
  // including keys with no other use, starts a game.
  if(e.getKeyCode() == TrisKeyControls.KEY_QUIT)
    gameData.setProgramOver(true);
  else
    TrisScreenManager.setScreen(TrisScreenManager.GAME_SCREEN);
}

/**
 * A mouse press starts a new game.
 *
 * @param e Mouse event object
 */
public void mousePressed(MouseEvent e)
{
  if(withinKeyDelay())
    return;

  TrisScreenManager.setScreen(TrisScreenManager.GAME_SCREEN);
}

/** Whether KEY_DELAY has not yet passed since lastKeyPressTime. */
private boolean withinKeyDelay()
{
  // At the start lastKeyPressTime is 0, so the difference is the whole clock value and nothing is
  // held back; if it is set to time t, events before t + 1000 ms are dropped.
  return System.currentTimeMillis() - lastKeyPressTime < KEY_DELAY;
}

public void mouseReleased(MouseEvent e)
{
}

public void mouseClicked(MouseEvent e)
{
}

} // end TrisScreen
