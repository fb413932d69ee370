/*
 * Sends one form-encoded POST and wraps the outcome in an ApiResponseObject, holding either the
 * body text or a numeric error code. Each call builds its own client with fixed timeouts and shuts
 * its connection manager down before returning, so calls share no connection state.
 */
package com.alnoria;

import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class Http {
	
	// Posts the form parameters to the link; error code 1 means the host could not be reached, 2 any other failure
	public static ApiResponseObject CallAPI( List<NameValuePair> nameValuePairs, String link )
	{
		System.out.println("Link is "+link);
		HttpParams httpParameters = new BasicHttpParams();
 
		// Both limits are in milliseconds: 50000 allows up to 50 seconds to connect and 50 seconds
		// of silence between reads.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 50000);
		HttpConnectionParams.setSoTimeout(httpParameters, 50000);
		// Disables Nagle's algorithm so small request packets go out without waiting to be
		// combined.
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		
		HttpClient httpclient = new DefaultHttpClient(httpParameters);
	    HttpPost postMethod = new HttpPost( link );
	    ApiResponseObject responseObj = new ApiResponseObject();
	    
	    // A null list sends the POST with no body; an encoding failure below is only logged and
	    // also leaves the body empty.
	    if( nameValuePairs != null )
	    {
	    	try 
	    	{
				postMethod.setEntity( new UrlEncodedFormEntity( nameValuePairs ) );
			}
	    	catch ( UnsupportedEncodingException e1 ) { e1.printStackTrace(); }
	    }
	    try
	    {
	    	HttpResponse httpResponse = httpclient.execute( postMethod );
	    	HttpEntity entity = httpResponse.getEntity();
	        // A charset named in the response Content-Type takes priority, and UTF-8 applies only
	        // when the header names none. Non-2xx statuses do not throw, so their body comes back
	        // as a normal response.
	        String response = EntityUtils.toString( entity, HTTP.UTF_8 );
	    	
	    	responseObj.setResponse(response);
		}
	    catch ( UnknownHostException e ) 
	    {
	    	e.printStackTrace();
	    	responseObj.setErrorCode(1);
		}
	    catch ( ConnectTimeoutException e ) 
	    {
	    	e.printStackTrace();
	    	responseObj.setErrorCode(1);
		}
		catch ( Exception e ) 
		{
			e.printStackTrace();
			responseObj.setErrorCode(2);
		}
	    
		httpclient.getConnectionManager().shutdown();
		return responseObj;
	}

}
