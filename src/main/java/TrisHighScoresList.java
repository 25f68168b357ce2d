import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JOptionPane;

/**
 * Keeps up to MAX_SCORES records, highest first, stored through Java serialization in HISCORES.DAT
 * in the working directory.
 */
public class TrisHighScoresList
{

  public static final int MAX_SCORES = 10;

  private static final String FILE_NAME = "HISCORES.DAT";

  private TrisHighScoreRecord[] highList;

  private ObjectOutputStream output;
  private ObjectInputStream input;


/**
 * Empty contructor, creates highscores list
 */
 public TrisHighScoresList()
 {
   // The length must be at least MAX_SCORES, because saveScoresFile writes that many entries.
   highList = new TrisHighScoreRecord[MAX_SCORES];

   // Every slot gets a placeholder before reading, so no slot is ever null.
   readScoresFile();
 } // end contructor


/**
 * Getter method for high scores
 *
 * @param pos index of score to get
 */
 public TrisHighScoreRecord getRecord(int pos)
 {
   // Position 0 holds the highest score; an index outside 0..9 throws
   // ArrayIndexOutOfBoundsException.
   return(highList[pos]);
 }


//***********************************************Add to list****************************************
/**
 * Adds a score and name to the high score list.  This calls sort which
 * re-arranges all scores from highest to lowest.
 *
 * @param name Player entered name
 * @param score Score player earned
 *
 * @return true if score made it in the high scores list
 */
public boolean addToList(String name, int score)
{
  int place = 0;

  // first, make sure this score even qualifies
  sort();

  // A score must beat the lowest one strictly; a tie with it is rejected. An accepted score
  // overwrites the lowest record.
  if(highList[highList.length-1].score >= score)
    return(false);
  else // it's a high score!
  {
    // place at end of array
    highList[highList.length-1].name = name;
    highList[highList.length-1].score = score;

    // The sort swaps only on strictly greater scores, so the new entry stays below existing
    // entries with the same score.
    sort(); // this will push the new score up into its proper place

  } // end if

  // done, save scores to file
  saveScoresFile();

  // The file is written only when a score is accepted.
  return(true);
} // end addToList()



/**
 * Reads scores in from HISCORES.DAT
 */
private void readScoresFile()
{
  // empty scores list
  for(int i=0; i < highList.length; i++)
    highList[i] = new TrisHighScoreRecord();

  FileInputStream file = null;

  // open file
  try
    {

      // If the file is missing, IOException leaves all placeholders. A short file stops reading at
      // EOFException: earlier slots keep what was read, and the sort is skipped.
      file = new FileInputStream(FILE_NAME);
      input = new ObjectInputStream(file);

      if(input != null)
      {
        // read the records
        for(int i=0; i<highList.length; i++)
          {
            try {
                    // On ClassNotFoundException the slot keeps its placeholder.
                    highList[i] = (TrisHighScoreRecord)input.readObject();
                }
            catch (ClassNotFoundException cnfe)
                {}
          } // end for

          input.close();
       } // end if

       // sort the list
       sort();

    } // end try
  catch (IOException ioe)
  {
    System.out.println("ERROR:  Cannot open "+FILE_NAME+" for reading.");
  }
  finally
  {
    // a short or broken file ends the read early; it is closed all the same
    closeFile(file);
  }
} // end readScoresFile()





//*****************************************Get low score***************************
/**
 * Gets the lowest score in the list.
 *
 * @return lowest score
 */
public int getLowScore()
{
  // This is valid only because the list is kept sorted after every read and add.
  return(highList[highList.length-1].score);
} // end getLowScore()




//*****************************************Print file*****************************
/**
 * Print's scores out, used for testing and debugging
 */
public void print()
{
  for(int i=0; i<highList.length; i++)
  {
    System.out.print(highList[i].name);
    System.out.println("\t"+highList[i].score);
  } // end for
} // end print()




//*************************************************Sort************************************
/**
 *  Sort an array of high scores. Simple bubble sort
 */
private void sort()
{
  // length passes over adjacent pairs are enough for a full descending sort.
  for (int i=highList.length; i>0; i--)
    for (int j=highList.length-1; j>0; j--)
      if (highList[j].score>highList[j-1].score)
        swap(highList,j,j-1);
} // end sort()


//*******************************Swap**************************************
/**
 *Swap 2 elements in array
 *
 * @param arr array to swap in
 * @param el1 first element to swap
 * @param el2 second element to swap
 */
private void swap(TrisHighScoreRecord[] arr, int el1, int el2)
{
  TrisHighScoreRecord temp = arr[el1];
  arr[el1] = arr[el2];
  arr[el2] = temp;
} // end swap()



// ********************************************Save Scores File************************************
/**
 * Writes high scores to HISCORES.DAT
 */
private void saveScoresFile()
{
  FileOutputStream file = null;

  // open file
  try
    {

      // This overwrites the file with all MAX_SCORES records in rank order, the same count
      // readScoresFile reads back.
      file = new FileOutputStream(FILE_NAME);
      output = new ObjectOutputStream(file);
      for(int i=0; i < MAX_SCORES; i++)
            output.writeObject(highList[i]);

      output.close();
    } // end try
  catch (IOException ioe)
  {
    // The new score stays in memory even when saving fails.
    System.out.println("ERROR:  Cannot save "+FILE_NAME);
    JOptionPane.showMessageDialog(null, "ERROR:  Cannot save "+FILE_NAME,
                                "I/O Exception", JOptionPane.ERROR_MESSAGE);
  } // end catch
  finally
  {
    // a failed write leaves the file open unless it is closed here
    closeFile(file);
  }



} // end saveScoresFile()


/**
 * Closes a scores file stream, if one was opened
 *
 * @param file the stream to close, or null
 */
private void closeFile(Closeable file)
{
  try
    {
      if(file != null)
        file.close();
    }
  catch (IOException ioe)
  {}
} // end closeFile()


//***************************Test Method**************************
public static void main (String[] args)
{
  TrisHighScoresList test = new TrisHighScoresList();
  test.print();
}
} // end class TrisHighScoreList
