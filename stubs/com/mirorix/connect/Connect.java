// A small replacement for the maker's report library: sends the billing records that DataHelper keeps.
package com.mirorix.connect;

import android.content.Context;

import com.mirorix.bubble.dbhelper.DataHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Connect {
	/** Where the records go; a run or a test points it at a server on this machine. */
	public static String reportUrl = "http://billing.example:81/BillingInterface/report.aspx";

	public static String MD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Posts each kept record on a background thread; a record the server accepted is dropped. */
	public static Thread startSend(Context context) {
		final DataHelper dataHelper = new DataHelper(context);
		Thread thread = new Thread() {
			@Override
			public void run() {
				for (String record : dataHelper.getBillingRecords()) {
					try {
						HttpURLConnection connection = (HttpURLConnection) new URL(reportUrl).openConnection();
						connection.setDoOutput(true);
						try (OutputStream out = connection.getOutputStream()) {
							out.write(record.getBytes(StandardCharsets.UTF_8));
						}
						if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
							dataHelper.deleteBillingRecord(record);
						}
						connection.disconnect();
					} catch (IOException e) {
						return;
					}
				}
			}
		};
		thread.start();
		return thread;
	}
}
