import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferStrategy;

/**
 * Game data and the current screen are static so that screens can switch screens through the
 * static setScreen() without a manager reference. Constructing another manager replaces the shared
 * game data and resets to the title screen.
 */
public class TrisScreenManager {

    // screen types that can be rendered
    private static final int NUM_SCREENS = 4;
    public static final int GAME_SCREEN = 0;
    public static final int TITLE_SCREEN = 1;
    public static final int HIGH_SCORES_SCREEN = 2;
    public static final int HELP_SCREEN = 3;

    private BufferStrategy bufferStrategy; // double-buffer strategy
    private Rectangle bounds;  // screen bounds
    private static TrisGameData gameData; // the game itself
    private static TrisScreen currentScreen; // the current screen being rendered


    // Construct the screen manager object
    public TrisScreenManager( TrisGameData g ) {
        gameData = g;

        // set the current screen to the title screen
        this.setScreen( TITLE_SCREEN );
    }


    
    // switch to the requested screen
    public static void setScreen( int screenType ) {
        // switch to the appropriate screen
        switch( screenType ) {
            // Every switch builds a fresh screen, so nothing carries over from the previous one. A
            // screenType that matches no case keeps the previous screen and loads it again.
            case GAME_SCREEN: 
                currentScreen = new TrisGameScreen( gameData );
                break;
            case TITLE_SCREEN:
                currentScreen = new TrisTitleScreen( gameData );
                break;
            case HIGH_SCORES_SCREEN:
                currentScreen = new TrisHighScoresScreen( gameData );
                break;
            case HELP_SCREEN:
                currentScreen = new TrisHelpScreen( gameData );
                break;
        } // end switch statement

        currentScreen.load(); // tell the screen to load itself
    }



    // Tells the current screen to advance.
    public void advance() {
        currentScreen.advance();
    }


    // Tells the current screen to render itself.
    public void render() {
        
        // get the hardware-supported buffer strategy and graphics
        BufferStrategy bufferStrategy = MHDisplayModeChooser.getBufferStrategy();
        Graphics buffer = bufferStrategy.getDrawGraphics();

        // make sure that screen updates are not lost
        if( bufferStrategy.contentsLost() ) {
            // A lost buffer skips this frame entirely, and the next render() call tries again.
            buffer.dispose();
            return;
        }

        // tell the current screen to render itself
        currentScreen.render( buffer );

        // show the buffer to the screen
        bufferStrategy.show();

        // release the graphics resources
        buffer.dispose();
    } // end render () method


    // the following are keyboard and mouse event methods
    // that forward the actual event data to the current
    // screen class

    public void keyTyped( KeyEvent e ) {
        // Events go to whichever screen is current when they arrive, so after setScreen() the new
        // screen receives them.
        currentScreen.keyTyped( e );
    }

    public void keyPressed( KeyEvent e ) {
        currentScreen.keyPressed( e );
    }

    public void keyReleased( KeyEvent e ) {
        currentScreen.keyReleased( e );
    }

    public void mousePressed( MouseEvent e ) {
        currentScreen.mousePressed( e );
    }

    public void mouseReleased( MouseEvent e ) {
        currentScreen.mouseReleased( e );
    }

    public void mouseClicked( MouseEvent e ) {
        currentScreen.mouseClicked( e );
    }



} // end TrisScreenManager class
