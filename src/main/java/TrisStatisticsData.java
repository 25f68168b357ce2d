import java.awt.Graphics;

public class TrisStatisticsData {

    /**
     * Index i in both arrays stands for piece type i, from 0 to 6. The pieces are built with null
     * and are only used for their static images.
     */
    private TrisGamePiece[] pieces = new TrisGamePiece[TrisGamePiece.NUM_PIECE_TYPES];
    private int[] counters = new int[TrisGamePiece.NUM_PIECE_TYPES];


    // constructor to create everything
    public TrisStatisticsData() {
        // keep copies of all the game pieces,
        // so we can get static images of them
        pieces[0] = new TrisGamePieceType0( null );
        pieces[1] = new TrisGamePieceType1( null );
        pieces[2] = new TrisGamePieceType2( null );
        pieces[3] = new TrisGamePieceType3( null );
        pieces[4] = new TrisGamePieceType4( null );
        pieces[5] = new TrisGamePieceType5( null );
        pieces[6] = new TrisGamePieceType6( null );

        // initiate counters to 0
        for( int i=0; i<TrisGamePiece.NUM_PIECE_TYPES; i++ ) {
            counters[i] = 0;
        }
    } // end constructor


    /**
     * An index outside 0..6 changes no counter.
     */
    public void increment( int i ) {
        try {
            counters[i]++;
        }
        catch( ArrayIndexOutOfBoundsException e ) {
            // ignore the error
        }
    }

    /**
     * An index outside 0..6 reads as a count of 0.
     */
    public int getCount( int i ) {
        int c = 0;

        try {
            c = counters[i];
        }
        catch( ArrayIndexOutOfBoundsException e ) {
            c = 0;
        }

        return c;
    }


    // ask the corresponding piece in the array to display
    public void drawStaticImage( int i, Graphics g, int yOffset, int xOffset ) {
        // Unlike increment() and getCount(), this has no range guard, so an index outside 0..6
        // throws.
        pieces[i].drawStaticImage( g, yOffset, xOffset );
    }


} // end TrisStatisticsData class
