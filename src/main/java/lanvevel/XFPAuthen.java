package lanvevel;

public class XFPAuthen extends InitDAOSupport {
	
	@SuppressWarnings("static-access")
	public String getUserInResult() {
		String userid = "";
		userid = this.USERID;
		return userid;
	}
	
	public String getUserByResult(String packet) throws Exception {

		String userid = packet;
		return userid;
	}

}
