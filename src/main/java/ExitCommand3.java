/**
 * Exits the program with status 0 when MenuFrame3 reports the data saved. Otherwise it only shows
 * a save prompt.
 */
public class ExitCommand3 implements Command3 {
  public ExitCommand3() {
  }

  public void execute() {
    // When unsaved, the prompt is shown and the program keeps running.
    if (MenuFrame3.saved) {
      System.exit(0);
    }
    else {
      SaveErr3 savTrueE = new SaveErr3("Do you want to save the changes?");
      savTrueE.show();
    }

  }
}
