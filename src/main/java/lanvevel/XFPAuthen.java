/*
 * Reads the shared static user ID; getUserByResult returns its input unchanged.
 */
package lanvevel;

public class XFPAuthen extends InitDAOSupport {
	
	public String getUserInResult() {
		return USERID;
	}
	
	public String getUserByResult(String packet) throws Exception {
		return packet;
	}

}
