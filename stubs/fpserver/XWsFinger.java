// Stand-in for the fingerprint web service: the wsFinger service. A packet's field 1 is the user id,
// field 2 the fingerprint data; a fingerprint matches when its data is equal.
package fpserver;

import java.util.List;
import java.util.Map;

public class XWsFinger {

	public int wsFPEnroll(String packet) {
		String[] f = packet.split(";", -1);
		List<String> fps = XWsUser.fingers.get(f[1]);
		if (fps == null || f[2].equals(""))
			return -1;
		fps.add(f[2]);
		return 1;
	}

	public int wsFPCompare(String packet) {
		String[] f = packet.split(";", -1);
		List<String> fps = XWsUser.fingers.get(f[1]);
		if (fps == null || fps.isEmpty())
			return -1;
		return fps.contains(f[2]) ? 1 : 0;
	}

	public String wsGetUserInResult(String packet) {
		String data = packet.split(";", -1)[2];
		for (Map.Entry<String, List<String>> e : XWsUser.fingers.entrySet())
			if (e.getValue().contains(data))
				return e.getKey();
		return "";
	}

	public String wsGetEnrolledFingersInResult(String userID, String deviceType) {
		List<String> fps = XWsUser.fingers.get(userID);
		return fps == null ? "" : String.join(",", fps);
	}

	public String wsGetAgentInfo() {
		int n = 0;
		for (List<String> fps : XWsUser.fingers.values())
			n += fps.size();
		return "users=" + XWsUser.pwds.size() + ";fingers=" + n;
	}
}
