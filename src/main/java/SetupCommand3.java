import javax.swing.JFrame;

/**
 * Command that opens a new SetupFrame3 window for choosing a table's columns.
 */
public class	SetupCommand3 implements Command3{
	JFrame frame;
	public SetupCommand3(JFrame frame){
		this.frame = frame;
		}
	public void execute(){
		new SetupFrame3().show();
		}
}
