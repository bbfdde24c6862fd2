/*
 * Asks the wsFinger service for a user's enrolled fingers, sending the user ID and deviceType as
 * strings; getEnrolledFingers records the user ID in this object, and getEnrolledFingersInResult
 * then repeats the call with that ID and returns the raw reply.
 */
package lanvevel;

import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.encoding.XMLType;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class XFPInfo extends InitDAOSupport {
	
	/**
	 * Instance field that hides the inherited static USERID, so the ID set here stays with this
	 * object and is not seen by other subclasses.
	 */
	public String USERID;
	/**
	 * Sent as the string "31" in the second parameter of each call.
	 */
	public int deviceType = 31;
	
	public int getEnrolledFingers(String userid) throws Exception {
		
		// Stored so that a later getEnrolledFingersInResult call on this object sends the same
		// user.
		USERID = userid;
		int resCode = -1;
		String regfp = "";
		
		String webseviceIP = this.WEBSEVICEIP;
		Service service = new Service();
		Call call = (Call) service.createCall();
        call.setTargetEndpointAddress(webseviceIP + "wsFinger");
        call.setOperationName("wsGetEnrolledFingersInResult");
        call.addParameter("userID", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("arg1", XMLType.XSD_STRING, ParameterMode.IN);
        call.setReturnType(XMLType.XSD_STRING);   

        Object[] SparamList={USERID,String.valueOf(deviceType)};
        
        regfp = (String) call.invoke(SparamList); 
        // A null or empty reply gives 62; any other text gives 0.
        if (regfp == null || regfp.equals(""))
        	resCode = 62;
        else
        	resCode = 0;
        
		return resCode;
	}
	
	/**
	 * Needs getEnrolledFingers to have run first on this object, since USERID starts as null.
	 */
	public String getEnrolledFingersInResult() throws Exception {
		
		String regfp = "";

		String webseviceIP = this.WEBSEVICEIP;
		Service service = new Service();
		Call call = (Call) service.createCall();
        call.setTargetEndpointAddress(webseviceIP + "wsFinger");
        call.setOperationName("wsGetEnrolledFingersInResult");
        call.addParameter("userID", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("arg1", XMLType.XSD_STRING, ParameterMode.IN);
        call.setReturnType(XMLType.XSD_STRING);   

        Object[] SparamList={USERID,String.valueOf(deviceType)};

        regfp = (String) call.invoke(SparamList);
        
		return regfp;
	}
	

}
