/*
 * Holds an HTTP result: the status message, the code and the body text. The header map is set only
 * by the four-argument constructor, so with the three-argument one getHeaders returns null.
 */
package com.fennenex.browser.http;

import java.util.Map;

public class BaseWebResponse {

	private String responseMessage;
	private int responseCode;
	private String responseString;
	private Map headers;
		
	public BaseWebResponse(String responseMessage, int responseCode, String responseString, Map headers) {
		this(responseMessage, responseCode, responseString);
		this.headers = headers;
	}
	
	public BaseWebResponse(String responseMessage, int responseCode, String responseString) {
		this.responseCode = responseCode;
		this.responseMessage = responseMessage;
		this.responseString = responseString;
	}
	
	public String getResponseMessage() {
		return responseMessage;
	}
	
	public int getResponseCode() {
		return responseCode;
	}
	
	public String getResponseString() {
		return responseString;
	}
	
	public Map getHeaders() {
		return headers;
	}
}
