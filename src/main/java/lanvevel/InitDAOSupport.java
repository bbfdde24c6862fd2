/*
 * Base for the web-service clients: subclasses share the static endpoint prefix WEBSEVICEIP and
 * user ID USERID, and getWebseviceIP builds that prefix from the agent held in xAgent.
 */
package lanvevel;


public abstract class InitDAOSupport {

	protected String getWebseviceIP() throws Exception {
		String ip = xAgent.hostName.trim();
		Integer port = xAgent.port;
		String serverName = xAgent.productID.trim();
		return "http://" + ip + ":" + port + "/" + serverName +"/services/";
	}
	
	public String defAuthenID = "";
	public String defAuthenPwd = "";
	public static String WEBSEVICEIP;
	public static String USERID;
	public XSocketAgent xAgent;
	public XSocketAgent xSocketAgent;

}
