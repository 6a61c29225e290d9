/*
 * Checks the New Table Setup window, the help window and the About box. The setup test picks the
 * first untitled<n>.dat name not yet taken in the working directory, builds the field list by
 * adding, creating and removing fields, and expects Done to write a header plus one record, then
 * open that file in the window; the file is deleted in finally.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

public class SetupHelpTest extends LabTestBase {
  @Test public void setupDoneWritesNewTableAndOpensIt() throws Exception {
    int n = 0;
    while (new File("untitled" + n + ".dat").exists()) n++;
    File f = new File("untitled" + n + ".dat");
    try {
      menu("New Table Setup");
      Window s = window("New Table Setup");
      JList from = ((SetupFrame3) s).listFrom, to = ((SetupFrame3) s).listTo;
      from.setSelectedValue("ID", false);
      button(s, "Add").doClick();
      JTextField t = find(s, JTextField.class);
      t.setText("Date");
      button(s, "Add new").doClick();
      t.setText("Notes");
      button(s, "Add new").doClick();
      to.setSelectedValue("Notes", false);
      from.setSelectedValue("Peptide Name", false);
      button(s, "Remove").doClick();
      // Per the expected header, the final list is ID, Date, Peptide Name, with Notes removed.
      to.setSelectedValue("ID", false);
      button(s, "Add").doClick();
      button(s, "Done").doClick();
      // Record 1 gets today's date, and the empty Peptide Name is written as a single space.
      assertEquals("ID\tDate\tPeptide Name\n1\t" + new MyDate3().cDate + "\t \n", read(f));
      mf = MenuFrame3.getMenuFrame();
      assertTrue(mf.isShowing());
      assertEquals("LabInventory-" + f, mf.getTitle());
    } finally {
      f.delete();
    }
  }

  @Test public void helpShowsReadme() throws Exception {
    menu("Help");
    assertTrue(HelpFrame3.getHelpFrame().isShowing());
    // The help text must match readme.txt exactly.
    assertEquals(read(new File("lib/labinv/readme.txt")), HelpFrame3.ta.getText());
  }

  @Test public void aboutShowsNameVersionAndCopyright() {
    menu("About");
    Window a = window("About Lab Inventory");
    assertNotNull(a);
    assertTrue(holds(a, "               LabInventory (R) v2.2"));
    assertTrue(holds(a, "  Copyright (c) 2002-2005 ExampleLabs.example"));
  }
}
