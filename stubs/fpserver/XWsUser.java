// Stand-in for the fingerprint web service: the wsUser service, on an in-memory store shared with wsFinger.
package fpserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XWsUser {

	static final Map<String, String> pwds = new ConcurrentHashMap<String, String>();
	static final Map<String, List<String>> fingers = new ConcurrentHashMap<String, List<String>>();

	public int wsIsUserExisted(String userID) {
		return pwds.containsKey(userID) ? 1 : 0;
	}

	public int wsAddUserByPwd(String userID, String oper, String pwd) {
		if (userID == null || userID.equals("") || pwds.containsKey(userID))
			return -1;
		pwds.put(userID, pwd);
		fingers.put(userID, new ArrayList<String>());
		return 1;
	}

	public int wsDelUserByPwd(String userID, String oper, String pwd) {
		if (userID == null || pwd == null || !pwd.equals(pwds.get(userID)))
			return -1;
		pwds.remove(userID);
		fingers.remove(userID);
		return 1;
	}
}
