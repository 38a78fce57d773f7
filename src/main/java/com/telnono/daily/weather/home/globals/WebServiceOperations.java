/*
 * Performs one blocking HTTP GET and returns its whole body; AppGlobals calls it from
 * doInBackground, off the main thread.
 */
package com.telnono.daily.weather.home.globals;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class WebServiceOperations {

	/** A plain GET needs nothing from the context. */
	public WebServiceOperations(Context context) {
	}

	/**
	 * Returns the body of a GET on url, or null when the request fails or the status is not 200.
	 */
	public String get(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				// The \A delimiter matches only at the start, so next() returns the whole stream;
				// an empty body has no token and gives "".
				Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
				return body.hasNext() ? body.next() : "";
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
