/*
 * Forwards every typed, pressed and released key event, unchanged, to the Tris object given at
 * construction, so key handling stays in that object.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrisKeyListener extends KeyAdapter {
  private Tris adaptee;

  public TrisKeyListener(Tris adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(final KeyEvent event) {
    adaptee.keyTyped(event);
  }

  public void keyPressed(final KeyEvent event) {
    adaptee.keyPressed(event);
  }

  public void keyReleased(final KeyEvent event) {
    adaptee.keyReleased(event);
  }
}
