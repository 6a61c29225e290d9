/*
 * Shared fixture for the GUI tests: before each test it snapshots LAST, copies NDEMO to a
 * temporary demo.dat and opens it through Primer3; after each test it stops any answering thread,
 * disposes every window and restores LAST. Helpers find Swing components by a depth-first search
 * of the container tree, click menu items by text and toolbar components by index, and send Enter
 * to the table. answer arranges the reply to the next modal dialog from a background thread,
 * because showing a modal dialog blocks the caller.
 */
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

public abstract class LabTestBase {
  static final File LAST = new File("lib/labinv/last.txt");
  static final File NDEMO = new File("lib/labinv/ndemo.dat");
  /**
   * Indexes of toolbar children as used by tool and click; GOTO is a text field, not a button.
   */
  static final int FIRST = 0, PRE = 1, GOTO = 2, NEXT = 3, LAST_BUTTON = 4, NEW = 5;

  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  byte[] lastTxt;
  Thread answering;
  File demo;
  MenuFrame3 mf;

  @Before public void start() throws Exception {
    lastTxt = Files.readAllBytes(LAST.toPath());
    // The saved flag is static, so it is reset before each new frame is built.
    MenuFrame3.setSaved();
    demo = new File(tmp.getRoot(), "demo.dat");
    // Each test edits its own copy, so NDEMO stays the reference for expected contents.
    Primer3.copyFile(NDEMO, demo);
    new Primer3(tmp.getRoot().getPath(), "demo.dat");
    mf = MenuFrame3.getMenuFrame();
  }

  @After public void end() throws Exception {
    // A thread still waiting for a dialog is stopped so it cannot answer a later test's dialog.
    if (answering != null) answering.interrupt();
    for (Window w : Window.getWindows()) w.dispose();
    // Saves overwrite LAST, so its original bytes are written back.
    Files.write(LAST.toPath(), lastTxt);
  }

  String cell(int row) {
    return mf.table.getValueAt(row, 1).toString();
  }

  /**
   * Clicks the first item with exactly this text across all menus; null entries, which JMenu
   * returns for separators, are skipped.
   */
  void menu(String item) {
    JMenuBar mb = mf.getJMenuBar();
    for (int i = 0; i < mb.getMenuCount(); i++) {
      JMenu m = mb.getMenu(i);
      for (int j = 0; j < m.getItemCount(); j++) {
        JMenuItem it = m.getItem(j);
        if (it != null && it.getText().equals(item)) {
          it.doClick();
          return;
        }
      }
    }
    fail("no menu item " + item);
  }

  Component tool(int i) {
    return find(mf, JToolBar.class).getComponent(i);
  }

  void click(int i) {
    ((AbstractButton) tool(i)).doClick();
  }

  /**
   * Sends a synthetic Enter key release straight to the table, the event these tests use to
   * confirm an edit.
   */
  void enter() {
    mf.table.dispatchEvent(new KeyEvent(mf.table, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
  }

  static String read(File f) throws IOException {
    return new String(Files.readAllBytes(f.toPath()));
  }

  /**
   * Pre-order search: each component is tested before its children and the first match in
   * component order wins; null when nothing matches.
   */
  static Component find(Container c, Predicate<Component> p) {
    for (Component k : c.getComponents()) {
      if (p.test(k)) return k;
      Component f = k instanceof Container ? find((Container) k, p) : null;
      if (f != null) return f;
    }
    return null;
  }

  static <T> T find(Container c, Class<T> type) {
    return type.cast(find(c, type::isInstance));
  }

  static AbstractButton button(Container c, String text) {
    return (AbstractButton) find(c, k -> k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()));
  }

  static boolean holds(Container c, String label) {
    return find(c, k -> k instanceof JLabel && label.equals(((JLabel) k).getText())) != null;
  }

  /** The showing window with this title or label. */
  static Window window(String text) {
    // Frames are matched by title first; otherwise the first showing window containing a label
    // with exactly this text, as message dialogs do.
    for (Window w : Window.getWindows())
      if (w.isShowing() && w instanceof Frame && text.equals(((Frame) w).getTitle())) return w;
    for (Window w : Window.getWindows())
      if (w.isShowing() && holds(w, text)) return w;
    return null;
  }

  /** Answers the next modal dialog from another thread: picks the file, then hides it. */
  void answer(final File file) {
    answering = new Thread() {
      public void run() {
        try {
          // Polls every 100 ms until a modal dialog shows, waits another 300 ms, then for a file
          // sets its directory and name before hiding the dialog; with null the dialog is only
          // hidden.
          while (true) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
              if (w instanceof Dialog && w.isShowing() && ((Dialog) w).isModal()) {
                Thread.sleep(300);
                if (file != null) {
                  ((FileDialog) w).setDirectory(file.getParent());
                  ((FileDialog) w).setFile(file.getName());
                }
                w.setVisible(false);
                return;
              }
          }
        } catch (InterruptedException e) {
        }
      }
    };
    answering.start();
  }
}
