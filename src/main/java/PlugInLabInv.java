/**
 * Plug-in entry that launches the lab inventory program through Primer3.main with one argument.
 */
public class PlugInLabInv implements PlugInI{
	public void execute(){
		String[] s = new String[1];
		s[0] = "Lab Inventory";
		Primer3.main(s);
	}
}
