/*
 * Blocking HTTP helpers built on HttpURLConnection. GET and HEAD return the body as text, POST
 * sends a UTF-8 body with optional headers, and another call reads only an image's dimensions.
 * GET, HEAD and POST wrap the status message, code and body in a BaseWebResponse and return null
 * after printing an IOException, while the dimension call throws instead. Every connection is
 * disconnected in a finally block. getBitmap decodes a stream the caller has already opened.
 */
package com.fennenex.browser.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class BaseWebContext {
	private static final Object lock = new Object();
	
	public BaseWebResponse httpGet(String url) {
		HttpURLConnection connection = null;
		try {
			// No request method is set, so HttpURLConnection sends its default GET.
			connection = (HttpURLConnection) new URL(url).openConnection();
			
			// getInputStream throws an IOException for status codes of 400 and up, so error
			// responses end in null here.
			String responseString = convertStreamToBuffer(connection.getInputStream());
			return new BaseWebResponse(connection.getResponseMessage(), connection.getResponseCode(), responseString);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Reads only the dimensions of the image at the given url, without decoding its pixels.
	 *
	 * @param url
	 * @return the options holding the decoded bounds
	 * @throws IOException
	 */
	@SuppressWarnings("deprecation")
	public BitmapFactory.Options httpGetBitmapDimensions(String url) throws IOException {

		HttpURLConnection connection =
				(HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With bounds-only decoding, decodeStream reads the header and fills outWidth,
			// outHeight and outMimeType without allocating pixels, then returns null. That is why
			// its result is not kept.
			options.inJustDecodeBounds = true;

			try {
				BitmapFactory.decodeStream(input, null, options);
			} finally {
				input.close();
			}
			return options;
		} finally {
			connection.disconnect();
		}

	}

	public BaseWebResponse httpHead(String url) {
		HttpURLConnection connection = null;
		try {
			// Like httpGet, this uses the default request method; unlike httpGet, it also keeps
			// the response header fields.
			connection = (HttpURLConnection) new URL(url).openConnection();
			String responseString = convertStreamToBuffer(connection.getInputStream());
			return new BaseWebResponse(connection.getResponseMessage(), connection.getResponseCode(), 
					responseString, connection.getHeaderFields());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
	
	public BaseWebResponse httpPost(String url, JSONObject json) {
		// Passes null headers, which the header loop skips. A null json throws a
		// NullPointerException at toString.
		return httpPost(url, json, null);
	}
	
	
	public BaseWebResponse httpPost(String url, JSONObject json, Map headers) {
		return httpPost(url, json.toString(), headers);
	}
	
	public BaseWebResponse httpPost(String url, String utf8String, Map headers) {
		BaseWebResponse response = null;
		HttpURLConnection conn = null;
		    
	    try {
	        //connect
	    	conn = (HttpURLConnection) new URL(url).openConnection();
	    	if (headers != null) {
		    	for (Object item : headers.entrySet()) {
		    		// The cast is unchecked. Keys and values that are not Strings fail with a
		    		// ClassCastException when they are passed to setRequestProperty.
		    		Map.Entry<String, String> header = (Map.Entry<String, String>) item;
		            conn.setRequestProperty(header.getKey(), header.getValue());
		        }
	    	}
	    	// Turning on output makes HttpURLConnection send POST.
	    	conn.setDoOutput(true);
	    	
	    	//write
	    	DataOutputStream writer = new DataOutputStream(conn.getOutputStream());
	        writer.write(utf8String.getBytes("UTF-8"));
	        writer.flush();
	        writer.close();

	        //receive
	        int responseCode = conn.getResponseCode();
	        InputStream is;
	        // Codes of 400 and up are read from the error stream, because getInputStream would
	        // throw. When the server sent no error body, that stream is null and the response
	        // carries an empty string.
	        if(responseCode >= 400) {
	        	is = conn.getErrorStream();
	        	if (is == null) {
	        		return new BaseWebResponse(conn.getResponseMessage(), responseCode, "");
	        	}
	        } else {
	        	is = conn.getInputStream();	
	        	String contentEncodingHeader = conn.getHeaderField("Content-Encoding");
	        	// Only an exact "gzip" value triggers decompression, and error bodies are never
	        	// decompressed.
	        	if (contentEncodingHeader != null && contentEncodingHeader.equals("gzip")) {
		            is = new GZIPInputStream(is);
		        }
	        }
	        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));		        
		    StringBuilder sb = new StringBuilder();
		    String line;
		    // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
		    while ((line = reader.readLine()) != null) {
		        sb.append(line);
		    }
		    reader.close();
	        response = new BaseWebResponse(conn.getResponseMessage(), responseCode, sb.toString());
	        is.close();
	       
	    } catch (IOException e) {
	        // On any IOException, response is still null when it is returned.
	        e.printStackTrace();
	    } finally {
	       if (conn != null) {
	        	conn.disconnect();
	        }
	    }

    	return response;
	}
	
	/**
	 * Reads the stream to its end. A 2500-byte body arrives as reads of 1024, 1024 and 452 bytes.
	 * writeCount always equals the bytes written, so the copyOfRange copy holds the same bytes.
	 */
	private String convertStreamToBuffer(InputStream inputStream) throws IOException {
		
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] byteBuffer = new byte[1024];
        
        // Keep track of how much we read so we are only using correct part of buffer for string
        int writeCount = 0;

        int len = 0;
        do {
	        len = inputStream.read(byteBuffer, 0, byteBuffer.length);
	        // Only Count positive reads
	        if (len >= 0) {
	        	writeCount += len;
	        	byteStream.write(byteBuffer, 0, len);
	        }
        } while(len != -1);
        
        byteStream.flush();
        byte[] trimmed = Arrays.copyOfRange(byteStream.toByteArray(), 0, writeCount);
        byteStream.close();
        // Decodes with the platform default charset.
        return new String(trimmed);
    }
	
	/**
	 * A read error is printed, and whatever bytes arrived are still decoded. decodeByteArray
	 * returns null when they do not form an image, for example when none arrived. The stream is
	 * not closed here, so closing it stays with the caller.
	 */
	protected Bitmap getBitmap(InputStream in) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        try {
        	int len = 0;
        	//read() returns -1 on end of stream
        	while ((len = in.read( buff )) != -1) {
	            os.write( buff, 0, len ); //write len bytes from buff before looping
        	}
        	os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

        final byte[] data = os.toByteArray();
        Bitmap image =  BitmapFactory.decodeByteArray(data, 0, data.length);
        return image;
    }
}
