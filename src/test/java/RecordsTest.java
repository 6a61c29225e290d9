/*
 * Covers moving between records and editing them in the main window: toolbar browsing, the go-to
 * field, adding, editing, deleting and searching. Each test starts on the last demo record, ID 5,
 * which the value column read by cell shows until a step moves elsewhere. The message label and
 * saved icon show whether the displayed record has unconfirmed changes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTextField;

import org.junit.Test;

public class RecordsTest extends LabTestBase {
  static final String UNSAVED = "Press Enter to confirm changes.";

  /**
   * Types an ID into the toolbar's go-to field and fires its action as if Enter were pressed.
   */
  void go(String id) {
    JTextField f = (JTextField) tool(GOTO);
    f.setText(id);
    f.postActionEvent();
  }

  /**
   * Sets the search text and clicks the button labelled Find inside mf.ff.
   */
  void find(String text) {
    mf.ff.parentObj.textField.setText(text);
    button(mf.ff, "Find").doClick();
  }

  @Test public void toolbarBrowsesAndMarksOnlyUnsavedRecords() {
    click(FIRST);
    assertEquals("1", cell(0));
    click(NEXT);
    click(NEXT);
    assertEquals("3", cell(0));
    click(PRE);
    assertEquals("2", cell(0));
    assertEquals("", mf.messageLabel.getText());
    menu("Add");
    click(FIRST);
    click(LAST_BUTTON);
    assertEquals("6", cell(0));
    assertEquals(UNSAVED, mf.messageLabel.getText());
    click(PRE);
    assertEquals("5", cell(0));
    // The unconfirmed record 6 shows the message only while displayed; moving to 5 clears it.
    assertEquals("", mf.messageLabel.getText());
  }

  @Test public void gotoShowsFirstRecordWithIdAtLeastTyped() {
    go("3");
    assertEquals("3", cell(0));
    go("2");
    menu("Delete");
    // With 2 deleted, going to 2 lands on 3, the first ID not below it; 9 is past every ID, so the
    // last record, 5, is shown.
    go("2");
    assertEquals("3", cell(0));
    go("9");
    assertEquals("5", cell(0));
  }

  @Test public void addAndNewMakeRecordWithNextIdAndToday() {
    menu("Add");
    assertEquals("6", cell(0));
    // New records carry today's date in the default locale's medium format.
    String today = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date());
    assertEquals(today, cell(4));
    assertEquals(UNSAVED, mf.messageLabel.getText());
    assertSame(mf.ic2, mf.savedLabel.getIcon());
    click(NEW);
    // The NEW toolbar button also adds a record: 7 follows 6 and the count becomes 7.
    assertEquals("7", cell(0));
    assertEquals(today, cell(4));
    assertEquals(7, mf.d.getRecordNumber());
  }

  @Test public void enterUpdatesRecordAndRemovesSpacesFromSequence() {
    mf.table.setValueAt("Met-Enkephalin", 1, 1);
    // Spaces anywhere in the sequence are removed on Enter, so this becomes YGGFM.
    mf.table.setValueAt(" YG GF  M", 2, 1);
    enter();
    String[] r = ((Record3) mf.d.dataList.getLast()).getRecord();
    // The displayed record and the last list entry are the same array, not a copy.
    assertSame(mf.d.cRecord.getRecord(), r);
    assertEquals("Met-Enkephalin", r[1]);
    assertEquals("YGGFM", r[2]);
    assertFalse(MenuFrame3.saved);
  }

  @Test public void changingIdIsRefusedAndTableReset() {
    mf.table.setValueAt("Dynorphin", 1, 1);
    // Changing row 0, the ID, discards the whole edit, including the name typed with it.
    mf.table.setValueAt("9", 0, 1);
    enter();
    assertNotNull(window("Updating ID field is not allowed."));
    assertEquals("5", cell(0));
    assertEquals("Leu-Enkephalin", cell(1));
    assertEquals("5", mf.d.cRecord.getRecord()[0]);
  }

  @Test public void deleteShowsNextRecord() {
    go("3");
    menu("Delete");
    assertEquals("4", cell(0));
    assertEquals(4, mf.d.getRecordNumber());
    // Deleting 3 of five records leaves four, shows 4 next, and 2 stays at index 1.
    assertEquals("2", ((Record3) mf.d.dataList.get(1)).getRecord()[0]);
  }

  @Test public void deletingLastRecordMakesNewOneWithNextId() {
    // Deleting the last record, 5, creates record 6, so the count stays five and 4 is at index 3.
    menu("Delete");
    assertEquals("6", cell(0));
    assertEquals(5, mf.d.getRecordNumber());
    assertEquals("4", ((Record3) mf.d.dataList.get(3)).getRecord()[0]);
  }

  @Test public void findWorksAfterOpeningAnotherFileAndOnALoneRecord() {
    // A find window opened before Open must keep working with the replaced frame.
    menu("Find...");
    answer(demo);
    menu("Open...");
    mf = MenuFrame3.getMenuFrame();
    menu("New");
    menu("Find...");
    find("1");
    // On a one-record database, searching for 1 matches record 1 without the end-of-database
    // message.
    assertNull(window("End of database reached, no match found."));
    assertEquals("1", cell(0));
  }

  @Test public void findShowsNextRecordInAnyCaseWrapsAndTellsWhenNothingMatches() {
    go("4");
    menu("Find...");
    find("ANGIO");
    // From record 4 the search wraps to 1, ignoring case; y then matches 2.
    assertEquals("1", cell(0));
    find("y");
    assertEquals("2", cell(0));
    find("insulin");
    assertNotNull(window("End of database reached, no match found."));
    // When nothing matches, the message shows and the last record, 5, is displayed.
    assertEquals("5", cell(0));
    click(PRE);
    assertEquals("4", cell(0));
  }
}
