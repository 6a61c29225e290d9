/*
 * Asks whether to save before the main frame closes. Yes runs MenuFrame3's save command, then
 * closes the main frame only if the shared saved flag got set. No closes the main frame without
 * saving. Either button disposes this prompt, while closing the prompt window itself leaves the
 * main frame open.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SaveErr3 extends JFrame {
	public SaveErr3(String message) {
	setTitle("Error");
	setSize(250,80);
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) { dispose(); }
			});
	Toolkit kit = Toolkit.getDefaultToolkit();
	Dimension d = kit.getScreenSize();
	setIconImage(kit.getImage("icon.gif"));
        int height = d.height;
        int width = d.width;
	// Puts the prompt's top-left corner at the centre of the screen.
	setLocation(width - (width/2), height - (height/2));
	Container contentPane = getContentPane();
	contentPane.setLayout(new BorderLayout());
	JLabel label = new JLabel();
	label.setText(message);
	contentPane.add(label,"North");
	JButton y = new JButton("Yes");
	JButton n = new JButton("No");
	JPanel buttons = new JPanel();
	buttons.add(y);
	y.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent evt) {
		// Saving runs before this prompt closes, so the saved flag checked below already reflects
		// the result.
		MenuFrame3.getMenuFrame().new SaveCommand().execute();
		dispose();
		// If saving leaves the flag unset, the main frame stays open and its changes are kept.
		if (MenuFrame3.saved)
			MenuFrame3.getMenuFrame().dispose();
		}
	});
	buttons.add(n);
	n.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent evt) {
		dispose();
		MenuFrame3.getMenuFrame().dispose();
		}
	});
	contentPane.add(buttons,"South");
	}
}
