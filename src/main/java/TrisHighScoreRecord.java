import java.io.Serializable;

/** TrisHighScoreRecord is a private (package-friendly) class for use with
TrisHighScoresList and other classes in this package.  It holds a name and
a score value.  These are kept as public variables so that they can be
accessed directly.
*/
class TrisHighScoreRecord
  implements Serializable
{
  public String name;
  public int score;


/** Creates an empty record.  Because the high score list is read from and
written to disk, this class needs to be Serializable.
*/
  public TrisHighScoreRecord()
  {
    // The placeholder fills empty slots; with score 0, any positive score qualifies for the list.
    name = "--------";
    score = 0;
  }
}
