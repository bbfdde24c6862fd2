/*
 * Sets up the shared endpoint and sends fingerprint packets to the wsFinger service. connect must
 * run first: it makes this object the address source and stores the prefix in the static
 * WEBSEVICEIP that every subclass reads. executePacket picks enroll, compare or identify from the
 * packet's version field and field layout, maps some replies to local codes, and on a successful
 * identify stores the returned user ID in the static USERID that XFPAuthen reads.
 */
package lanvevel;

import java.util.regex.Pattern;

import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.encoding.XMLType;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class XSocketAgent extends InitDAOSupport {

	public String hostName = "127.0.0.1";
	public int port = 9080;
	public int timeout = 1000;
	public boolean persistent = false;
	public String resultnames;
	public String productID = "";
	public String resultPacket = "";

	public void setResultPacket(String packet) {
		resultPacket = packet;
	}

	public String getResultPacket() {
		return resultPacket;
	}
	
	public int connect() throws Exception {
		int rtnCode=0;
		// getWebseviceIP reads host, port and product ID from xAgent, so it must point here before
		// the prefix is built.
		xAgent = this;
		WEBSEVICEIP = getWebseviceIP();
		return rtnCode;
	}

	/**
	 * Calls wsGetAgentInfo with no arguments; on any exception it prints the exception and returns
	 * "".
	 */
	public String getAgentInfo()
	{
		String agentInfo = "";
		
		try
		{
			String webseviceIP = this.WEBSEVICEIP;
			Service service = new Service();
			Call call = (Call) service.createCall();
	        call.setTargetEndpointAddress( webseviceIP + "wsFinger");
	        call.setOperationName("wsGetAgentInfo");    
	        call.setReturnType(XMLType.XSD_STRING); 
	        Object[] SparamList={};
	        
	        agentInfo = (String) call.invoke(SparamList); 
	        return agentInfo;

		}
		catch(Exception exception)
		{
			System.out.println(exception);
		}
		return agentInfo;
	}
	
	/**
	 * The separator becomes a regex character class, and the -1 limit keeps trailing empty fields,
	 * so "a;b;;" splits into four fields.
	 */
	private static String[] getStrings(String separator,String item) {
		Pattern p = Pattern.compile("["+separator+"]");
		return p.split(item, -1);
	}

	public int executePacket(String packet) throws Exception {
		
		int resCode = -1;

		
		
		String webseviceIP = this.WEBSEVICEIP;
		Service service = new Service();
		Call call = (Call) service.createCall();
        call.setTargetEndpointAddress(webseviceIP + "wsFinger");
        
		// the first ';'-separated field holds the packet version
		String[] strSplit = getStrings(";",packet);
		if(strSplit[0].equals("4.6.0.0")){
			
			int n = strSplit.length;
			Object[] SparamList={};
			// Five fields means identify: a null or empty reply returns -1, an ID longer than
			// three characters returns 0 and a shorter one returns 39, e.g. "ab" gives 39.
			if (n == 5) {
		        call.setOperationName("wsGetUserInResult");    
		        call.addParameter("arg0", XMLType.XSD_STRING, ParameterMode.IN);  
		        call.setReturnType(XMLType.XSD_STRING);  
		        SparamList= new Object[]{packet};
		        String userId = (String) call.invoke(SparamList); 
		        if (userId == null || userId.equals(""))
		        	return resCode;
		        else
		        {
		        	// Sets the inherited static USERID, so the ID is visible to
		        	// XFPAuthen.getUserInResult.
		        	this.USERID = userId;  
		        	if(userId.length()>3) resCode = 0;
		        	else resCode = 39; 
		        	return resCode;
		        }
			}
			// Six fields means compare; any other count except five means enroll.
			if (n == 6){
		        call.setOperationName("wsFPCompare");      
			}
			else
		        call.setOperationName("wsFPEnroll");      

			
	        call.addParameter("arg0", XMLType.XSD_STRING, ParameterMode.IN);  
	        call.setReturnType(XMLType.XSD_INT);  
	        SparamList= new Object[]{packet};
	        
	        resCode = (Integer) call.invoke(SparamList);  
			// A compare reply of 1 becomes 33 and an enroll reply of 1 becomes 19; -1 becomes 202
			// for both, and other values pass through.
			if (n == 6){
				if(resCode == 1)
					resCode = 33;
				else if (resCode == -1)
					resCode = 202;
			}
			else{
				if(resCode == 1)
					resCode = 19;
				else if (resCode == -1)
					resCode = 202;
			}
		}
		else if (strSplit[0].equals("4.7.0.0")){
			// Field 13 selects REG, VER or IDE; a packet with fewer than 14 fields throws
			// ArrayIndexOutOfBoundsException, and any other value returns -1.
			String strJudge = strSplit[13];
			Object[] SparamList={};
			if (strJudge.equals("REG")){
				call.setOperationName("wsFPEnroll");    
				call.addParameter("arg0", XMLType.XSD_STRING, ParameterMode.IN);  
		        call.setReturnType(XMLType.XSD_INT);  
		        SparamList= new Object[]{packet};
		        
		        resCode = (Integer) call.invoke(SparamList);
				if(resCode == 1)
					resCode = 19;
				else if (resCode == -1)
					resCode = 202;
			}
			else if (strJudge.equals("VER")){
				call.setOperationName("wsFPCompare");    
				call.addParameter("arg0", XMLType.XSD_STRING, ParameterMode.IN);  
		        call.setReturnType(XMLType.XSD_INT);  
		        SparamList= new Object[]{packet};
		        resCode = (Integer) call.invoke(SparamList); 
				if(resCode == 1)
					resCode = 33;
				else if (resCode == -1)
					resCode = 202;
			}
			else if (strJudge.equals("IDE")){
		        call.setOperationName("wsGetUserInResult");    
		        call.addParameter("arg0", XMLType.XSD_STRING, ParameterMode.IN);  
		        call.setReturnType(XMLType.XSD_STRING);  
		        SparamList= new Object[]{packet};
		        String userId = (String) call.invoke(SparamList); 
		        if (userId == null || userId.equals(""))
		        	return resCode;
		        else
		        {
		        	this.USERID = userId;  
		        	if(userId.length()>3) resCode = 0;
		        	else resCode = 39; 
		        	return resCode;
		        }
			}
		}
		return resCode;
	}

}
