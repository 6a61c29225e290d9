/*
 * A command holding a frame; running it prints a line to standard output.
 */
import javax.swing.JFrame;

public class ExportCommand3 implements Command3 {
	  JFrame frame;
	  
	public ExportCommand3(JFrame frame) {
	    this.frame = frame;
	  }

	  public void execute() {
		  System.out.println("export");
		  
		  
		
	  }
	
	}
