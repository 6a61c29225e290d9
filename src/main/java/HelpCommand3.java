/*
 * Shows the shared help window first, then fills its text area with lib/labinv/readme.txt,
 * resolved against the working directory.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFrame;

public class HelpCommand3 implements Command3{
	JFrame frame; 
	
	public HelpCommand3(JFrame frame){
		this.frame = frame;
	}
	
	public void execute(){
		HelpFrame3 h = HelpFrame3.getHelpFrame();
		h.show();
		StringBuffer inputLine = new StringBuffer("");
		
		File fs = new File(new File("lib", "labinv"), "readme.txt");
	    try {
	        FileReader fileReader = new FileReader(fs);
	        BufferedReader in = new BufferedReader(fileReader);
	        String input;
	        
	        // A newline is appended to each line. On a read error only a console message is
	        // printed, and the area keeps its previous text.
	        while ((input = in.readLine()) != null) {
	          inputLine.append(input);
	          inputLine.append('\n');
	        }
	    in.close();
	    fileReader.close();
	    HelpFrame3.ta.setText(inputLine.toString());
	    }
	    catch (IOException ex) {
	      System.out.print("Error - could not read Help File");
	      
	    }
	}
}
