/*
 * Runs a search from the find window's text field against the main frame. It tries findNext and
 * then findNext0, and shows an end-of-database message when both fail. The table is reset in every
 * case.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuFrame3FindAction implements ActionListener
{
	private final MenuFrame3.FindCommand.FindFrame frame;
	MenuFrame3FindAction(MenuFrame3.FindCommand.FindFrame frame)
	{
		this.frame = frame;
	}
	public void actionPerformed(ActionEvent event)
	{
		String f = frame.parentObj.textField.getText();
		if (frame.parentObj.mf.findNext(f))
		{
			frame.parentObj.mf.resetTable();
		}
		else
		{
			if (frame.parentObj.mf.findNext0(f))
				frame.parentObj.mf.resetTable();
			else
			{
				frame.parentObj.mf.resetTable();
				new LockErr3("End of database reached, no match found.").show();
			}
		}
	}
}
