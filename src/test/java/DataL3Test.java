import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class DataL3Test extends LabTestBase {
  File write(String text) throws IOException {
    File f = tmp.newFile();
    Files.write(f.toPath(), text.getBytes());
    return f;
  }

  @Test public void writeAndReadKeepEveryRecordAndBlankFields() throws Exception {
    DataL3 d = new DataL3(NDEMO);
    d.dataList.add(new Record3(new String[] {"6", "", "GIGAVLKV", "  ", ""}));
    File f = tmp.newFile();
    d.writeData(f);
    assertEquals(read(NDEMO) + "6\t \tGIGAVLKV\t \t \n", read(f));
    DataL3 back = new DataL3(f);
    assertEquals(6, back.getRecordNumber());
    assertArrayEquals(d.colName, back.colName);
    assertArrayEquals(new String[] {"6", " ", "GIGAVLKV", " ", " "}, back.cRecord.getRecord());
    assertArrayEquals(((Record3) d.dataList.get(2)).getRecord(), ((Record3) back.dataList.get(2)).getRecord());
  }

  @Test public void headerOnlyFileGivesOneRecordWithIdOneAndToday() throws Exception {
    DataL3 d = new DataL3(write("ID\tName\tDate\n"));
    assertEquals(1, d.getRecordNumber());
    assertArrayEquals(new String[] {"1", " ", new MyDate3().cDate}, d.cRecord.getRecord());
  }

  @Test public void fileWithoutIdIsNotRecognized() throws Exception {
    DataL3 d = new DataL3(write("Name\tDate\nInsulin\tJan 12, 2005\n"));
    assertNotNull(window("File not recognized."));
    assertEquals(0, d.getRecordNumber());
  }

  @Test(expected = IOException.class)
  public void missingFileIsIOException() throws Exception {
    new DataL3(tmp.getRoot().getPath(), "none.dat");
  }
}
