/*
 * Checks start-up: the fixture's window shows demo's path in its title, field names in column 0
 * and the last record. It also checks that PlugInLabInv.execute copies the demo into the working
 * directory when it is missing, and opens it in a new frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class StartTest extends LabTestBase {
  @Test public void startShowsFieldsAndLastRecord() {
    assertTrue(mf.isShowing());
    assertEquals("LabInventory-" + demo, mf.getTitle());
    assertEquals("Date Ordered", mf.table.getValueAt(4, 0));
    assertEquals("5", cell(0));
  }

  @Test public void plugInCopiesDemoOnFirstStartAndOpensIt() throws Exception {
    File rootDemo = new File("demo.dat");
    // Any existing demo.dat in the working directory is saved and restored in finally.
    byte[] had = rootDemo.exists() ? Files.readAllBytes(rootDemo.toPath()) : null;
    rootDemo.delete();
    // LAST names the relative demo.dat, which execute then opens.
    Files.write(LAST.toPath(), "demo.dat".getBytes());
    try {
      new PlugInLabInv().execute();
      assertEquals(read(NDEMO), read(rootDemo));
      MenuFrame3 p = MenuFrame3.getMenuFrame();
      assertNotSame(mf, p);
      assertTrue(p.isShowing());
      assertEquals("LabInventory-demo.dat", p.getTitle());
      assertEquals("5", p.table.getValueAt(0, 1));
    } finally {
      if (had != null) Files.write(rootDemo.toPath(), had);
      else rootDemo.delete();
    }
  }
}
