/*
 * A Swing window that shows one record of an inventory data set at a time as a two-column
 * name/value table, with a toolbar for moving between records and File, Edit and Help menus. Each
 * menu item is a CmdMenu3 carrying a command object, with this frame as its listener, so
 * actionPerformed only casts the event source and runs that command. The inner listeners and
 * commands share the data set d, its current record cRecord and list dataList, the savedRecord
 * threshold, the static saved flag and the column indices read once at construction. Navigation
 * sets d.cRecord and copies its fields into the Data column, while key releases in the table
 * rebuild cRecord from that column. Factory methods keep the most recently built frame in
 * _instance.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class MenuFrame3 extends JFrame implements ActionListener {
    /**
     * Data set being shown: its cRecord is the record in the table and its dataList holds all
     * records in order.
     */
    DataL3 d;
    /**
     * One more than the ID of the record that was current at load or at the last save; a record
     * whose ID is at or above it shows the "Press Enter" prompt.
     */
    int savedRecord;
    String directory;
    String fileName;
    JTable table;
    JLabel savedLabel;
    JLabel messageLabel;
    JTextField textField;
    /**
     * Icon shown by savedLabel after a successful load or save; ic2 is shown once anything
     * changes.
     */
    ImageIcon ic1 = new ImageIcon("alreadysaved.gif");
    ImageIcon ic2 = new ImageIcon("needsave.gif");

    /**
     * Static, so every frame shares one unsaved-changes flag; New and Open refuse to proceed while
     * it is false.
     */
    static boolean saved = true;
    /**
     * Find window, kept so that repeated Find commands can reshow it instead of building another.
     */
    FindCommand.FindFrame ff;
    /**
     * Field positions stay -1 until the constructor reads them from d; date handling runs only
     * when indexDate is above 0, so a date in field 0 is never filled in.
     */
    int indexID = -1;
    int indexDate = -1;
    int indexSequence = -1;
    int indexMolWeight = -1;
    /**
     * Static count of FindFrame constructions, checked by FindCommand.execute.
     */
    static int numFindFrame = 0;
    static boolean registered = false;

    private static MenuFrame3 _instance = null;

    /**
     * Builds the frame only on the first call; later calls return the same frame and ignore
     * fileName.
     */
    public static MenuFrame3 getMenuFrame(String fileName) {
        if (_instance == null) {
            _instance = new MenuFrame3(fileName);
        }
        return _instance;
    }

    /**
     * Always replaces the held frame; the earlier frame is not disposed here.
     */
    public static MenuFrame3 newMenuFrame(String fileName) {
        _instance = new MenuFrame3(fileName);
        return _instance;
    }

    public static MenuFrame3 newMenuFrame(String directory, String fileName) {
        _instance = new MenuFrame3(directory, fileName);
        return _instance;
    }

    /**
     * If no frame exists yet this builds an empty one through the no-argument constructor, with no
     * data, menus or table.
     */
    public static MenuFrame3 getMenuFrame() {
        if (_instance == null) {
            _instance = new MenuFrame3();
        }
        return _instance;
    }

    /**
     * Leaves d and every component null, so the table and record methods cannot be used on a frame
     * built this way.
     */
    private MenuFrame3(){
    }

    private MenuFrame3(String fileName)
    {
        // A bare file name is taken relative to the process working directory.
        this(System.getProperty("user.dir"), fileName);
    }
    


    private MenuFrame3(String directory, String fileName) {
        this.directory = directory;
        // Closing is routed through MenuFrame3Closure alone, because the default close action is
        // turned off on the next line.
        addWindowListener(new MenuFrame3Closure(this));
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        try {
            File f = null;
            if (directory != null && directory != System.getProperty("user.dir")) {
                f = new File(directory, fileName);
            } else {
                f = new File(fileName);
            }
            // DataL3 reads the file here; everything below depends on it having loaded a current
            // record.
            d = new DataL3(f);
        } catch (IOException ie) {
            // On failure the error is shown and the frame is left with no menus or table.
            new LockErr3("Error opening file.").show();
            return;
        }
        // Without an ID column the rest of the setup would index records with -1, so the frame is
        // left empty instead.
        if (d.getIndexID() < 0) {
            return;
        }
        indexID = d.getIndexID();
        indexDate = d.getIndexDate();
        indexSequence = d.getIndexSequence();
        indexMolWeight = d.getIndexMolWeight();
        // The ID is stored as text and must parse as an int, or a NumberFormatException escapes;
        // for example a current ID of "12" gives savedRecord 13.
        savedRecord = new Integer(d.cRecord.getRecord()[indexID]).intValue() + 1;
        this.fileName = fileName;

        // Every item below gets its command before this frame is added as listener, so the cast in
        // actionPerformed finds a command to run.
        JMenuBar mb = new JMenuBar();

        JMenu fmn = new JMenu("File");
        CmdMenu3 mi0 = new CmdMenu3("New", this);
        mi0.setCommand(new NewFCommand());
        mi0.addActionListener(this);
        fmn.add(mi0);
        CmdMenu3 mi = new CmdMenu3("Open...", this);
        mi.setCommand(new OpenCommand(this));
        mi.addActionListener(this);
        fmn.add(mi);
        CmdMenu3 mi1 = new CmdMenu3("Save", this);
        mi1.setCommand(new SaveCommand());
        mi1.addActionListener(this);
        fmn.add(mi1);
        CmdMenu3 mi4 = new CmdMenu3("Save As...", this);
        mi4.setCommand(new SaveAsCommand(this));
        mi4.addActionListener(this);
        fmn.add(mi4);

        fmn.add(new JSeparator());

        CmdMenu3 mi2 = new CmdMenu3("Print...", this);
        mi2.setCommand(new PrintCommand(this));
        mi2.addActionListener(this);
        fmn.add(mi2);
        CmdMenu3 mi3 = new CmdMenu3("Export...", this);
        mi3.setCommand(new ExportCommand(this));
        mi3.addActionListener(this);
        fmn.add(mi3);

        fmn.add(new JSeparator());

        CmdMenu3 mi5 = new CmdMenu3("Exit", this);
        mi5.setCommand(new ExitCommand3());
        mi5.addActionListener(this);
        fmn.add(mi5);
        mb.add(fmn);

        JMenu emn = new JMenu("Edit");
        CmdMenu3 emi = new CmdMenu3("Add", this);
        emi.setCommand(new AddCommand());
        emi.addActionListener(this);
        emn.add(emi);
        CmdMenu3 emi3 = new CmdMenu3("Delete", this);
        emi3.setCommand(new DeleteCommand());
        emi3.addActionListener(this);
        emn.add(emi3);
        CmdMenu3 emi2 = new CmdMenu3("Find...", this);
        emi2.setCommand(new FindCommand(this, this));
        emi2.addActionListener(this);
        emn.add(emi2);

        emn.add(new JSeparator());

        CmdMenu3 emi1 = new CmdMenu3("New Table Setup", this);
        emi1.setCommand(new SetupCommand3(this));
        emi1.addActionListener(this);
        emn.add(emi1);
        mb.add(emn);

        JMenu hmn = new JMenu("Help");
        CmdMenu3 cm = new CmdMenu3("Help", this);
        hmn.add(cm);
        cm.setCommand(new HelpCommand3(this));
        cm.addActionListener(this);
        mb.add(hmn);

        cm = new CmdMenu3("About", this);
        hmn.add(cm);
        cm.setCommand(new AboutCommand3(this));
        cm.addActionListener(this);

        mb.add(hmn);

        this.setJMenuBar(mb);
        JPanel jp = (JPanel) this.getContentPane();
        jp.setLayout(new BorderLayout());
        this.setSize(new Dimension(600, 530));
        File f = null;
        if (directory != null && directory != System.getProperty("user.dir")) {
            f = new File(directory, this.fileName);
        } else {
            f = new File(this.fileName);
        }
        // The title shows the path built by the same directory test used when loading.
        setTitle("LabInventory-" + f);
        setIconImage(Toolkit.getDefaultToolkit().getImage("icon.gif"));

        // Toolbar images, in toolbar order: first, previous, then the ID field, next, last and a
        // new record.
        ImageIcon ic3 = new ImageIcon("ra.gif");
        ImageIcon ic4 = new ImageIcon("la.gif");
        ImageIcon ic5 = new ImageIcon("rae.gif");
        ImageIcon ic6 = new ImageIcon("lae.gif");
        ImageIcon ic7 = new ImageIcon("ran.gif");

        JButton jb1;
        JButton jb2;
        JButton jb3;
        JButton jb4;
        JButton jb5;

        JToolBar jtb = new JToolBar();
        jb2 = new JButton(ic4);
        jb2.addActionListener(new Pre());

        jb1 = new JButton(ic3);
        jb1.addActionListener(new Next());
        textField = new JTextField(4);
        // Pressing Enter in this field jumps to a record by ID through Goto.
        textField.addActionListener(new Goto());

        jb4 = new JButton(ic6);
        jb4.addActionListener(new First());

        jb5 = new JButton(ic5);
        jb5.addActionListener(new Last());

        jb3 = new JButton(ic7);
        jb3.addActionListener(new New());

        savedLabel = new JLabel(ic1);
        messageLabel = new JLabel();

        jtb.add(jb4);
        jtb.add(jb2);
        jtb.add(textField);
        jtb.add(jb1);
        jtb.add(jb5);

        jtb.add(jb3);

        JPanel jp1 = new JPanel();
        jp1.setLayout(new BorderLayout());
        jp1.add(jtb, "West");

        JPanel jp2 = new JPanel();
        jp2.add(messageLabel);
        jp2.add(savedLabel);

        jp1.add(jp2, "East");
        jp.add(jp1, "South");

        // The model copies d's current record, so it must be built after d has been loaded above.
        table = new JTable(new MyTableModel(this));
        // Every key release in the table rebuilds the current record from the Data column through
        // UpdateRecord.
        table.addKeyListener(new EnterData());
        JScrollPane scrollPane = new JScrollPane(table);
        table.setPreferredScrollableViewportSize(new Dimension(600, 480));
        TableColumn column = null;
        // Only the Name and Data columns exist; Data gets the wider width.
        for (int i = 0; i < 2; i++) {
            column = table.getColumnModel().getColumn(i);
            if (i == 1) {
                column.setPreferredWidth(450); //second column is bigger
            } else {
                column.setPreferredWidth(150);
            }
        }
        jp.add(scrollPane, "Center");
    }

    /**
     * Table model with one row per field of the record: column 0 holds the field name and column 1
     * its value as text.
     */
    static class MyTableModel extends AbstractTableModel {

        Object[][] data;
        String[] columnNames;
        private final MenuFrame3 menuFrame;

        public MyTableModel(MenuFrame3 menuFrame) {
            this.menuFrame = menuFrame;
            // Rows are sized by getColNumber but filled from colName, one row per name.
            data = new Object[menuFrame.d.getColNumber()][2];
            columnNames = new String[]{"Name", "Data"};
            Record3 r = menuFrame.d.cRecord;
            String colName[] = menuFrame.d.colName;
            for (int i = 0; i < colName.length; i++) {
                data[i][0] = colName[i];
                data[i][1] = r.getRecord()[i];
            }
        }

        public String getColumnName(int col) {
            return columnNames[col];
        }

        public int getRowCount() {
            return data.length;
        }

        public int getColumnCount() {
            // Reads the width from row 0, so the model needs at least one field.
            return data[0].length;
        }

        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

        /**
         * Values are trimmed, and a blank value is stored as a single space, the same placeholder
         * the commands use for empty fields; for example "  abc " becomes "abc" and "   " becomes
         * " ".
         */
        public void setValueAt(Object obj, int row, int col) {
            if (data[row] != null && columnNames[col] != null) {
                if (obj.toString().trim().length() > 0) {
                    data[row][col] = obj.toString().trim();
                } else {
                    data[row][col] = " ";
                }
                fireTableCellUpdated(row, col);
            }
        }

        /**
         * Only the Data column can be edited; the field names stay fixed.
         */
        public boolean isCellEditable(int row, int col) {
            if (col < 1) {
                return false;
            } else {
                return true;
            }
        }
    }// end MyTableModel class 

    /**
     * Overwrites lib/labinv/last.txt, relative to the working directory, with the path just saved;
     * a write failure is printed and then ignored.
     */
    public void save_lastsaved(File a) {
        try {
            File fi = new File("lib/labinv/last.txt");
            FileWriter fil = new FileWriter(fi);
            BufferedWriter b = new BufferedWriter(fil);
            String s = a.toString();
            b.write(s);
            b.close();
            fil.close();
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Moves to the record before the current one in dataList; on the first record it stays put but
     * still refreshes the message.
     */
    public class Pre implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            LinkedList<Record3> recordList = d.dataList;
            // indexOf gives -1 when cRecord is not in the list, and then nothing moves.
            int index = recordList.indexOf(d.cRecord);
            if (index > 0) {
                d.cRecord = recordList.get(index - 1);
                for (int i = 0; i < d.cRecord.getRecordL(); i++) {
                    table.setValueAt(d.cRecord.getRecord()[i], i, 1);
                }
            }
            // Same threshold test as the other navigators: with savedRecord 13, ID 12 clears the
            // message and ID 14 asks the user to confirm.
            if (new Integer(d.cRecord.getRecord()[indexID]).intValue() < savedRecord) {
                messageLabel.setText("");
            } else {
                messageLabel.setText("Press Enter to confirm changes.");
            }

        }

    }

    /**
     * Moves to the next record; when cRecord is not in the list, index -1 makes it jump to the
     * first record.
     */
    public class Next implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            LinkedList<Record3> recordList = d.dataList;
            int index = recordList.indexOf(d.cRecord);
            if (index < recordList.size() - 1) {
                d.cRecord = recordList.get(index + 1);
                for (int i = 0; i < d.cRecord.getRecordL(); i++) {
                    table.setValueAt(d.cRecord.getRecord()[i], i, 1);
                }
            }
            if (new Integer(d.cRecord.getRecord()[indexID]).intValue() < savedRecord) {
                messageLabel.setText("");
            } else {
                messageLabel.setText("Press Enter to confirm changes.");
            }

        }
    }

    /**
     * Appends a blank record whose ID is one past the last record's ID, for example "41" giving
     * "42", and shows it; this does the same thing as AddCommand.
     */
    public class New implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            Record3 lastR = (Record3) d.dataList.getLast();
            String[] r5 = new String[d.cRecord.getRecordL()];
            for (int i = 0; i < d.cRecord.getRecordL(); i++) {
                if (i == indexID) {
                    r5[i] = (new Integer(new Integer(lastR.getRecord()[i]).intValue() + 1).toString());
                } else {
                    r5[i] = " ";
                }
                MyDate3 date = new MyDate3();
                // This runs on every pass, after the field is blanked, so when i reaches indexDate
                // the date overwrites the " " just assigned before the table is set.
                if (indexDate > 0) {
                    r5[indexDate] = date.cDate;
                }
                table.setValueAt(r5[i], i, 1);
            }
            d.cRecord = new Record3(r5);
            // New records always go to the end of the list, whatever record was showing.
            d.dataList.add(d.cRecord);

            messageLabel.setText("Press Enter to confirm changes.");
            savedLabel.setIcon(ic2);
            saved = false;
        }

    }

    /**
     * Jumps to the first record; get(0) throws on an empty list.
     */
    public class First implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            LinkedList<Record3> recordList = d.dataList;
            d.cRecord = recordList.get(0);
            for (int i = 0; i < d.cRecord.getRecordL(); i++) {
                table.setValueAt(d.cRecord.getRecord()[i], i, 1);
            }
            if (new Integer(d.cRecord.getRecord()[indexID]).intValue() < savedRecord) {
                messageLabel.setText("");
            } else {
                messageLabel.setText("Press Enter to confirm changes.");
            }
        }
    }

    /**
     * Jumps to the last record; this also throws when the list is empty.
     */
    public class Last implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            LinkedList<Record3> recordList = d.dataList;
            d.cRecord = recordList.get(recordList.size() - 1);
            for (int i = 0; i < d.cRecord.getRecordL(); i++) {
                table.setValueAt(d.cRecord.getRecord()[i], i, 1);
            }
            if (new Integer(d.cRecord.getRecord()[indexID]).intValue() < savedRecord) {
                messageLabel.setText("");
            } else {
                messageLabel.setText("Press Enter to confirm changes.");
            }

        }
    }

    /**
     * Shows the first record, in list order, whose ID is at or above the number typed; for IDs 1,
     * 2, 5, 8 an entry of 4 shows 5, and an entry of 10 leaves the last record, 8.
     */
    public class Goto implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            String sb = textField.getText();
            // Text that is not an integer throws a NumberFormatException and nothing changes.
            int index = (new Integer(sb)).intValue();

            for (int i = 0; i < d.dataList.size(); i++) {
                d.cRecord = (Record3) d.dataList.get(i);
                if (new Integer(d.cRecord.getRecord()[indexID]).intValue() >= index) {
                    // Setting i to the size ends the loop with cRecord on the matching record.
                    i = d.dataList.size();
                }
            }

            for (int i = 0; i < d.cRecord.getRecordL(); i++) {
                table.setValueAt(d.cRecord.getRecord()[i], i, 1);
            }
            if (new Integer(d.cRecord.getRecord()[indexID]).intValue() < savedRecord) {
                messageLabel.setText("");
            } else {
                messageLabel.setText("Press Enter to confirm changes.");
            }

        }
    }

    /**
     * Starts an empty in-memory data set under a random name; nothing is written until Save.
     */
    public class NewFCommand implements Command3 {

        public void execute() {
            // With unsaved changes only the save prompt is shown and no new data set is started.
            if (saved == false) {
                SaveErrNoExit3 serr = new SaveErrNoExit3("Do you want to save the changes?");
                serr.show();
            } else {
                int num = (int) (Math.random() * 1000000);
                fileName = "newinvb" + num;
                // The field count is read before clearAll so it comes from the current record.
                int r = d.cRecord.getRecordL();
                d.clearAll();
                String[] r5 = new String[r];
                MyDate3 date = new MyDate3();
                for (int i = 0; i < r; i++) {
                    r5[i] = " ";
                    // Assigned on every pass so that when i equals indexID the blank from the line
                    // above is replaced by "1" before the table is updated.
                    r5[indexID] = "1";
                    if (indexDate > 0) {
                        r5[indexDate] = date.cDate;
                    }
                    table.setValueAt(r5[i], i, 1);
                }
                d.cRecord = new Record3(r5);
                d.dataList.add(d.cRecord);

                messageLabel.setText("Press Enter to confirm changes.");
                savedLabel.setIcon(ic2);
                saved = false;
                File f = null;
                if (directory != null && directory != System.getProperty("user.dir")) {
                    f = new File(directory, fileName);
                } else {
                    f = new File(fileName);
                }
                // The title is set on the frame held by the singleton, the most recently built
                // one.
                MenuFrame3 mf = MenuFrame3.getMenuFrame();
                mf.setTitle("LabInventory-" + f);
            }

        }
    }

    /**
     * Opens another file by disposing this frame and building a new window for it through setFile.
     */
    public class OpenCommand implements Command3 {

        JFrame frame;

        public OpenCommand(JFrame f) {
            this.frame = f;
        }

        public void execute() {
            if (saved == false) {
                SaveErrNoExit3 serr = new SaveErrNoExit3("Do you want to save the changes?");
                serr.show();
            } else {
                FileDialog fileLoad;
                fileLoad = new FileDialog(frame, "Open file", FileDialog.LOAD);
                fileLoad.setDirectory(directory);
                fileLoad.show();
                // A cancelled dialog returns null, and the current file stays open.
                if (fileLoad.getFile() == null) {
                    return;
                }

                directory = fileLoad.getDirectory();
                fileName = fileLoad.getFile();

                setFile(directory, fileName);
                File f = new File(directory, fileName);
                frame.setTitle("LabInventory-" + f);
            }
        }
    }

    public class ExportCommand implements Command3 {

        JFrame frame;

        public ExportCommand(JFrame f) {
            this.frame = f;
        }

        /**
         * Only opens the export setup window; the export itself is done there.
         */
        public void execute() {
            ExportSetup3 exp = new ExportSetup3();
            exp.show();
            exp.pack();

        }
    }

    /**
     * Writes all records to the current file, then marks them saved and records the path in
     * last.txt.
     */
    public class SaveCommand implements Command3 {

        public void execute() {
            try{   
            	if (directory != null && directory != System.getProperty("user.dir")) {
                    d.writeData(directory, fileName);
                } else {
                    d.writeData(fileName);
                }
            } catch (IOException ie) {
                // On failure the saved flag, icon and savedRecord are left as they were.
                new LockErr3("Error writing file.").show();
                return;
            }
            savedLabel.setIcon(ic1);
            saved = true;
            messageLabel.setText("");
            // Taken from the record showing, not the last one: saving while viewing ID 7 of 20
            // sets savedRecord to 8, so records 8 to 20 still show the prompt.
            savedRecord = new Integer(d.cRecord.getRecord()[indexID]).intValue() + 1;

            File f = null;
            if (directory != null && directory != System.getProperty("user.dir")) {
                f = new File(directory, fileName);
            } else {
                f = new File(fileName);
            }
            save_lastsaved(f);
        }
    }

    /**
     * Asks for a file name, writes all records there and makes that file the current one.
     */
    public class SaveAsCommand implements Command3 {

        JFrame frame;

        public SaveAsCommand(JFrame f) {
            this.frame = f;
        }

        public void execute() {
            FileDialog fileSave;
            fileSave = new FileDialog(frame, "Save file", FileDialog.SAVE);
            fileSave.setDirectory(directory);
            fileSave.show();
            if (fileSave.getFile() == null) {
                return;
            }

            // Directory and name are replaced before the write, so the frame points at the new
            // file even if writing fails.
            directory = fileSave.getDirectory();
            fileName = fileSave.getFile();

            try{
            	d.writeData(directory, fileName);
            } catch (IOException ie) {
                new LockErr3("Error writing file.").show();
                return;
            } 
            savedLabel.setIcon(ic1);
            saved = true;
            messageLabel.setText("");
            savedRecord = new Integer(d.cRecord.getRecord()[indexID]).intValue() + 1;

            File f = null;
            if (directory != null && directory != System.getProperty("user.dir")) {
                f = new File(directory, fileName);
            } else {
                f = new File(fileName);
            }
            save_lastsaved(f);
            frame.setTitle("LabInventory-" + f);
        }
    }

    /**
     * Opens a small window that asks for one ID or an ID range and prints the matching records.
     */
    public class PrintCommand implements Command3 {

        JFrame frame;
        /**
         * The window and its text field are created along with the command, during frame
         * construction, and reused each time.
         */
        final JFrame printFrame = new JFrame();

        /**
         * The default text is the ID of the record current when the command was built; later
         * navigation does not change it.
         */
        final JTextField jt = new JTextField("" + d.cRecord.getRecord()[indexID], 8);
        int first = 0;

        public PrintCommand(JFrame f) {
            this.frame = f;
        }

        public void execute() {

            // The widgets are added only on the first call, so showing the window again does not
            // add duplicate fields and buttons.
            if (first == 0) {
                JPanel jp = (JPanel) printFrame.getContentPane();
                jp.setLayout(new FlowLayout());
                jp.add(new JLabel("Print record(s) (e.g. ID 5 or 5-10): "));
                jp.add(jt);
                JButton jb = new JButton("Print");
                jp.add(jb);
                jb.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        print(jt.getText());
                        // dispose only hides the window; the next execute shows the same frame
                        // again.
                        printFrame.dispose();
                    }
                });
            }
            first++;
            printFrame.setLocation(300, 300);
            printFrame.show();
            printFrame.pack();
        }

        /**
         * A single ID such as "5" selects every record with that ID, and "5-10" selects IDs 5 to
         * 10 inclusive; each record is printed as name, tab and value lines, followed by a blank
         * line.
         */
        public void print(String s) {
            String s2 = "";

            if (s.indexOf("-") == -1) {
                // Input that is not an integer throws a NumberFormatException.
                int printR = (new Integer(s)).intValue();
                Record3 r1 = null;
                for (int i = 0; i < d.dataList.size(); i++) {
                    r1 = (Record3) d.dataList.get(i);
                    String[] r5 = r1.getRecord();

                    if (printR == (new Integer(r5[indexID])).intValue()) {

                        for (int j = 0; j < r5.length; j++) {

                            s2 = s2 + d.colName[j] + "\t" + r5[j] + "\n";
                        }
                        s2 = s2 + "\n";
                    }
                }
            } else {
                // The tokenizer skips empty tokens, so "-5" or "5-" yields a single token and the
                // second nextToken throws a NoSuchElementException.
                StringTokenizer st = new StringTokenizer(s, "-");
                int printR1 = (new Integer(st.nextToken())).intValue();
                int printR2 = (new Integer(st.nextToken())).intValue();

                Record3 r1 = null;
                for (int i = 0; i < d.dataList.size(); i++) {
                    r1 = (Record3) d.dataList.get(i);
                    String[] r5 = r1.getRecord();

                    // A reversed range such as "10-5" matches nothing.
                    if ((new Integer(r5[indexID])).intValue() >= printR1 && (new Integer(r5[indexID])).intValue() <= printR2) {

                        for (int j = 0; j < r5.length; j++) {

                            s2 = s2 + d.colName[j] + "\t" + r5[j] + "\n";
                        }
                        s2 = s2 + "\n";
                    }
                }
            }

            // The print window opens only when at least one record matched.
            if (s2.trim().length() > 0) {
                Print3 p = new Print3(s2);
                p.show();
            }
        }
    }

    /**
     * Appends a blank record whose ID is one past the last record's ID, with today's date when a
     * date column exists, and makes it current.
     */
    public class AddCommand implements Command3 {

        public void execute() {
            Record3 lastR = (Record3) d.dataList.getLast();
            String[] r5 = new String[d.cRecord.getRecordL()];
            for (int i = 0; i < d.cRecord.getRecordL(); i++) {
                if (i == indexID) {
                    r5[i] = (new Integer(new Integer(lastR.getRecord()[i]).intValue() + 1).toString());
                } else {
                    r5[i] = " ";
                }
                MyDate3 date = new MyDate3();
                // Placed after the blanking step so the date survives when i reaches indexDate.
                if (indexDate > 0) {
                    r5[indexDate] = date.cDate;
                }
                table.setValueAt(r5[i], i, 1);
            }
            d.cRecord = new Record3(r5);
            d.dataList.add(d.cRecord);

            savedLabel.setIcon(ic2);
            saved = false;
            messageLabel.setText("Press Enter to confirm changes.");

        }

    }

    /**
     * Removes the current record and shows the one that moves into its place; a blank record is
     * appended when nothing follows it.
     */
    public class DeleteCommand implements Command3 {

        public void execute() {
            LinkedList<Record3> recordList = d.dataList;
            int index = recordList.indexOf(d.cRecord);
            // The last record is captured before removal, so a replacement ID continues on from
            // the deleted record when that record was the last one.
            Record3 lastR = (Record3) d.dataList.getLast();
            d.dataList.remove(d.cRecord);

            // For IDs 1, 2, 3, deleting 2 leaves index 1 below size 2, so record 3 is shown.
            if (index < d.dataList.size() && d.dataList.size() > 0) {
                d.cRecord = recordList.get(index);
                for (int i = 0; i < d.cRecord.getRecordL(); i++) {
                    table.setValueAt(d.cRecord.getRecord()[i], i, 1);
                }
            }
            // Deleting the last record (for IDs 1, 2, 3, deleting 3 makes index 2 equal the size)
            // or emptying the list appends a fresh record with ID 4, so cRecord always stays in
            // the list.
            if (index == d.dataList.size() || d.dataList.size() == 0) {
                // cRecord still refers to the removed record here, and its length sets the size of
                // the new record.
                String[] r5 = new String[d.cRecord.getRecordL()];
                for (int i = 0; i < d.cRecord.getRecordL(); i++) {
                    if (i == indexID) {
                        r5[i] = (new Integer(new Integer(lastR.getRecord()[i]).intValue() + 1).toString());
                    } else {
                        r5[i] = " ";
                    }
                    MyDate3 date = new MyDate3();
                    if (indexDate > 0) {
                        r5[indexDate] = date.cDate;
                    }
                    table.setValueAt(r5[i], i, 1);
                }
                d.cRecord = new Record3(r5);
                d.dataList.add(d.cRecord);
            }

            if (new Integer(d.cRecord.getRecord()[indexID]).intValue() < savedRecord) {
                messageLabel.setText("");
            } else {
                messageLabel.setText("Press Enter to confirm changes.");
            }
            savedLabel.setIcon(ic2);
            saved = false;
        }
    }

    /**
     * Opens the Find window. It is a static nested class, so the owning frame is passed in as mf.
     */
    public static class FindCommand implements Command3 {

        JFrame frame;
        JTextField textField;
        JButton bn;
        final MenuFrame3 mf;

        public FindCommand(MenuFrame3 mf, JFrame f) {
            this.mf = mf;
            frame = f;
        }

        public void execute() {
            // A new window is built when none exists yet or when the static count is below one;
            // otherwise the existing window is shown again.
            if (mf.ff == null || numFindFrame < 1) {
                mf.ff = new FindFrame(this);
            }
            mf.ff.show();
        }

        /**
         * Small Find window with a search field and a button whose action is handled by
         * MenuFrame3FindAction.
         */
        public static class FindFrame extends JFrame {

            final FindCommand parentObj;

            public FindFrame(FindCommand parentObj) {
                this.parentObj = parentObj;
                numFindFrame++;
                Toolkit tk = Toolkit.getDefaultToolkit();
                Dimension d = tk.getScreenSize();
                int screenHeight = d.height;
                int screenWidth = d.width;
                setSize(200, 50);
                // The window goes two-thirds of the way across the screen and slightly above its
                // middle; on a 1920 by 1080 screen that is x 1280 and y 510.
                setLocation(screenWidth - screenWidth / 3, screenHeight - (screenHeight / 2 + 30));
                Image img = tk.getImage("icon.gif");
                setIconImage(img);
                setTitle("Find");
                // The field and the button are stored on the owning FindCommand rather than on
                // this frame.
                parentObj.textField = new JTextField(5);
                parentObj.bn = new JButton("Find");
                parentObj.bn.addActionListener(new MenuFrame3FindAction(this));
                JPanel cont = (JPanel) getContentPane();
                cont.setLayout(new BorderLayout());
                cont.add(parentObj.textField, "Center");
                cont.add(parentObj.bn, "East");
                addWindowListener(new MenuFrame3FindClosure(this));
            }
        }// end FindFrame class

    } // end FindCommand class

    /**
     * Every component with this listener must be a CommandHolder3, or the cast throws a
     * ClassCastException.
     */
    public void actionPerformed(ActionEvent e) {
        CommandHolder3 ch = (CommandHolder3) e.getSource();

        ch.getCommand().execute();
    }

    public class EnterData implements KeyListener {

        public void keyTyped(KeyEvent e) {
        }

        public void keyPressed(KeyEvent e) {
        }

        /**
         * Any released key, arrow keys included, rebuilds the record and marks the data unsaved.
         */
        public void keyReleased(KeyEvent e) {
            MenuFrame3.this.UpdateRecord();
        }
    }// end EnterData class

    /**
     * Replaces the current record with one built from the Data column, keeping its position in the
     * list; cRecord must be in dataList, because indexOf returning -1 makes remove throw.
     */
    public void UpdateRecord() {
        saved = false;
        savedLabel.setIcon(ic2);
        String[] r1 = new String[d.cRecord.getRecordL()];
        for (int i = 0; i < d.cRecord.getRecordL(); i++) {
            r1[i] = table.getValueAt(i, 1).toString();
            // An edited ID is rejected: the warning is shown, the table is reset from the stored
            // record and the stored ID is kept; rows after the ID are then read back from the
            // reset table.
            if (i == indexID && !r1[i].equals(d.cRecord.getRecord()[indexID])) {
                LockErr3 warning = new LockErr3("Updating ID field is not allowed.");
                warning.show();
                resetTable();
                r1[i] = d.cRecord.getRecord()[indexID];
            }
            if (i == indexSequence) {
                // Whitespace is stripped from the sequence field before it is stored.
                r1[i] = removeAllWhiteSpace(r1[i]);
            }
            if (r1[i].equals("")) {
                r1[i] = " ";
            }
        }
        LinkedList<Record3> recordList = d.dataList;
        int n = recordList.indexOf(d.cRecord);
        d.dataList.remove(n);
        d.cRecord = new Record3(r1);
        // Removing and then inserting at n keeps the record order unchanged.
        d.dataList.add(n, d.cRecord);
    }

    /**
     * Searches the records after the current one for a case-insensitive substring in any field and
     * stops at the first record that contains it.
     */
    public boolean findNext(String srch) {

        boolean found = false;
        String r1[];
        String target = "";
        String srch1 = srch.toUpperCase();
        LinkedList<Record3> recordList = d.dataList;
        int n = recordList.indexOf(d.cRecord);

        // When the current record is the last one, the method returns false without moving.
        if (n + 1 < recordList.size()) {
            for (int i = n + 1; i < recordList.size(); i++) {
                d.cRecord = (Record3) d.dataList.get(i);
                r1 = d.cRecord.getRecord();
                for (int j = 0; j < r1.length; j++) {
                    target = r1[j];
                    target = target.toUpperCase();
                    if (target.indexOf(srch1, 0) > -1) {
                        found = true;
                    }

                }
                // cRecord is left on the matching record, or on the last record when nothing
                // matched; the table is not refreshed here.
                if (found) {
                    i = recordList.size();
                }
            }

        }

        return found;
    }

    /**
     * Same search as findNext, but it starts at and includes the first record; an empty list makes
     * get(0) throw.
     */
    public boolean findNext0(String srch) {

        boolean found = false;
        String r1[];
        String target = "";
        String srch1 = srch.toUpperCase();
        LinkedList<Record3> recordList = d.dataList;
        d.cRecord = recordList.get(0);
        int n = recordList.indexOf(d.cRecord);

        if (n < recordList.size()) {
            for (int i = n; i < recordList.size(); i++) {
                d.cRecord = (Record3) d.dataList.get(i);
                r1 = d.cRecord.getRecord();
                for (int j = 0; j < r1.length; j++) {
                    target = r1[j];
                    target = target.toUpperCase();
                    if (target.indexOf(srch1, 0) > -1) {
                        found = true;
                    }

                }
                if (found) {
                    i = recordList.size();
                }
            }

        }

        return found;
    }

    public DataL3 getData() {
        return this.d;

    }

    /**
     * Copies the current record back into the Data column, discarding any text in the table that
     * differs from it.
     */
    public void resetTable() {
        for (int i = 0; i < d.cRecord.getRecordL(); i++) {
            table.setValueAt(d.cRecord.getRecord()[i], i, 1);
        }
    }

    /**
     * Sets the static registered flag shared by all frames.
     */
    public void setR(boolean r) {
        registered = r;
    }

    /**
     * Reloads data into this frame and table without building a new window.
     */
    public void setFile1(String directory, String fileName) {
        try{
        	d = new DataL3(directory, fileName);
        } catch (IOException ie) {
        	new LockErr3("Error opening file.");
        }
        // The column indices from construction are kept, so the new file must put its ID column at
        // the same position.
        savedRecord = new Integer(d.cRecord.getRecord()[indexID]).intValue() + 1;
        resetTable();
        saved = true;
        messageLabel.setText("");
    }

    public void setFile(String directory, String fileName) {
        // The new window comes from Primer3, and this frame is disposed first.
        this.dispose();
        new Primer3(directory, fileName);
    }

    /**
     * Static, so other classes can mark the shared data as saved.
     */
    public static void setSaved() {
        saved = true;
    }

    /**
     * Removes space characters in place by copying each non-space character down over the gaps;
     * for example "AC GT  A" becomes "ACGTA".
     */
    public String removeAllWhiteSpace(String s1) {
        StringBuffer sb1 = new StringBuffer(s1);
        int i = 0;
        // Skips the leading run of non-space characters, which need no copying; i marks the first
        // position to fill.
        while (i < sb1.length() && !Character.isSpaceChar(sb1.charAt(i))) {
            i++;
        }
        int q = i;

        if (q < sb1.length()) {
            q++;
            while (q < sb1.length()) {

                // Character.isSpaceChar covers only Unicode space, line and paragraph separators,
                // so tabs and newlines are kept.
                if (!Character.isSpaceChar(sb1.charAt(q))) {
                    sb1.setCharAt(i, sb1.charAt(q));

                    i++;
                }
                q++;
            }
        }
        // Truncates to the compacted length, dropping the leftover characters at the end.
        sb1.setLength(i);
        return sb1.toString();
    }
}
