package com.ixnevio.audiomp3;

import com.ixnevio.gamecenter.net.CallBack;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads voice files to the game server.
 */
public class HttpVedioUtil {

	private static HttpVedioUtil instance;

	public static synchronized HttpVedioUtil getInstance() {
		if (instance == null) {
			instance = new HttpVedioUtil();
		}
		return instance;
	}

	/**
	 * Posts the file at path as multipart form data (field "file") on a thread of its own. The
	 * callback gets the reply body, or the quoted word "fail" when the upload fails: callers strip
	 * the reply's first and last character.
	 */
	public void uploadFile(final String url, final String path, final CallBack callBack) {
		new Thread() {
			@Override
			public void run() {
				String result = "\"fail\"";
				String boundary = "----" + System.currentTimeMillis();
				File file = new File(path);
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					connection.setDoOutput(true);
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
					DataOutputStream out = new DataOutputStream(connection.getOutputStream());
					out.writeBytes("--" + boundary + "\r\n");
					out.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n");
					out.writeBytes("Content-Type: audio/mpeg\r\n\r\n");
					try (InputStream in = new FileInputStream(file)) {
						byte[] buffer = new byte[4096];
						int len;
						while ((len = in.read(buffer)) != -1) {
							out.write(buffer, 0, len);
						}
					}
					out.writeBytes("\r\n--" + boundary + "--\r\n");
					out.close();
					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
						StringBuilder body = new StringBuilder();
						String line;
						while ((line = reader.readLine()) != null) {
							body.append(line);
						}
						reader.close();
						result = body.toString();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				callBack.callBack(result);
			}
		}.start();
	}
}
