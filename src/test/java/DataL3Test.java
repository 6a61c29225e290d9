/*
 * Checks that a data file holding only a header line loads as one record: ID "1", a single-space
 * second field, and today's date from MyDate3.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class DataL3Test extends LabTestBase {
  @Test public void headerOnlyFileGivesOneRecordWithIdOneAndToday() throws Exception {
    File f = tmp.newFile();
    Files.write(f.toPath(), "ID\tName\tDate\n".getBytes());
    DataL3 d = new DataL3(f);
    assertEquals(1, d.getRecordNumber());
    assertArrayEquals(new String[] {"1", " ", new MyDate3().cDate}, d.cRecord.getRecord());
  }
}
