import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The title animation runs for duration ticks, then hands over to the high scores screen.
 */
public class TrisTitleScreen extends TrisScreen {

    private static final String IMAGE_FILE = "main1.jpg";

    private Font titleFont                = new Font( "TimesRoman", Font.BOLD, 80 );
    private Color titleColor              = Color.white;
    private int   titleHeight             = 120;
    private Font authorFont               = new Font( "Arial", Font.BOLD, 20 );
    private Color authorColor             = Color.blue;
    private int   authorHeight            = 160;
    private Font versionFont              = new Font( "Arial", Font.PLAIN, 12 );
    private Color versionColor            = Color.white;
    private BufferedImage image;
    private double imagePct               = 10.0; // start at ten times the image size
    private boolean clickMessageShown     = false;
    private int timeCounter               = 0;
    private int duration                  = 160;
    private int state;
    

    // constructor calls super-constructor and loads the image
    public TrisTitleScreen( TrisGameData g ) {
        super( g );

        // load the image
        try {
            // The image file is looked up relative to this class. On IOException, image stays
            // null.
            image = ImageIO.read( getClass().getResource( IMAGE_FILE ) );
        }
        catch( IOException e ) {
            // ignore for now
        }
    } // end constructor method


    // Do the normal threaded animation stuff.
    public void advance() {
        // toggle the click message and switch to the high scores screen when time is up
        timeCounter++;
        // The message flips every 15 ticks, so it shows for 15 ticks and hides for 15.
        if( timeCounter%15 == 0 ) {
            clickMessageShown = !( clickMessageShown );
        }

        // At 160 ticks the counter resets and the high scores screen replaces this one.
        if( timeCounter >= duration ) {
            timeCounter = 0;
            TrisScreenManager.setScreen( TrisScreenManager.HIGH_SCORES_SCREEN );
        }

        // shrink the image by 10%
        imagePct = imagePct*0.9;
        // The scale is 10*0.9^n. It drops below 1.0 after 22 ticks (about 0.985) and is then held
        // at natural size.
        if( imagePct < 1.0 ) {
            imagePct = 1.0;
        }
    }


    // Do the normal screen rendering stuff.
    public void render( Graphics buffer ) {

        // set image-specific variables
        int gLimit = 255;
        int gPadding = 15;

        // empty screen
        buffer.setColor( Color.black );
        // Layout assumes a 640x480 surface, so x=320 is the horizontal centre.
        buffer.fillRect( 0, 0, 640, 480);

        // print the title of game using gray wrap-around effect
        FontMetrics metrics = buffer.getFontMetrics( titleFont );
        String title = "MO Techtris";
        int titleWidth = metrics.stringWidth( title );
        buffer.setFont( titleFont );

        // draw gray lines for effect
        int border = 0;
        // The loop uses gray levels 105, 120, ... 240, which is 10 passes. Each pass shifts one
        // pixel right and up, and the lightest copy is drawn last, on top.
        for( int color = gLimit-150; color < gLimit; color += gPadding ) {
            // draw the string
            buffer.setColor( new Color( color, color, color ) );
            buffer.drawString( title, 320 - titleWidth/2 + border,
                                      titleHeight - border );
            border++;
        }

        // draw in the author's name
        metrics = buffer.getFontMetrics( authorFont );
        String author = "by Alex Carver";
        int authorWidth = metrics.stringWidth( author );
        buffer.setFont( authorFont );
        buffer.setColor( authorColor );
        buffer.drawString( author, 320-authorWidth/2, authorHeight );
        
        // draw in the edition name and version number
        String name = "Missouri Tech Edition";
        String version = "Version 1.0 Beta 4";
        metrics = buffer.getFontMetrics( versionFont );
        int nameWidth = metrics.stringWidth( name );
        buffer.setFont( versionFont );
        buffer.setColor( versionColor );
        int versionWidth = metrics.stringWidth( version );
        // The edition name is left-aligned and the version right-aligned on the same baseline near
        // the bottom edge.
        buffer.drawString( name, 0, 478 );
        buffer.drawString( version, 640-versionWidth, 478 );

        // print brave quote
        Font f = new Font( "TimesRoman", Font.ITALIC, 10 );
        String quote = "Abandon hope all ye who enter here.";
        buffer.setFont( f );
        buffer.setColor( Color.lightGray );
        buffer.drawString( quote, 320-
                                  buffer.getFontMetrics( f ).stringWidth( quote )/2, 420 );
        

        // generate the "Press key/mouse to start" message
        if( clickMessageShown ) {
            buffer.setColor( Color.white );
            buffer.setFont( versionFont );
            FontMetrics m = buffer.getFontMetrics( versionFont );
            String msg1 = "Press a key or";
            String msg2 = "click to start game";
            int offset1 = m.stringWidth( msg1 )/2;
            int offset2 = m.stringWidth( msg2 )/2;
            buffer.drawString( msg1, 320-offset1, 460 );
            buffer.drawString( msg2, 320-offset2, 475 );
        }

        // without a readable picture the rest of the screen still shows
        if( image == null ) {
            return;
        }

        // determine image size
        int imageWidth = (int) (image.getWidth()*imagePct);
        int imageHeight = (int) (image.getHeight()*imagePct);
        int startX = 320 - imageWidth/2;
        int startY = 300-imageHeight/2;

        // draw rounded rectangle (shadow) around the image
        int red = 0; 
        int green = 0;
        int blue = 0;
        // Ten rounded rectangles run from 10 px outside the image inward. The gray goes from 0 at
        // the outermost to 225 at the innermost, leaving a dark-to-light border around the image.
        for( int i = 10; i > 0; i-- ) {
            buffer.setColor( new Color( red, green, blue ));
            buffer.fillRoundRect( startX-i, startY-i, imageWidth+(i*2),
                                  imageHeight+(i*2), i, i );
            red += 25;
            green += 25;
            blue += 25;
        }

        // draw the image
        buffer.drawImage( image, startX, startY, imageWidth, imageHeight, null );
        
    } // end render method

} // end TrisTitleScreen class
