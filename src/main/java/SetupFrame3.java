/*
 * Lets the user pick the columns for a new data file. The left list holds the current table's
 * column names, the right list holds the chosen ones, and typed names can be added too. Done
 * writes the chosen names to the first free untitledN.dat in the working directory as a
 * tab-separated header and one starter row. It then disposes the main frame and opens a new one on
 * that file through Primer3.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SetupFrame3	extends JFrame implements ActionListener, ListSelectionListener {
	JList listFrom;
	JList listTo;
	DefaultListModel listFromModel;
	DefaultListModel listToModel;
	JTextField textField;
	JButton addnew, add, remove, done;
	String selectedColumn;
	String[] reserved = {"ID", "Peptide Sequence", "Molecular Weight", "Date"};
	String[] columnNames;
	public SetupFrame3(){
		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension d = kit.getScreenSize();
        int height = d.height;
        int width = d.width;
		setSize(300, 300);
		// On a 1920x1080 screen this gives x = 1920 - 960 - 100 = 860 and y = 1080 - 570 = 510.
		setLocation(width - (width/2)-100, height - (height/2+30));
		setIconImage(kit.getImage("icon.gif"));
		setTitle("New Table Setup");

		listFromModel = new DefaultListModel();
		listFrom = new JList(listFromModel);
		listFrom.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listFrom.addListSelectionListener(this);

		listToModel = new DefaultListModel();
		listTo = new JList(listToModel);
		listTo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listTo.addListSelectionListener(this);

		// Column names come from the current main frame, so that frame must exist before this
		// window is built.
		DataL3 data = MenuFrame3.getMenuFrame().getData();
		columnNames = data.getColNames();

		JScrollPane scroll1 = new JScrollPane(listFrom);
		scroll1.setPreferredSize(new Dimension(140, 150));
		JScrollPane scroll2 = new JScrollPane(listTo);
		scroll2.setPreferredSize(new Dimension(140, 150));
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, scroll1, scroll2);

		JPanel buttonPanel = new JPanel();
		add = new JButton("Add");
		remove = new JButton("Remove");
		done = new JButton("Done");
		add.addActionListener(this);
		remove.addActionListener(this);
		done.addActionListener(this);
		buttonPanel.add(add);
		buttonPanel.add(remove);
		buttonPanel.add(done);

		textField = new JTextField(15);
		textField.setText("New field");
		addnew = new JButton("Add new");
		addnew.addActionListener(this);
		JPanel textPanel = new JPanel();
		textPanel.add(textField);
		textPanel.add(addnew);

		JPanel contentPane = (JPanel) getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(split, BorderLayout.NORTH);
		contentPane.add(buttonPanel, BorderLayout.CENTER);
		contentPane.add(textPanel, BorderLayout.SOUTH);
		initList();
		pack();
		}
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == add)
			add();
		else if (evt.getSource() == remove)
			remove();
		else if (evt.getSource() == done)
			done();
		else if (evt.getSource() == addnew)
			addnew();
		}

	public void valueChanged(ListSelectionEvent evt) {
		// Reacts only once a selection has settled, ignoring the events fired while it is still
		// changing.
		if (!evt.getValueIsAdjusting()){
			if (evt.getSource()==listFrom && listFrom.getSelectedIndex() != -1)
				selectedColumn = (String) listFrom.getSelectedValue();
			if (evt.getSource()==listTo && listTo.getSelectedIndex() != -1)
				selectedColumn = (String) listTo.getSelectedValue();
		}
	}
	public void initList(){
		for (int i=0; i < columnNames.length; i++)
			listFromModel.addElement(columnNames[i]);

	}
	public void add(){
		// Nothing stops the same column being added twice, so repeats appear in the written
		// header.
		if(!listFrom.isSelectionEmpty())
			listToModel.addElement(listFrom.getSelectedValue());
	}
	public void remove(){
		// removeElement drops only the first matching entry, so one copy of a repeated name is
		// removed per click.
		if(!listTo.isSelectionEmpty())
			listToModel.removeElement(listTo.getSelectedValue());
	}
	public void done(){
		boolean b = true;
		File f = null;
		int num = 0;
		// num is raised after the free name is found, so it ends one past that file's number. If
		// untitled0 and untitled1 exist, f is untitled2.dat and num is 3, hence num - 1 below.
		while (b){
			f = new File("untitled"+num+".dat");
			if (!f.exists())
				b = false;
			num++;
		}
		System.out.println(f);
		try{
			createF(f);
		} catch(IOException dnf) {
			// On a write error only a message is printed, and the new frame still opens on that
			// name.
			System.out.println("error writing to"+f); }
		MenuFrame3.getMenuFrame().dispose();
		new Primer3("untitled"+(num-1)+".dat");
		dispose();
	}
	public	void addnew(){
		// Blank or whitespace-only names are ignored, and names are stored trimmed.
		if (textField.getText().trim().length() > 0)
			listToModel.addElement(textField.getText().trim());
	}
	public	void createF(File f)throws IOException{
		String[] cNames = new String[listToModel.size()];
		for (int i = 0; i<cNames.length; i++)
			cNames[i] = (String)listToModel.get(i);
		String temp = "";
		if (!f.exists())
			f.createNewFile();
		FileWriter fileW = new FileWriter(f);
        BufferedWriter bufferW = new BufferedWriter(fileW);
		// Header row: names separated by tabs, with a newline after the last. With no columns both
		// loops are skipped and the file is left empty.
		for (int i=0; i < cNames.length; i++)
			if (i < cNames.length-1)
				temp += cNames[i] + "\t";
			else
				temp += cNames[i] + "\n";
		for (int i=0; i < cNames.length; i++){
			// The starter row has one field per column: "1" for a column named id in any case,
			// today's date for date or date ordered, and a single space otherwise. Columns ID and
			// Name give the header "ID\tName\n" and the row "1\t \n".
			if (cNames[i].toLowerCase().trim().equals("id"))
				temp += "1";
			else if (cNames[i].toLowerCase().trim().equals("date") || cNames[i].toLowerCase().trim().equals("date ordered"))
				temp += (new MyDate3()).cDate;
			else
				temp += " ";
			if (i < cNames.length-1)
				temp += "\t";
			else
				temp += "\n";
		}
 		bufferW.write(temp, 0, temp.length());
		bufferW.close();
		fileW.close();
	}
	}
