import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards press, release and click to Tris. Other mouse events keep MouseAdapter's empty
 * defaults.
 */
class TrisMouseListener extends MouseAdapter {
  private Tris adaptee;

  /**
   * Constructor, sets up mouse listener
   *
   * @param adaptee Reference to main class
   */
  public TrisMouseListener(Tris adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Mouse pressed
   *
   * @param event Event object (MousePress in this case)
   */
  public void mousePressed(MouseEvent event)
  {
    adaptee.mousePressed(event);
  } // end mousePressed

  /**
   * Release and click are forwarded as well, so each screen sees all three events for one click.
   */
  public void mouseReleased(MouseEvent event)
  {
      adaptee.mouseReleased(event);
  }

  public void mouseClicked(MouseEvent event)
  {
      adaptee.mouseClicked(event);
  }

} // end TrisMouseListener()
