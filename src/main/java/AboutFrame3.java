/*
 * A single shared about window that shows two lines of text, the first at the top and the second
 * in the center. Closing it disposes the frame, but the instance is kept and later calls return it
 * again.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class AboutFrame3 extends JFrame {
  private static AboutFrame3 _instance = null;

  /**
   * The text array is used only when the window is first created, and later arguments are ignored.
   * It needs at least two entries.
   */
  public static AboutFrame3 getAboutFrame(String[] text) {
    if (_instance == null) {
      _instance = new AboutFrame3(text);
    }
    return _instance;
  }

  private AboutFrame3(String[] text) {
    setTitle("About Lab Inventory");
    setSize(220, 200);
    
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        
        dispose();
      }
    });

    Toolkit toolkit = Toolkit.getDefaultToolkit();

    Dimension screenSize = toolkit.getScreenSize();
    Image icon = toolkit.getImage("icon.gif");
    setIconImage(icon);

    int screenHeight = screenSize.height;
    int screenWidth = screenSize.width;
    // Puts the top-left corner at the screen center, for example (640,512) on a 1280x1024 screen.
    setLocation(screenWidth - screenWidth / 2, screenHeight - screenHeight / 2);

    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());

    JLabel jlTop = new JLabel();
    jlTop.setText(text[0]);
    contentPane.add(jlTop, BorderLayout.NORTH);

    JLabel jlBottom = new JLabel();
    jlBottom.setText(text[1]);
    contentPane.add(jlBottom, BorderLayout.CENTER);
  }
}
