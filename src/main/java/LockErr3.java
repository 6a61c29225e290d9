/*
 * Shows a small error window holding one message label. Closing it disposes only this window, so
 * the rest of the program keeps running.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class LockErr3 extends JFrame {
	public LockErr3(String message) {
		setTitle("Error");
		setSize(250,50);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { dispose(); }
		});
		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension d = kit.getScreenSize();
		setIconImage(kit.getImage("icon.gif"));
        int height = d.height;
        int width = d.width;
		// Puts the window's top-left corner at the screen centre: on a 1920x1080 screen, 1920 -
		// 960 = 960 and 1080 - 540 = 540.
		setLocation(width - (width/2), height - (height/2));
		Container contentPane = getContentPane();
		JLabel label = new JLabel();
		label.setText(message);
		contentPane.add(label);
	}
}
