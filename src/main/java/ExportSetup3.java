/*
 * A window for exporting part of the loaded table to a text file. It reads the table, directory
 * and file name from the shared MenuFrame3, whose data must already hold at least one record when
 * the window is built. The left list shows every column and the right list the columns to export;
 * Add and Remove change the right list. Export asks for a target file and writes each record whose
 * ID lies in the entered range.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ExportSetup3 extends JFrame implements ActionListener,
    ListSelectionListener {
  
  private JList listFrom, listTo;

  private DefaultListModel listFromModel, listToModel;

  private int[] listFromR = new int[2], listToR = new int[2];

  private JButton add, remove, done;

  private String selectedColumn;

  private String dir, fileName;

  private JTextField begin, end;

  public ExportSetup3() {
	  
	  MenuFrame3 mF = MenuFrame3.getMenuFrame();
	  
	  dir = mF.directory;
	  fileName = mF.fileName;
	  
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    Dimension screenSize = toolkit.getScreenSize();
    int screenHeight = screenSize.height;
    int screenWidth = screenSize.width;
    // Sized to half the screen width and two thirds of its height, placed a quarter in from the
    // top left. On a 1280x1024 screen that is 640x682 at (320,256).
    setSize(screenWidth / 2, screenHeight * 2 / 3);
    setLocation(screenWidth / 4, screenHeight / 4);
    setIconImage(toolkit.getImage("icon.gif"));
    setTitle("Export Setup");

    JPanel contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(new BorderLayout());

    listFromModel = new DefaultListModel();
    listFrom = new JList(listFromModel);
    listFrom.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    listFrom.addListSelectionListener(this);

    listToModel = new DefaultListModel();
    listTo = new JList(listToModel);
    listTo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    listTo.addListSelectionListener(this);

    JScrollPane listPaneFrom = new JScrollPane(listFrom);
    listPaneFrom
        .setPreferredSize(new Dimension((screenWidth / 4) - 10, screenHeight / 3));
    JScrollPane listPaneTo = new JScrollPane(listTo);
    listPaneTo.setPreferredSize(new Dimension((screenWidth / 4) - 10, screenHeight / 3));

    JSplitPane list = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, listPaneFrom,
        listPaneTo);

    JPanel buttons = new JPanel();
    JPanel range = new JPanel();

    add = new JButton("Add");
    remove = new JButton("Remove");
    done = new JButton("Export");

    add.addActionListener(this);
    remove.addActionListener(this);
    done.addActionListener(this);

    buttons.add(new JLabel("Select database fields to export:"));
    buttons.add(add);
    buttons.add(remove);
    
    // The range starts at the IDs of the first and last rows in list order, which need not be the
    // smallest and largest IDs.
    begin = new JTextField("" + firstID(), 3);
    end = new JTextField("" + lastID(), 3);
    
    
    range.add(new JLabel("Export Range: From"));
    range.add(begin);
    range.add(new JLabel("to"));
    range.add(end);
    range.add(done);
    
    contentPane.add(list, BorderLayout.NORTH);
    contentPane.add(buttons, BorderLayout.CENTER);
    contentPane.add(range, BorderLayout.SOUTH);

    listColumnNames();

  }

  public void actionPerformed(ActionEvent ae) {
    if (ae.getSource() == add) {
      add();
    }
    else
          if (ae.getSource() == remove) {
      remove();
    }
    else if (ae.getSource() == done) {
      done();
    }
    else if (ae.getSource() == listTo) {
    }

  }

  
/**
 * Ignores events while a selection is still changing, and keeps the value last picked in either
 * list.
 */
public void valueChanged(ListSelectionEvent e) {
    if (!e.getValueIsAdjusting()) {
      if ((e.getSource() == listFrom) && !(listFrom.getSelectedIndex() == -1)) {
        selectedColumn = (String) listFrom.getSelectedValue();
      }
      if ((e.getSource() == listTo) && !(listTo.getSelectedIndex() == -1)) {
        selectedColumn = (String) listTo.getSelectedValue();
      }
    }
  }

  public void listColumnNames() {
    String[] colNames = MenuFrame3.getMenuFrame().d.colName;
    // With more than three columns, the export list starts with columns 3 and 1 in that order; for
    // ID, Sequence, Date, Name it shows Name then Sequence. Otherwise it starts empty.
    String[] to = new String[colNames.length > 3 ? 2 : 0];

    if (to.length > 0) {
      to[0] = colNames[3];
      to[1] = colNames[1];
    }
   
    for (int i = 0; i < colNames.length; i++) {
      listFromModel.addElement(colNames[i]);
    }

    for (int i = 0; i < to.length; i++) {
      listToModel.addElement(to[i]);
    }
  }

  
  /**
   * Counts the non-empty tab-separated fields of the file's first line. A null dir resolves
   * fileName against the working directory, and any IOException is swallowed, returning the count
   * reached.
   */
  public int getColumnCount() {
    int col = 0;
    FileReader fileReaderSR = null;
    LineNumberReader inSR = null;
    File fs = null;
    if ( (dir == null) || (dir == System.getProperty("user.dir"))) {
      fs = new File(fileName);
    }
    else {
      fs = new File(dir, fileName);
    }
    try {
      fileReaderSR = new FileReader(fs);
      inSR = new LineNumberReader(fileReaderSR);
      String line = null;
      line = inSR.readLine();
      StringTokenizer readLine = new StringTokenizer(line, "\t");
      while (readLine.hasMoreTokens()) {
        col++;
        readLine.nextToken();
      }
      inSR.close();
      fileReaderSR.close();
    }
    catch (IOException e) {}
    return (col);
  }

  /**
   * Tokenizes the header line twice, once to size the array and once to fill it. Returns null if
   * opening or reading the header fails.
   */
  public String[] getColumnNames() {
    String[] cNames = null;
    FileReader fileR = null;
    LineNumberReader in = null;
    File fs = null;
    if ( (dir == null) || (dir == System.getProperty("user.dir"))) {
      fs = new File(fileName);
    }
    else {
      fs = new File(dir, fileName);
    }
    try {
      fileR = new FileReader(fs);
      in = new LineNumberReader(fileR);
      String line = null;
      line = in.readLine();
      StringTokenizer cLine = new StringTokenizer(line, "\t");
      int count = 0;
      while (cLine.hasMoreTokens()) {
        count++;
        cLine.nextToken();
      }
      cNames = new String[count];

      StringTokenizer sLine = new StringTokenizer(line, "\t");
      count = 0;
      while (sLine.hasMoreTokens()) {
        cNames[count] = sLine.nextToken();
        count++;
      }
      in.close();
      fileR.close();
    }
    catch (IOException e) {}
    return (cNames);
  }

  /**
   * Appends without checking for duplicates; done later collapses repeated names.
   */
  public void add() {
    if (!listFrom.isSelectionEmpty()) {
      listToModel.addElement(listFrom.getSelectedValue());
    }
  }

  /**
   * removeElement drops only the first matching entry.
   */
  public void remove() {
    if (!listTo.isSelectionEmpty()) {
      listToModel.removeElement(listTo.getSelectedValue());
    }
  }

  public void done() {
    // The save dialog is modal, so the code below runs after it closes. Cancelling gives a null
    // file name and leaves this window open.
    FileDialog fd = new FileDialog(this, "Save file", FileDialog.SAVE);
    fd.setDirectory(dir);
    fd.show();
    String fdir = fd.getDirectory();
    String file = fd.getFile();
    if (file == null) {
      return;
    }
    int[] range = new int[2];
    // The Hashtable removes duplicate names, but the written field order then follows the table's
    // key order rather than the list order.
    Hashtable hash = new Hashtable();
    
    for (int i = 0; i < listToModel.getSize(); i++) {
      hash.put(listToModel.get(i), "null");
    }

    String[] to = new String[hash.size()];
    Set keys = hash.keySet();
    for (int i = 0; i < hash.size(); i++) {
      to[i] = (String) keys.toArray()[i];
    }

    // Both range ends must be integers; non-numeric text throws NumberFormatException and nothing
    // is written.
    range[0] = new Integer(begin.getText()).intValue();
    range[1] = new Integer(end.getText()).intValue();
    saveExport(new File(fdir, file), range, to);
    this.dispose();
  }
  
  /**
   * For each record whose ID lies between range[0] and range[1] inclusive, writes one "name TAB
   * value" line per chosen field, then a blank line. With range 5 to 7, a record with ID 6 is
   * written and one with ID 8 is skipped.
   */
  public void saveExport(File f, int[] range, String[] to) {
      DataL3 db = MenuFrame3.getMenuFrame().d;
      LinkedList l = db.dataList;
      String[] colNames = db.colName;
      
      int[] index = new int[to.length];
      
      // Maps each chosen name to its column position. With repeated column names the last position
      // wins, and a name that is not found keeps index 0.
      for (int i = 0; i < colNames.length; i++) {
        for (int a = 0; a < to.length; a++) {
          if (to[a].equals(colNames[i])) {
            index[a] = i;
          }
        }
      }
      
      try {
      FileWriter fw = new FileWriter(f);
      BufferedWriter bW = new BufferedWriter(fw);
      for (int i = 0; i < l.size(); i++) {
        String s = "";
        String[] rfG = ( (Record3) l.get(i)).getRecord();
        // IDs are parsed as integers, so a non-numeric ID throws NumberFormatException.
        int ID = new Integer(rfG[db.getIndexID()]).intValue();
        if ( (ID <= range[1]) && (ID >= range[0])) {
          for (int a = 0; a < to.length; a++) {
            // A null field is written as the text null.
            s = s + to[a] + "\t" + rfG[index[a]] + "\n";
          }
	    s += "\n";
          bW.write(s, 0, s.length());
        }
      }
      bW.close();
      fw.close();
    }
    catch (IOException ex) {
      // Write failures are shown in an error window rather than thrown.
      new LockErr3("Error writing file.").show();
    }
  }

  /**
   * Returns the ID of the first row in the list; an empty list makes LinkedList.get throw.
   */
  public int firstID(){
	  Record3 r = (Record3) MenuFrame3.getMenuFrame().d.dataList.get(0);
	   String[] rfG = r.getRecord();
	   return new Integer(rfG[MenuFrame3.getMenuFrame().d.getIndexID()]).intValue();
	  
  }
  
  public int lastID(){
	  DataL3 db = MenuFrame3.getMenuFrame().d;
	  LinkedList l = db.dataList;
	  Record3 r = (Record3) l.get(l.size()-1);
	   String[] rfG = r.getRecord();
	   return new Integer(rfG[db.getIndexID()]).intValue();
	  
  }
}
