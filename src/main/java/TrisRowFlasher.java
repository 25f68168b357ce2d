import java.awt.Color;
import java.awt.Graphics;

/** TrisRowFlasher makes a set of specified rows flash for a given length of
time.  Rows are marked with flashRow(), and isFlashing() tells whether the
flash is still running.
*/
public class TrisRowFlasher extends TrisGameObject
{


  /**
   * Rows are 0..19; flashRow outside that range throws ArrayIndexOutOfBoundsException.
   */
  private static final int MAX_ROWS = 20;

  // rows currently marked to flash
  private boolean rows[] = new boolean[MAX_ROWS];

  private int topRow;

  private int duration;
  private int counter;
  private boolean on;
  private boolean flashing;



/**
 * Simple contructor
 */
public TrisRowFlasher()
{
  reset();

}


private void reset()
{
  duration = 0;
  counter = 0;
  on = false;
  flashing = false;

  // clear row flashing array
  clearArray();

} // end reset()


/** Sets all rows to non-flashing. */
private void clearArray()
{
  for(int i = 0; i < MAX_ROWS; i++)
    rows[i] = false;
}


/**
 * flashRow sets a given row to be flashing.
 *
 * @param row specified row to FLASH
 */
public void flashRow(int row)
{
  // flash a row
  rows[row] = true;
  // reset zeroes the duration after every flash, so setFlashDuration is needed for each one.
  // Otherwise the first advance ends the flash.
  flashing = true;
}




public boolean isFlashing()
{
    return flashing;
}



/**
 * Sets the flash duration before stopping
 *
 * @param dur how many ticks to stop the flashing
 */
public void setFlashDuration(int dur)
{
  duration = dur;
}

public void advance()
{
  if(!flashing) return; // make sure we should be flashing something


  counter++; // track amount of ticks

  // on starts false, so rows show on ticks 2-3, hide on 4-5, and so on.
  if(counter%2 == 0) // every other tick
    on =!on; // toggle flashing on/off

  // The flash lasts duration+1 ticks, then all marked rows are cleared and drawing stops.
  if (counter > duration)  // check if duration elapsed
  {
     reset();
  } // end if

} // end advance()


/**
 * Draws the flashing rows
 *
 * @param g reference to graphics device object
 */
public void render(Graphics g)
{
  if(!on) return; // check if flashing

  g.setColor(Color.white); // flashing
  int left = 240;
  int w = 200;
  int h = 20;



   for(int row = 0; row < rows.length; row++)
   {
     if(rows[row] == true) // check if marked to flash
        {
           // Row r fills y=(2+r)*20, 200 pixels wide from x=240; row 0 is at y=40.
           g.fillRect(left,(2+row)*20, w,h);
           // note that 2 is how many top rows are hidden
        } // end if

   } // end for


} // end render()






} // end class TrisRowFlasher
