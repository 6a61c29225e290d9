// Stand-in for the plug-in interface of the host program that loads
// LabInventory as a plug-in; that host is not part of this project.
public interface PlugInI {
  public void execute();
}
