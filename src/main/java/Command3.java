/**
 * An action with no arguments or result, run by calling execute.
 */
public interface Command3 {
  public void execute();
}
