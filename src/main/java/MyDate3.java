import java.text.DateFormat;
import java.util.Date;

public class MyDate3 {
	String cDate;

	public MyDate3() {
		cDate = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(new Date());
		cDate = cDate.substring(0, 12);
	}
}
