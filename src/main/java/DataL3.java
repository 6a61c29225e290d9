/*
 * Loads a tab-separated table into a list of Record3 rows and writes it back out. The first line
 * gives the column names and each later line becomes one record, while getIndex records where the
 * ID, sequence, date and weight columns sit. A table without an ID column is rejected with an
 * error window and left empty. cRecord holds the last row loaded, or the one set by updatecRecord.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class DataL3 {
  LinkedList dataList = new LinkedList();
  Record3 cRecord = new Record3();
  String[] colName;
  int indexDate = -1, indexSequence = -1, indexMolWeight = -1, indexID = -1;

  public DataL3() {
    dataList = new LinkedList();
    cRecord = new Record3();
  }

  /**
   * Copies the array into the list in order and makes the last element cRecord. For an empty array
   * cRecord stays blank.
   */
  public DataL3(Record3[] r, String[] colName) {
    if (r.length > 0) {
      for (int i = 0; i < r.length; i++) {
          dataList.add(r[i]);
      }
      cRecord = r[r.length - 1];
    }

    this.colName = colName;
    getIndex(this.colName);
  }

  public DataL3(String directory, String file) throws IOException {
	  	File fs = new File(directory, file);
	  	    createDataL(fs);
	}
  
  public DataL3(String file) throws IOException {
	  	File fs = new File(file);
	  	    createDataL(fs);
	}
  
  public DataL3(File fs) throws IOException {
    createDataL(fs);
  }

  
  /**
   * Reads the file twice: first to count the lines after the header so the record array can be
   * sized, then to parse them, storing row n at index n-1.
   */
  public void createDataL(File fs) throws IOException {
  
      
	if (!fs.exists()) {
      abort(fs + " file does not exists.");
    }

    FileReader fileR = new FileReader(fs);
    LineNumberReader lineReader = new LineNumberReader(fileR);
    String line = lineReader.readLine();
    int count = 0;
    while (line != null) {
      line = lineReader.readLine();
      if (line != null) {
        count++;
      }
    }

    fileR.close();
    int records = count;
    if (count == 0) { // only a header line: room for one blank record
      records = 1;
    }
    Record3[] rL = new Record3[records]; // Array to hold Records

    FileReader fileReader = new FileReader(fs);
    LineNumberReader in = new LineNumberReader(fileReader);

    String token = "\t";
    int counter = 0, skip = 0;

    String cLine = in.readLine();
    // StringTokenizer skips empty fields, so consecutive tabs count as one separator and an empty
    // file yields zero columns.
    StringTokenizer st = new StringTokenizer(cLine == null ? "" : cLine, token);
    int colSize = st.countTokens();
    colName = new String[colSize];

    if (cLine != null) {
      StringTokenizer ct = new StringTokenizer(cLine, token);
      int ctt = 0;
      while (ct.hasMoreTokens()) {
        colName[ctt] = ct.nextToken();
        ctt++;
      }
    }
    getIndex(colName);
    boolean isBad = false;

    if (indexID < 0) {
      isBad = true;
    }

    // Without an ID column nothing is read, so dataList stays empty and cRecord keeps its initial
    // blank record.
    if (isBad) {
      new LockErr3("File not recognized.").show();
    }
    else {
      while (cLine != null) {
        cLine = in.readLine();
        // A row shorter than the header leaves its trailing entries null. A row with more fields
        // than the header throws ArrayIndexOutOfBoundsException.
        String[] ct = new String[colSize];
        if (cLine != null) {
          counter++;

          StringTokenizer sts = new StringTokenizer(cLine, token);

          int ctl = 0;
          while (sts.hasMoreTokens()) {
            ct[ctl] = sts.nextToken();

            ctl++;
          }
          rL[counter - 1] = new Record3(ct);
          dataList.add(counter -1,rL[counter - 1]);
        }

        // Runs only when the end is reached with no data rows. It builds one placeholder row with
        // every field a space and ID "1", and fills in the cDate of a new MyDate3 if the date
        // column exists and is not the first.
        if (cLine == null && dataList.size() == 0) {
          for (int i = 0; i < colName.length; i++) {
            ct[i] = " ";
          }
          ct[indexID] = "1";
          MyDate3 myD = new MyDate3();
          if (indexDate > 0) {
            ct[indexDate] = myD.cDate;
          }
          rL[0] = new Record3(ct);
          dataList.add(0,rL[0]);
        
        }
      }
      
      fileReader.close();
      // This is the last filled slot: rL[2] after three data rows, or rL[0] for the placeholder.
      cRecord = rL[records - 1];

    }

  }

  /**
   * Overwrites the file with a tab-joined header line, then writes each record's toString text as
   * is, with no separator added.
   */
  public void writeData(File f) throws IOException {
    if (!f.exists()) {
      f.createNewFile();
    }

    FileWriter fileW = new FileWriter(f);
    BufferedWriter bufferW = new BufferedWriter(fileW);

    String file2write = "";
    for (int i = 0; i < colName.length; i++) {
      // Blank names become a single space in colName itself, so the change persists and the column
      // is still counted on reload.
      if (colName[i].trim().length() == 0) {
        colName[i] = " ";
      }
      if (i < colName.length - 1) {
        file2write += colName[i] + "\t";
      }
      else {
        file2write += colName[i] + "\n";
      }
    }

    bufferW.write(file2write, 0, file2write.length());
    for (int i = 0; i < dataList.size(); i++) {
      String tempString = ( (Record3) dataList.get(i)).toString();
      bufferW.write(tempString, 0, tempString.length());
    }
    bufferW.close();
    fileW.close();

  }

  
  public void writeData(String f) throws IOException {
	    writeData(new File(f));
	  }

public void writeData(String dir, String f) throws IOException {
	    writeData(new File(dir, f));
	  }

  public void updatecRecord(Record3 c) {
    cRecord = c;
  }

  public void abort(String s) throws IOException {
    throw new IOException("Read Data File: " + s);
  }

  public void clearAll() {
      dataList = new LinkedList();

  }

  public int getRecordNumber() {
    return (dataList.size());
  }

  public int getColNumber() {
    return (colName.length);
  }

  public String[] getColNames() {
    return (colName);
  }

  /**
   * Matches trimmed, lower-cased names. If several columns match, the last one wins, and the
   * indexes are never reset. For example, "ID, Peptide Sequence, Date Ordered" gives ID 0,
   * sequence 1, date 2, and leaves weight at -1.
   */
  public void getIndex(String[] cName) {
    for (int i = 0; i < cName.length; i++) {
      if (cName[i].toLowerCase().trim().equals("id")) {
        indexID = i;
      }
      if (cName[i].toLowerCase().trim().equals("sequence") ||
          cName[i].toLowerCase().trim().equals("peptide sequence")) {
        indexSequence = i;
      }
      if (cName[i].toLowerCase().trim().equals("date") ||
          cName[i].toLowerCase().trim().equals("date ordered")) {
        indexDate = i;
      }
      if (cName[i].toLowerCase().trim().equals("weight") ||
          cName[i].toLowerCase().trim().equals("molecular weight")) {
        indexMolWeight = i;
      }
    }
  }

  public int getIndexID() {
    return indexID;
  }

  public int getIndexDate() {
    return indexDate;
  }

  public int getIndexSequence() {
    return indexSequence;
  }

  public int getIndexMolWeight() {
    return indexMolWeight;
  }

  /**
   * Searched on each call. The last column named name, peptide name or unique name wins, and -1
   * means none was found.
   */
  public int getIndexName() {
    int n = -1;
    for (int i = 0; i < colName.length; i++) {
      if (colName[i].toLowerCase().trim().equals("name") ||
          colName[i].toLowerCase().trim().equals("peptide name") ||
          colName[i].toLowerCase().trim().equals("unique name")) {
        n = i;
      }
    }
    return n;
  }

}
