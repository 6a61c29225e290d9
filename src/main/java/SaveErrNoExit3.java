/*
 * Offers the same save question as SaveErr3 but never closes the main frame. Yes runs MenuFrame3's
 * save command and closes the prompt. No calls setFile with the main frame's current directory and
 * file name, then marks the state as saved. Closing the prompt window does neither.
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

public class SaveErrNoExit3 extends JFrame {
	public SaveErrNoExit3(String message) {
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
	setLocation(width - (width/2), height - (height/2));
	Container contentPane = getContentPane();
	contentPane.setLayout(new BorderLayout());
	JLabel label = new JLabel();
	label.setText(message);
	contentPane.add(label,"North");
	JButton yes = new JButton("Yes");
	JButton no = new JButton("No");
	JPanel buttons = new JPanel();
	buttons.add(yes);
	yes.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent evt) {
		MenuFrame3.getMenuFrame().new SaveCommand().execute();
		dispose();
		}
	});
	buttons.add(no);
	no.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent evt){
		MenuFrame3 parent = MenuFrame3.getMenuFrame();
		// Reuses the frame's own directory and fileName, so the same file is set again.
		parent.setFile(parent.directory, parent.fileName);
		// Once the state is marked saved, a later close of the main window disposes it without
		// prompting again.
		MenuFrame3.setSaved();
		dispose();
		}
	});
	contentPane.add(buttons,"South");
	}
}
