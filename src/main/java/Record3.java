/**
 * Wraps one row of string fields. toString trims each field in place, replaces a blank field with
 * a single space, and joins the fields with tabs, ending in a newline.
 */
public class	Record3 {
	private String[] rd;
	private int rdl;
	public Record3(){}
	public Record3(String[] rd){
		this.rd = rd;
		rdl = rd.length;
	}
	public String[] getRecord(){
		return rd;
		}
	public int getRecordL(){
		return rdl;
		}
	public String toString(){
		String temp = "";
		for (int i = 0; i < rd.length; i++){
		 		if (rd[i].trim().length() > 0){
				rd[i] = rd[i].trim();}
				else{
					rd[i] = " ";
				}
				if (i < rd.length-1){
				temp = temp + rd[i] + "\t";
				}
				else{
				temp = temp + rd[i] + "\n";
				}
			}
		return temp;
	}
}
