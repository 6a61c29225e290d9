import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuFrame3Closure3 implements ActionListener
{
	private final MenuFrame3.FindCommand.FindFrame frame;
	MenuFrame3Closure3(MenuFrame3.FindCommand.FindFrame frame)
	{
		this.frame = frame;
	}
	public void actionPerformed(ActionEvent event)
	{
		String f = frame.findCommand.textField.
			getText().toString();
		if (frame.findCommand.menuFrame.findNext(f))
		{
			frame.findCommand.menuFrame.resetTable();
		}
		else
		{
			if (frame.findCommand.menuFrame.findNext0(f))
				frame.findCommand.menuFrame.resetTable();
			else
				new LockErr3("End of database reached, no match found.").show();
		}
	}
}
