/*
 * When the find window closes, this lowers MenuFrame3's shared count of open find windows and
 * disposes that window.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MenuFrame3FindClosure extends WindowAdapter
{
	private final MenuFrame3.FindCommand.FindFrame frame;
	MenuFrame3FindClosure(MenuFrame3.FindCommand.FindFrame frame)
	{
		this.frame = frame;
	}
	public void windowClosing(WindowEvent event)
	{
		MenuFrame3.numFindFrame--;
		frame.dispose();
	}
}
