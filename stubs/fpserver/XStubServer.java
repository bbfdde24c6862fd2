// Stand-in for the fingerprint web service: serves wsFinger and wsUser over SOAP with Axis 1.4's SimpleAxisServer,
// at http://host:port/axis/services/ (so a caller sets productID = "axis").
package fpserver;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public class XStubServer {

	static final String WSDD = "<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\""
			+ " xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\">"
			+ service("wsFinger", XWsFinger.class) + service("wsUser", XWsUser.class) + "</deployment>";

	private static String service(String name, Class<?> cls) {
		return "<service name=\"" + name + "\" provider=\"java:RPC\"><parameter name=\"className\" value=\""
				+ cls.getName() + "\"/><parameter name=\"allowedMethods\" value=\"*\"/></service>";
	}

	public static SimpleAxisServer start(int port) throws Exception {
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider(new ByteArrayInputStream(WSDD.getBytes("UTF-8"))));
		server.setServerSocket(new ServerSocket(port));
		server.start(true);
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9080;
		start(port);
		System.out.println("stand-in fingerprint service at http://127.0.0.1:" + port + "/axis/services/");
		Thread.currentThread().join();
	}
}
