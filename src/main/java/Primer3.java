/*
 * Starts the inventory window. It reads the data file's name from lib/labinv/last.txt and falls
 * back to demo.dat, seeding demo.dat from a bundled copy when it is absent. It then builds the
 * main frame through MenuFrame3.newMenuFrame and centres it on screen. The no-argument and
 * one-argument constructors each create a further Primer3 through the three-argument one, which
 * does all the work with the file resolved against the working directory.
 */
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.LineNumberReader;

import javax.swing.UIManager;

public class	Primer3 {
	static boolean packFrame = false;
	public Primer3(){
		new Primer3(get_last());
	}
	public Primer3(String filename){
		new Primer3(System.getProperty("user.dir"), filename);
	}
	public Primer3(String dir, String filename) {
		try {
			// If the system look and feel can't be set, the stack trace is printed and Swing's
			// default look is used.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		MenuFrame3 frame = MenuFrame3.newMenuFrame(dir,filename);
		if (frame.table == null) {
			return;
		}
		if (packFrame) {
			frame.pack();
		}
		else {
			frame.validate();
		}
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
		// Only the computed position uses the clamped size; the frame itself is not resized. An
		// 800x600 frame on a 1920x1080 screen lands at (560, 240).
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		frame.setVisible(true);
	}
	public static String get_last(){
		String fn = "demo.dat";
		File f = new File(fn);
		try{
			if (!f.exists()){
			// The first run copies the bundled demo file, so the demo.dat fallback below always
			// has a file to open.
			copyFile(new File("lib/labinv/ndemo.dat"),f);
			}
			f = new File("lib/labinv/last.txt");
			FileReader inStream = new FileReader(f);
			LineNumberReader r = new LineNumberReader(inStream);
			// Only the first line of last.txt is used, taken as a file path.
			fn = r.readLine();
			inStream.close();
		}
		catch (Exception k){
			k.printStackTrace();
		}
		// An empty last.txt gives null, and a missing file, a stale path or a read error also end
		// here with demo.dat.
		if (fn == null || !new File(fn).exists())
			fn = "demo.dat";
		return fn;
	}
	public static void copyFile(File in, File out) throws Exception {
	    FileInputStream fis  = new FileInputStream(in);
	    FileOutputStream fos = new FileOutputStream(out);
	    byte[] buf = new byte[1024];
	    int i = 0;
	    // read returns -1 at end of stream, and each pass writes only the i bytes actually read.
	    while((i=fis.read(buf))!=-1) {
	      fos.write(buf, 0, i);
		}
	    fis.close();
	    fos.close();
	}
	public static void main(String[] args){
		new Primer3(get_last());
	}
}
