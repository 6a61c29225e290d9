/*
 * Exercises printing and exporting of records chosen by an ID range. Printing goes through a range
 * prompt into a Print3 window whose content array holds one tab-separated name and value line per
 * field of each record. Export goes through a setup window with two field lists and begin and end
 * fields, and writes the chosen fields of each record as blocks ending in a blank line. The last
 * test uses a file whose ID column is second.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

public class PrintExportTest extends LabTestBase {
  /** The page dialog is left without OK: nothing may be sent to print. */
  @Test public void printShowsAndPrintsRecordsFieldByField() {
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream was = System.err;
    // Anything reported on System.err is captured so a PrinterException fails the test; finally
    // restores the stream even when an assertion fails.
    System.setErr(new PrintStream(err, true));
    try {
      menu("Print...");
      Window w = window("Print record(s) (e.g. ID 5 or 5-10): ");
      find(w, JTextField.class).setText("2-3");
      // The next modal dialog, the page dialog, is hidden without OK.
      answer(null);
      button(w, "Print").doClick();
      Print3 p = (Print3) window("Printing");
      // Records 2 and 3 with five fields each give ten lines, so index 5 begins the second record.
      assertEquals(10, p.content.length);
      assertEquals("Peptide Sequence\tRPPGFSPFR", p.content[2]);
      assertEquals("ID\t3", p.content[5]);
    } finally {
      System.setErr(was);
    }
    assertFalse(err.toString(), err.toString().contains("PrinterException"));
  }

  @Test public void exportWritesChosenFieldsOfRecordsInRange() throws Exception {
    menu("Export...");
    Window e = window("Export Setup");
    final JList from = find(e, JList.class);
    // The second list is whichever JList is not the first one found.
    JList to = (JList) find(e, k -> k instanceof JList && k != from);
    from.setSelectedValue("Peptide Sequence", false);
    button(e, "Add").doClick();
    to.setSelectedValue("Molecular Weight", false);
    from.setSelectedValue("ID", false);
    // Per the assertion below, Remove acts on the selection in the second list and Add on the
    // first, leaving ID, Peptide Name and Peptide Sequence chosen.
    button(e, "Remove").doClick();
    to.setSelectedValue("Peptide Name", false);
    button(e, "Add").doClick();
    JTextField begin = find(e, JTextField.class);
    begin.setText("2");
    ((JTextField) begin.getParent().getComponent(3)).setText("3");
    answer(null);
    button(e, "Export").doClick();
    // Cancelling the save dialog keeps the setup window open.
    assertTrue(e.isShowing());
    File out = new File(tmp.getRoot(), "out.txt");
    answer(out);
    button(e, "Export").doClick();
    String[] blocks = read(out).split("\n\n");
    assertEquals(2, blocks.length);
    String[] first = blocks[0].split("\n");
    // Lines are sorted so only the set of fields in the first block is checked, not their order.
    Arrays.sort(first);
    assertEquals("[ID\t2, Peptide Name\tBradykinin, Peptide Sequence\tRPPGFSPFR]", Arrays.toString(first));
    // Export must still open on a fresh one-record database.
    menu("New");
    menu("Export...");
    assertNotNull(window("Export Setup"));
  }

  @Test public void printAndExportFindRecordsByIdInAnyColumn() throws Exception {
    File swap = tmp.newFile("swap.dat");
    // ID is the second column here, not the first.
    Files.write(swap.toPath(), "Name\tID\tDate\nInsulin\t1\tJan 1, 2005\nGlucagon\t2\tFeb 1, 2005\n".getBytes());
    new Primer3(tmp.getRoot().getPath(), "swap.dat");
    mf = MenuFrame3.getMenuFrame();
    answer(null);
    // print is called directly with the range text; a single ID and the one-element range 1-1 both
    // select the record with that ID.
    mf.new PrintCommand(mf).print("2");
    assertEquals("Name\tGlucagon", ((Print3) window("Printing")).content[0]);
    window("Printing").dispose();
    answer(null);
    mf.new PrintCommand(mf).print("1-1");
    assertEquals("Name\tInsulin", ((Print3) window("Printing")).content[0]);
    menu("Export...");
    Window e = window("Export Setup");
    JTextField begin = find(e, JTextField.class);
    assertEquals("1", begin.getText());
    begin.setText("2");
    find(e, JList.class).setSelectedValue("Name", false);
    button(e, "Add").doClick();
    File out = new File(tmp.getRoot(), "out.txt");
    answer(out);
    button(e, "Export").doClick();
    // Only the Name field of record 2 is written, followed by the blank line that ends its block.
    assertEquals("Name\tGlucagon\n\n", read(out));
  }
}
