/*
 * A single shared help window holding a read-only, line-wrapped text area that other code fills
 * through the static ta field.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class HelpFrame3 extends JFrame {
  private static HelpFrame3 _instance = null;

  /**
   * Closing only disposes the frame. The instance is kept, so later calls return the same window
   * and text area.
   */
  public static HelpFrame3 getHelpFrame() {

    if (_instance == null) {
      _instance = new HelpFrame3();
    }

    return _instance;
  }

  /**
   * Null until getHelpFrame first builds the window, and set only by that constructor.
   */
  public static JTextArea ta;

  private HelpFrame3() {
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    Dimension screenSize = toolkit.getScreenSize();
    int screenHeight = screenSize.height;
    int screenWidth = screenSize.width;
    // On a 1280x1024 screen this gives 660x722 at (610,10).
    this.setSize((screenWidth / 2) +20, (screenHeight * 2 / 3) + 40);
    this.setLocation(screenWidth - (screenWidth / 2 + 30), 10);
    this.setIconImage(toolkit.getImage("icon.gif"));
    this.setTitle("Help");
    
    ta = new JTextArea(10, 10);
    ta.setEditable(false);
   JScrollPane scrollPane = new JScrollPane(ta);
    this.getContentPane().add(scrollPane, BorderLayout.CENTER);
    ta.setLineWrap(true);
    
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        
        dispose();
      }
    });
  }
}
