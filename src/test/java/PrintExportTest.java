import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

public class PrintExportTest extends LabTestBase {
  @Test public void printShowsAndPrintsRecordsFieldByField() {
    menu("Print...");
    Window w = window("Print record(s) (e.g. ID 5 or 5-10): ");
    find(w, JTextField.class).setText("2-3");
    answer(null);
    button(w, "Print").doClick();
    Print3 p = (Print3) window("Printing");
    assertArrayEquals(new String[] {
        "ID\t2", "Peptide Name\tBradykinin", "Peptide Sequence\tRPPGFSPFR", "Molecular Weight\t1060.2",
        "Date Ordered\tFeb 17, 2005",
        "ID\t3", "Peptide Name\tSubstance P", "Peptide Sequence\tRPKPQQFFGLM", "Molecular Weight\t1347.6",
        "Date Ordered\tMar 21, 2005" }, p.content);
    p.dispose();
    answer(null);
    mf.new PrintCommand(mf).print("4");
    p = (Print3) window("Printing");
    assertEquals(5, p.content.length);
    assertEquals("Peptide Name\tOxytocin", p.content[1]);
  }

  @Test public void exportWritesChosenFieldsOfRecordsInRange() throws Exception {
    menu("Export...");
    Window e = window("Export Setup");
    find(e, JList.class).setSelectedValue("Peptide Sequence", false);
    button(e, "Add").doClick();
    JTextField begin = find(e, JTextField.class);
    assertEquals("1", begin.getText());
    begin.setText("2");
    ((JTextField) begin.getParent().getComponent(3)).setText("3");
    File out = new File(tmp.getRoot(), "out.txt");
    answer(out);
    button(e, "Export").doClick();
    String[] blocks = read(out).split("\n\n");
    assertEquals(2, blocks.length);
    assertEquals(new HashSet<String>(Arrays.asList("Molecular Weight\t1060.2", "Peptide Name\tBradykinin",
        "Peptide Sequence\tRPPGFSPFR")), new HashSet<String>(Arrays.asList(blocks[0].split("\n"))));
    assertTrue(blocks[1].contains("Peptide Name\tSubstance P"));
    assertEquals(3, blocks[1].split("\n").length);
  }
}
