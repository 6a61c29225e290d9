/*
 * Handles a close request on the main menu window. It disposes the window when the shared saved
 * flag is set, and otherwise opens a save prompt.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MenuFrame3Closure extends WindowAdapter
{
	private final MenuFrame3 menuFrame;
	MenuFrame3Closure(MenuFrame3 menuFrame)
	{
		this.menuFrame = menuFrame;
	}
	public void windowClosing(WindowEvent event)
	{
		if(MenuFrame3.saved)
			menuFrame.dispose();
		else
			new SaveErr3("Do you want to save the changes?").show();
	}
}
