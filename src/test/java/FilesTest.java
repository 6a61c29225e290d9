/*
 * Drives the File menu of the inventory window through save, save as, new, open and exit, and
 * checks the file on disk, the static saved flag, the title and LAST. Most tests first add an
 * unconfirmed record with addGlucagon, so the closing actions raise the ASK prompt, which is
 * answered by clicking its Yes or No button. File dialogs are answered in advance by answer, whose
 * thread waits for the modal dialog. Expected contents are the pristine NDEMO text followed by the
 * GLUCAGON line.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FilesTest extends LabTestBase {
  static final String ASK = "Do you want to save the changes?";

  /**
   * Adds a record, types the name into row 1 of the value column and presses Enter so the edit is
   * committed and the database is marked unsaved.
   */
  void addGlucagon() {
    menu("Add");
    mf.table.setValueAt("Glucagon", 1, 1);
    enter();
  }

  /**
   * The line a save is expected to append: ID 6 follows the five demo records, empty fields are
   * single spaces and the last field is today's date.
   */
  static final String GLUCAGON = "6\tGlucagon\t \t \t" + new MyDate3().cDate + "\n";

  @Test public void saveWritesFileClearsMarkAndRemembersIt() throws Exception {
    addGlucagon();
    menu("Save");
    assertEquals(read(NDEMO) + GLUCAGON, read(demo));
    assertTrue(MenuFrame3.saved);
    assertSame(mf.ic1, mf.savedLabel.getIcon());
    assertEquals("", mf.messageLabel.getText());
    assertEquals(demo.toString(), read(LAST));
  }

  @Test public void failedSaveKeepsUnsavedMarkAndExitStillAsks() throws Exception {
    addGlucagon();
    // Replacing the data file with a directory of the same name makes the write fail.
    demo.delete();
    demo.mkdir();
    menu("Save");
    assertNotNull(window("Error writing file."));
    assertFalse(MenuFrame3.saved);
    // LAST still holds the bytes captured in start, so a failed save does not record the path.
    assertArrayEquals(lastTxt, Files.readAllBytes(LAST.toPath()));
    menu("Exit");
    button(window(ASK), "Yes").doClick();
    // Yes saves again into the directory and fails, so the window stays open.
    assertTrue(mf.isDisplayable());
  }

  @Test public void saveAsWritesChosenFileAndShowsItInTitle() throws Exception {
    File copy = new File(tmp.getRoot(), "copy.dat");
    addGlucagon();
    answer(copy);
    menu("Save As...");
    assertEquals(read(NDEMO) + GLUCAGON, read(copy));
    assertEquals("LabInventory-" + copy, mf.getTitle());
    assertTrue(MenuFrame3.saved);
  }

  @Test public void saveAsCancelledOrFailedKeepsFileAndUnsavedMark() throws Exception {
    addGlucagon();
    // A null answer hides the file dialog without a choice, which acts as cancelling.
    answer(null);
    menu("Save As...");
    assertFalse(MenuFrame3.saved);
    menu("Save");
    assertEquals(read(NDEMO) + GLUCAGON, read(demo));
    enter();
    // Choosing a folder makes the write fail; the title and LAST must still name demo.
    answer(tmp.newFolder("folder.dat"));
    menu("Save As...");
    assertTrue(window("Error writing file.").isShowing());
    assertFalse(MenuFrame3.saved);
    assertEquals("LabInventory-" + demo, mf.getTitle());
    assertEquals(demo.toString(), read(LAST));
  }

  @Test public void newAsksToSaveYesSavesThenStartsEmptyDatabase() throws Exception {
    addGlucagon();
    menu("New");
    button(window(ASK), "Yes").doClick();
    assertEquals(read(NDEMO) + GLUCAGON, read(demo));
    menu("New");
    assertEquals(1, mf.d.getRecordNumber());
    assertEquals("1", cell(0));
    assertEquals(new MyDate3().cDate, cell(4));
    // The new database is named in the same folder as the current one, with a name starting with
    // newinvb.
    assertTrue(mf.getTitle().startsWith("LabInventory-" + new File(tmp.getRoot(), "newinvb")));
  }

  @Test public void openAsksToSaveNoDiscardsThenOpensChosenFileInNewWindow() throws Exception {
    File other = tmp.newFile("other.dat");
    Files.write(other.toPath(), "ID\tName\n7\tInsulin\n".getBytes());
    addGlucagon();
    menu("Open...");
    button(window(ASK), "No").doClick();
    assertEquals(read(NDEMO), read(demo));
    // After No the demo file still equals the pristine copy and the frame holds its five records.
    mf = MenuFrame3.getMenuFrame();
    assertEquals(5, mf.d.getRecordNumber());
    MenuFrame3 old = mf;
    answer(other);
    menu("Open...");
    mf = MenuFrame3.getMenuFrame();
    // Opening a file shows it in a new frame instance, reached through getMenuFrame.
    assertNotSame(old, mf);
    assertEquals("LabInventory-" + other, mf.getTitle());
    assertEquals("Insulin", cell(1));
  }

  @Test public void openCancelledKeepsWindowAndUnreadableFileShowsError() throws Exception {
    answer(null);
    menu("Open...");
    assertSame(mf, MenuFrame3.getMenuFrame());
    assertTrue(mf.isShowing());
    answer(tmp.newFile("empty.dat"));
    menu("Open...");
    assertNotNull(window("File not recognized."));
    // An empty file is rejected and no frame is left showing, so a fresh Primer3 is started for
    // the next case.
    assertFalse(MenuFrame3.getMenuFrame().isShowing());
    new Primer3(tmp.getRoot().getPath(), "demo.dat");
    mf = MenuFrame3.getMenuFrame();
    answer(new File(tmp.getRoot(), "none.dat"));
    menu("Open...");
    assertNotNull(window("Error opening file."));
  }

  @Test public void exitAsksToSaveAndYesSaves() throws Exception {
    addGlucagon();
    menu("Exit");
    Window ask = window(ASK);
    button(ask, "Yes").doClick();
    assertEquals(read(NDEMO) + GLUCAGON, read(demo));
    assertFalse(mf.isDisplayable());
  }

  @Test public void closingWindowAsksOnlyWhenUnsavedAndNoDoesNotSave() throws Exception {
    addGlucagon();
    mf.dispatchEvent(new WindowEvent(mf, WindowEvent.WINDOW_CLOSING));
    assertTrue(mf.isDisplayable());
    button(window(ASK), "No").doClick();
    assertFalse(mf.isDisplayable());
    assertEquals(read(NDEMO), read(demo));
    // As in start, the flag is set before a new frame is built, so closing it must not prompt.
    MenuFrame3.setSaved();
    new Primer3(tmp.getRoot().getPath(), "demo.dat");
    mf = MenuFrame3.getMenuFrame();
    mf.dispatchEvent(new WindowEvent(mf, WindowEvent.WINDOW_CLOSING));
    assertFalse(mf.isDisplayable());
    assertEquals(null, window(ASK));
  }
}
