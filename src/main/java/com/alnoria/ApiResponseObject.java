package com.alnoria;

/**
 * What one API call gave back: the response text, and an error code that stays -1 unless the
 * call failed (1 host not reached, 2 any other failure).
 */
public class ApiResponseObject {
	String Response = "";
	int ErrorCode = -1;

	public String getResponse() {
		return Response;
	}
	public void setResponse(String response) {
		Response = response;
	}
	public int getErrorCode() {
		return ErrorCode;
	}
	public void setErrorCode(int errorCode) {
		ErrorCode = errorCode;
	}
}
