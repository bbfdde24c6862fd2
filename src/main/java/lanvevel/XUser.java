/*
 * Calls the wsUser service to check, add or delete a user, using the static prefix set by
 * XSocketAgent.connect. Each method builds a fresh Axis Call with string parameters and returns
 * the server's integer reply unchanged.
 */
package lanvevel;

import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.encoding.XMLType;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class XUser  extends InitDAOSupport {

	public XUser() {

	}

	/**
	 * The initial -1 is always replaced by the reply; a null reply would throw on unboxing.
	 */
	public int isUserExisted(String userID) throws Exception {
		int resCode = -1;
		
		String webseviceIP = this.WEBSEVICEIP;
		Service service = new Service();
		Call call = (Call) service.createCall();
        call.setTargetEndpointAddress(webseviceIP + "wsUser");
        call.setOperationName("wsIsUserExisted");  
        call.addParameter("arg0", XMLType.XSD_STRING, ParameterMode.IN);  
        call.setReturnType(XMLType.XSD_INT);  
        Object[] SparamList= new Object[]{userID};
        
        // The server's integer code is returned as is, with no mapping to local codes.
        resCode = (Integer) call.invoke(SparamList);  
 
		return resCode;
	}

	/**
	 * Sends user ID, operator and password, in that order, as arg0 to arg2 to wsAddUserByPwd.
	 */
	public int addUserByPwd(String userID, String oper, String pwd)
			throws Exception {
		int resCode = -1;
		
		String webseviceIP = this.WEBSEVICEIP;
		Service service = new Service();
		Call call = (Call) service.createCall();
        call.setTargetEndpointAddress(webseviceIP + "wsUser");
        call.setOperationName("wsAddUserByPwd");    
        call.addParameter("arg0", XMLType.XSD_STRING, ParameterMode.IN);  
        call.addParameter("arg1", XMLType.XSD_STRING, ParameterMode.IN);  
        call.addParameter("arg2", XMLType.XSD_STRING, ParameterMode.IN);  
        call.setReturnType(XMLType.XSD_INT);  
        Object[] SparamList= new Object[]{userID, oper, pwd};
        
        resCode = (Integer) call.invoke(SparamList);  

		
		return resCode;		
	}

	/**
	 * Same parameter order as addUserByPwd, sent to wsDelUserByPwd.
	 */
	public int deleteUserByPwd(String userID, String oper, String pwd)
			throws Exception {
		int resCode = -1;
		
		String webseviceIP = this.WEBSEVICEIP;
		Service service = new Service();
		Call call = (Call) service.createCall();
        call.setTargetEndpointAddress(webseviceIP + "wsUser");
        call.setOperationName("wsDelUserByPwd");   
        call.addParameter("arg0", XMLType.XSD_STRING, ParameterMode.IN);  
        call.addParameter("arg1", XMLType.XSD_STRING, ParameterMode.IN);  
        call.addParameter("arg2", XMLType.XSD_STRING, ParameterMode.IN);  
        call.setReturnType(XMLType.XSD_INT);  
        Object[] SparamList= new Object[]{userID, oper, pwd};

        resCode = (Integer) call.invoke(SparamList);
	
		return resCode;
	}

}
