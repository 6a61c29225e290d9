/*
 * Shows the shared about window with two lines of text, resizing it to fit its labels before
 * display.
 */
import javax.swing.JFrame;

public class AboutCommand3 implements Command3 {
  JFrame frame;

  public AboutCommand3(JFrame frame) {
    this.frame = frame;
  }

  public void execute() {

    String[] info = new String[2];
      info[0] = "               LabInventory (R) v2.2";
      info[1] = "  Copyright (c) 2002-2005 ExampleLabs.example";
    
    AboutFrame3 aboutFrame = AboutFrame3.getAboutFrame(info);
    
    aboutFrame.pack();
    aboutFrame.show();
  }
}
