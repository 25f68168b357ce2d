import java.awt.Color;
import java.awt.Graphics;

public class TrisStatisticsPanel extends TrisInfoPanel {

    // location of the panel
    public static final int TOP = 1;
    public static final int LEFT = 1;

    // size of the panel
    private static final int WIDTH = 9;
    private static final int HEIGHT = 22;

    private TrisGameData gameData;


    // Constructor just sets the member variable
    // and initializes the size and position variables.
    public TrisStatisticsPanel( TrisGameData g ) {
        this.gameData = g;

        this.setSize( WIDTH, HEIGHT );
        this.setLocation( LEFT, TOP );
    } // end constructor


    // The advance () method for this Panel does nothing.
    public void advance() {
    }


    // Render the "Statistics" panel on the screen.
    public void render( Graphics g ) {
        // These are pixel values for a fixed 180x440 box at (20,20), separate from the WIDTH and
        // HEIGHT given to setSize().
        int leftMargin = 20;
        int topMargin = 20;
        int w = 180;
        int h = 440;
        int lineSpacing = 60;

        g.setColor( Color.black );
        g.fillRect( leftMargin, topMargin, w, h );
        g.setColor( TrisGameScreen.BACKGROUND_COLOR );
        g.draw3DRect( leftMargin, topMargin, w, h, false );

        // The title baseline sits at y=50 and the first count at 75. Each later count is 60 lower,
        // so counts land at 75, 135 and so on up to 435, inside the box bottom at 460.
        int nextY = topMargin+30;

        // print the panel title
        g.setColor( Color.green );
        centerText( g, "Statistics",
                    TrisInfoPanel.TEXT_FONT, nextY );

        nextY += 25;

        // The piece images take rows i*3+2 (2, 5, ... 20) at column 3, in 20-pixel cells. These
        // are not the pixel values used for the counts.
        for( int i=0; i<TrisGamePiece.NUM_PIECE_TYPES; i++ ) {
            // draw a picture of this piece type
            gameData.drawStaticPieceImage( i, g, i*3+2, 3 );

            // print how often this piece type has appeared
            g.setColor( Color.white );
            // Appending "" turns the int count into a String.
            rightAlignText( g, gameData.getPieceStats( i ) + "",
                            TrisInfoPanel.NUMBER_FONT, nextY );
            nextY += lineSpacing;
        } // end for loop

    } // end render () method



} // end TrisStatisticsPanel class
