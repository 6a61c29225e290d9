/*
 * Holds today's date as text in the default locale's medium date style.
 */
import java.text.DateFormat;
import java.util.Date;

public class MyDate3 {
	String cDate;

	public MyDate3() {
		cDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date());
	}
}
