/*
 * A menu item that holds a Command3 and a frame. It stores the command but does not run it, and
 * getCommand returns null until setCommand is called.
 */
import javax.swing.JFrame;
import javax.swing.JMenuItem;

public class CmdMenu3 extends JMenuItem implements CommandHolder3 {
  protected Command3 menuCommand;
  protected JFrame frame; 

  public CmdMenu3(String item,JFrame frame) {
    super(item);
    this.frame = frame;
  }

  public void setCommand(Command3 cmd) {
    menuCommand = cmd;
  }

  public Command3 getCommand() {
    return menuCommand;
  }
}
