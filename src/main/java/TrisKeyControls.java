/*
 * Binds each game action to an AWT virtual key code; the help screen turns these codes into
 * readable key names with KeyEvent.getKeyText.
 */
import java.awt.event.KeyEvent;

/** This keeps track of our keys to capture.
*/
public abstract class TrisKeyControls
{

  public static final int KEY_QUIT = KeyEvent.VK_ESCAPE;
  public static final int KEY_MOVE_RIGHT = KeyEvent.VK_RIGHT;
  public static final int KEY_MOVE_LEFT = KeyEvent.VK_LEFT;
  public static final int KEY_ROTATE = KeyEvent.VK_UP;
  public static final int KEY_DROP = KeyEvent.VK_DOWN;
  public static final int KEY_PAUSE = KeyEvent.VK_P;
  public static final int KEY_GRID_TOGGLE = KeyEvent.VK_G;

}
