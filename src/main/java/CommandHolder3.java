/**
 * An object that stores one Command3 and hands it back on request.
 */
public interface CommandHolder3 {
  void setCommand(Command3 c);

  Command3 getCommand();
}
