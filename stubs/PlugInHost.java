// Stand-in for the host program that loads PlugInI plug-ins: it creates
// the class named by its first argument and calls execute().
public class PlugInHost {
  public static void main(String[] args) throws Exception {
    PlugInI plugIn = (PlugInI) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    plugIn.execute();
  }
}
