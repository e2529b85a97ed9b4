/*
 * Sends one HTTP request with a fixed method to a fixed URL and keeps the status code and body
 * text for later reading. sendRequest opens a fresh HttpURLConnection, optionally writes a UTF-8
 * JSON body, then reads the normal or the error stream. Until sendRequest has run, getResponseCode
 * gives 0 and getHttpResponse gives null.
 */
package com.zaldaza.genie.connection;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.util.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One JSON request over HTTP. An error status is kept as the response code, not thrown; an I/O
 * failure throws GenieException.
 */
public class HttpConnection {

	private static final int TIMEOUT_MILLIS = 10000;

	private final String method;
	private final URL url;
	private int responseCode;
	private String httpResponse;

	public HttpConnection(String method, URL url) {
		this.method = method;
		this.url = url;
	}

	public void sendRequest() {
		sendRequest(null);
	}

	public void sendRequest(String jsonBody) {
		try {
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod(method);
			// The 10 second limit applies separately to connecting and to reading.
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			connection.setRequestProperty("Content-Type", "application/json");
			if (jsonBody != null) {
				// setDoOutput must precede getOutputStream; with a null body nothing is written
				// and only headers go out.
				connection.setDoOutput(true);
				try (OutputStream outputStream = connection.getOutputStream()) {
					outputStream.write(jsonBody.getBytes(StandardCharsets.UTF_8));
				}
			}
			responseCode = connection.getResponseCode();
			// Codes of 400 and above arrive on the error stream, which may be null: a 404 with no
			// body gives "", while a 201 reads the normal input stream.
			InputStream body = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
			httpResponse = body == null ? "" : IOUtils.toString(body);
			connection.disconnect();
		} catch (IOException e) {
			throw new GenieException("Failed to send " + method + " to " + url, e);
		}
	}

	public Integer getResponseCode() {
		return responseCode;
	}

	public String getHttpResponse() {
		return httpResponse;
	}
}
