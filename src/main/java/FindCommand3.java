/*
 * Opens a small find window each time the command runs. Every execute builds a new FindFrame that
 * writes its text field and button into the command's own fields, so those fields refer to the
 * most recently opened window. Closing a window disposes only that window.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FindCommand3 implements Command3 {
	  JFrame frame;
	  JTextField textField;
	  JButton bn;
	  
	public FindCommand3(JFrame frame) {
	    this.frame = frame;
	  }

	  public void execute() {
		  FindFrame frame = new FindFrame(this);
		  
		  frame.show();
		  
	  }
	  
	  
	  
	  public static class FindFrame extends JFrame{
		  
		  private final FindCommand3 fc;
		  
		  public FindFrame(FindCommand3 findCmd){
			  this.fc = findCmd;
			  Toolkit toolkit = Toolkit.getDefaultToolkit();
			  Dimension screenSize = toolkit.getScreenSize();
			  int screenHeight = screenSize.height;
			  int screenWidth = screenSize.width;
			  
			  this.setSize(200, 50);
			  // Places the top-left corner 30 pixels above and left of the screen center, for
			  // example (610,482) on a 1280x1024 screen.
			  this.setLocation(screenWidth - (screenWidth / 2 + 30), screenHeight - (screenHeight / 2 + 30));
			  this.setIconImage(toolkit.getImage("icon.gif"));
			  this.setTitle("Find");
			  
			  // Assigned through fc, so the command's fields are null until the first execute.
			  fc.textField = new JTextField(5);
			  fc.bn = new JButton("Find");
			  
			  fc.bn.addActionListener(new ActionListener(){
				  public void actionPerformed(ActionEvent ae){
					  
					  System.out.println("Find next");
				  } 
			  });
			  
				JPanel contentPane = (JPanel) this.getContentPane();
			    contentPane.setLayout(new BorderLayout());
			    contentPane.add(fc.textField, BorderLayout.CENTER);
			    contentPane.add(fc.bn, BorderLayout.EAST);
			    
			    addWindowListener(new WindowAdapter() {
			        public void windowClosing(WindowEvent e) {
			          
			          dispose();
			        }
			      }); 
			    
			   }
	  }
	  
}
