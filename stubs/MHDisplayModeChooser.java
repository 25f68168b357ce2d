// Stand-in for the display class of an outside game library, which no package registry serves.
// It does the same work with plain AWT: one full-screen window, a Canvas as the drawing surface
// and a two-buffer BufferStrategy on that canvas.

import java.awt.Canvas;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;

public class MHDisplayModeChooser {

    private static Canvas canvas; // the drawing surface


    // Puts the canvas into the frame and shows the frame full screen. Where exclusive mode is not
    // supported, setFullScreenWindow gives a screen-sized window instead.
    public static void setFullScreenWindow( JFrame frame ) {
        canvas = new Canvas();

        // the game renders actively, so repaint requests are ignored
        canvas.setIgnoreRepaint( true );
        frame.setIgnoreRepaint( true );
        frame.setUndecorated( true );
        frame.add( canvas );

        GraphicsDevice device =
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        device.setFullScreenWindow( frame );
        frame.validate();

        canvas.createBufferStrategy( 2 );
    }


    public static Canvas getCanvas() {
        return canvas;
    }


    public static BufferStrategy getBufferStrategy() {
        return canvas.getBufferStrategy();
    }


    // the drawable area
    public static Rectangle getScreenBounds() {
        return canvas.getBounds();
    }

} // end MHDisplayModeChooser class
