// A caller's use of the library. Arguments: host port userID password fingerprintData
import lanvevel.XFPAuthen;
import lanvevel.XFPInfo;
import lanvevel.XSocketAgent;
import lanvevel.XUser;

public class Example {

	public static void main(String[] args) throws Exception {
		String user = args[2], pwd = args[3], fp = args[4];
		XSocketAgent agent = new XSocketAgent();
		agent.hostName = args[0];
		agent.port = Integer.parseInt(args[1]);
		agent.productID = "axis";
		System.out.println("connect: " + agent.connect());
		System.out.println("agent info: " + agent.getAgentInfo());

		XUser xUser = new XUser();
		System.out.println("add user: " + xUser.addUserByPwd(user, "admin", pwd));
		// Field 1 is the user and field 2 the fingerprint data; the same 4.6 packet with a
		// trailing ";;;" verifies, and a 4.7 packet with an empty user field ending in IDE
		// identifies.
		System.out.println("enroll: " + agent.executePacket("4.6.0.0;" + user + ";" + fp));
		System.out.println("verify: " + agent.executePacket("4.6.0.0;" + user + ";" + fp + ";;;"));
		System.out.println("identify: " + agent.executePacket("4.7.0.0;;" + fp + ";;;;;;;;;;;IDE"));
		// This is read right after the identify packet; the tests expect it then to name the
		// matched user.
		System.out.println("identified user: " + new XFPAuthen().getUserInResult());

		XFPInfo xFPInfo = new XFPInfo();
		System.out.println("enrolled fingers: " + xFPInfo.getEnrolledFingers(user));
		System.out.println("fingers: " + xFPInfo.getEnrolledFingersInResult());
		System.out.println("delete user: " + xUser.deleteUserByPwd(user, "admin", pwd));
	}
}
