/*
 * Exercises the lanvevel client end to end against the local SOAP server from XStubServer, which
 * is started once per class on a free port and stopped after all tests. JUnit builds a new
 * instance for each test, so each test gets a fresh agent that @Before points at that port and
 * connects. The server keeps users and fingerprints in static maps that are never cleared, so each
 * test uses its own user ids.
 */
package lanvevel;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import fpserver.XStubServer;

public class XAgentTest {

	static SimpleAxisServer server;
	static int port;
	XSocketAgent agent = new XSocketAgent();
	XUser xUser = new XUser();

	@BeforeClass
	public static void startStandIn() throws Exception {
		// Port 0 lets the OS pick a free port, so the bound port is read back from the server
		// socket for @Before to use.
		server = XStubServer.start(0);
		port = server.getServerSocket().getLocalPort();
	}

	@AfterClass
	public static void stopStandIn() {
		server.stop();
	}

	@Before
	public void connect() throws Exception {
		agent.hostName = "127.0.0.1";
		agent.port = port;
		agent.productID = "axis";
		assertEquals(0, agent.connect());
	}

	/**
	 * Builds a 4.7 packet with the user in field 1, the data in field 2 and the operation last;
	 * REG, VER and IDE are expected to return the same codes as a 4.6 enroll, verify and identify.
	 */
	static String packet47(String user, String data, String op) {
		return "4.7.0.0;" + user + ";" + data + ";;;;;;;;;;;" + op;
	}

	@Test
	public void connectBuildsServiceAddress() {
		assertEquals("http://127.0.0.1:" + port + "/axis/services/", InitDAOSupport.WEBSEVICEIP);
	}

	@Test
	public void agentInfoCountsUsersAndFingers() throws Exception {
		// Splitting "users=N;fingers=M" on '=' or ';' leaves the counts at indexes 1 and 3.
		// Earlier tests may already have filled the shared store, so the counts are compared to
		// this snapshot: users=3;fingers=4 must become users=4;fingers=6.
		String[] before = agent.getAgentInfo().split("[=;]");
		xUser.addUserByPwd("info-user", "admin", "pw");
		agent.executePacket("4.6.0.0;info-user;fp-info1");
		agent.executePacket("4.6.0.0;info-user;fp-info2");
		assertEquals("users=" + (Integer.parseInt(before[1]) + 1) + ";fingers=" + (Integer.parseInt(before[3]) + 2),
				agent.getAgentInfo());

		// Binding port 0 and then closing the socket yields a port with nothing listening; after
		// reconnecting there, getAgentInfo is expected to return an empty string rather than
		// throw.
		ServerSocket closed = new ServerSocket(0);
		agent.port = closed.getLocalPort();
		closed.close();
		agent.connect();
		assertEquals("", agent.getAgentInfo());
	}

	@Test
	public void enroll() throws Exception {
		xUser.addUserByPwd("enroll-user", "admin", "pw");
		// Enrolling gives 19 through either packet form; a user that was never added gives 202.
		assertEquals(19, agent.executePacket("4.6.0.0;enroll-user;fp-enroll1"));
		assertEquals(19, agent.executePacket(packet47("enroll-user", "fp-enroll2", "REG")));
		assertEquals(202, agent.executePacket("4.6.0.0;never-added;fp-enroll3"));
	}

	@Test
	public void verify() throws Exception {
		xUser.addUserByPwd("verify-user", "admin", "pw");
		xUser.addUserByPwd("verify-none", "admin", "pw");
		agent.executePacket("4.6.0.0;verify-user;fp-verify");
		// A trailing ";;;" turns the 4.6 packet into a verify: 33 on a match, 0 on other data, and
		// 202 for a user with no enrolled fingers.
		assertEquals(33, agent.executePacket("4.6.0.0;verify-user;fp-verify;;;"));
		assertEquals(33, agent.executePacket(packet47("verify-user", "fp-verify", "VER")));
		assertEquals(0, agent.executePacket("4.6.0.0;verify-user;fp-other;;;"));
		assertEquals(202, agent.executePacket(packet47("verify-none", "fp-verify", "VER")));
	}

	@Test
	public void identify() throws Exception {
		xUser.addUserByPwd("ident-user", "admin", "pw");
		xUser.addUserByPwd("idu", "admin", "pw");
		agent.executePacket("4.6.0.0;ident-user;fp-ident");
		agent.executePacket("4.6.0.0;idu;fp-short");
		// An empty user field followed by ";;" makes the 4.6 packet an identify, which gives 0 on
		// a match. The idu match gives 39, and both no match and the 4.5 prefix give -1.
		assertEquals(0, agent.executePacket("4.6.0.0;;fp-ident;;"));
		assertEquals("ident-user", new XFPAuthen().getUserInResult());
		assertEquals(0, agent.executePacket(packet47("", "fp-ident", "IDE")));
		assertEquals(39, agent.executePacket("4.6.0.0;;fp-short;;"));
		assertEquals(-1, agent.executePacket(packet47("", "fp-nobody", "IDE")));
		assertEquals(-1, agent.executePacket("4.5.0.0;ident-user;fp-ident"));
	}

	@Test
	public void enrolledFingers() throws Exception {
		xUser.addUserByPwd("fingers-user", "admin", "pw");
		xUser.addUserByPwd("fingers-none", "admin", "pw");
		agent.executePacket("4.6.0.0;fingers-user;fp-list1");
		agent.executePacket("4.6.0.0;fingers-user;fp-list2");
		XFPInfo xFPInfo = new XFPInfo();
		// Listing gives 0 and leaves the data comma-joined in enrollment order for
		// getEnrolledFingersInResult; a user with no fingers gives 62.
		assertEquals(0, xFPInfo.getEnrolledFingers("fingers-user"));
		assertEquals("fp-list1,fp-list2", xFPInfo.getEnrolledFingersInResult());
		assertEquals(62, xFPInfo.getEnrolledFingers("fingers-none"));
	}

	@Test
	public void users() throws Exception {
		assertEquals(0, xUser.isUserExisted("users-user"));
		assertEquals(1, xUser.addUserByPwd("users-user", "admin", "pw"));
		assertEquals(-1, xUser.addUserByPwd("users-user", "admin", "pw"));
		assertEquals(1, xUser.isUserExisted("users-user"));
		assertEquals(-1, xUser.deleteUserByPwd("users-user", "admin", "wrong"));
		assertEquals(1, xUser.deleteUserByPwd("users-user", "admin", "pw"));
		assertEquals(0, xUser.isUserExisted("users-user"));
	}
}
