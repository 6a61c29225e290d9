import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MenuFrame3Closure4 extends WindowAdapter
{
	private final MenuFrame3.FindCommand.FindFrame frame;
	MenuFrame3Closure4(MenuFrame3.FindCommand.FindFrame frame)
	{
		this.frame = frame;
	}
	public void windowClosing(WindowEvent event)
	{
		MenuFrame3.numFindFrame--;
		frame.dispose();
	}
}
