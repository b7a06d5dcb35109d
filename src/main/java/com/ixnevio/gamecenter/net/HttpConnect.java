/*
 * Fetches text over HTTP and passes it to a CallBack, either on a new thread (post) or on the
 * caller's thread (newSingleThread_get), and separately reports failed requests to a logging
 * endpoint on its own thread. Both fetch paths set the same 10-second connect and read timeouts,
 * decode the body as UTF-8 and join its lines. Caught exceptions are printed and swallowed, so the
 * callback still runs and gets whatever text was read before the failure, often the empty string.
 * No field changes after construction, so one instance can serve overlapping calls.
 */
package com.ixnevio.gamecenter.net;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Http连接类
 */
public class HttpConnect {
	
	public static final String RESULT_SUCCESS		= "1";
	
	
	/**
	 * Milliseconds, used for both the connect and the read timeout, so a stalled server can delay
	 * the callback by about 10 s per phase.
	 */
	private int				TIMEOUT_CONNECT	= 10000;

	public HttpConnect() {
	}
	
	/**
	 * POST 请求
	 * @param url
	 *            请求地址
	 * @param callBack
	 *            返回接口实例
	 */
	public void post(final String url, final CallBack callBack) {
		// post() returns at once and the callback runs on this worker thread, not the caller's, so
		// callers that update UI must switch threads themselves.
		new Thread() {
			@Override
			public void run() {
				// Each request builds its own response text, so requests may overlap.
				String content = "";
				try {
					URL localURL = new URL(url);
					URLConnection connection = localURL.openConnection();
					// The cast throws ClassCastException for non-HTTP URLs, which the catch turns
					// into an empty result. No method or body is set, so the connection's default
					// request method is used.
					HttpURLConnection httpURLConnection = (HttpURLConnection) connection;

					httpURLConnection.setConnectTimeout(TIMEOUT_CONNECT);
					httpURLConnection.setReadTimeout(TIMEOUT_CONNECT);
					httpURLConnection.setRequestProperty("User-Agent",
							"Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
					connection.connect();

					// Sends the request and reads the status, which is discarded; for a 4xx or 5xx
					// status getInputStream() below throws, so the callback receives an empty
					// string.
					httpURLConnection.getResponseCode();
					DataInputStream in = new DataInputStream(
							httpURLConnection.getInputStream()); // 读取Web数据
					BufferedReader text = new BufferedReader(
							new InputStreamReader(in, "UTF-8"));
					String temp = "";
					// readLine() strips line terminators, so a body "a\nb" arrives as "ab".
					while ((temp = text.readLine()) != null) {
						content += temp;
					}
					text.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached both on success and after a caught exception, so an empty string can
				// mean either an empty body or a failure.
				callBack.callBack(content);
			}
		}.start();
	}

	/**
	 * Same steps as post(), but it blocks the calling thread for up to both timeouts and calls
	 * callBack before returning.
	 */
	public void newSingleThread_get(String url, final CallBack callBack) {
		String content = "";
		try {
			URL localURL = new URL(url);
			URLConnection connection = localURL.openConnection();
			HttpURLConnection httpURLConnection = (HttpURLConnection) connection;

			httpURLConnection.setConnectTimeout(TIMEOUT_CONNECT);
			httpURLConnection.setReadTimeout(TIMEOUT_CONNECT);
			httpURLConnection.setRequestProperty("User-Agent",
					"Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
			connection.connect();

			httpURLConnection.getResponseCode();
			DataInputStream in = new DataInputStream(
					httpURLConnection.getInputStream()); // 读取Web数据
			BufferedReader text = new BufferedReader(
					new InputStreamReader(in, "UTF-8"));
			String temp = "";
			while ((temp = text.readLine()) != null) {
				content += temp;
			}
			text.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		callBack.callBack(content);
	}
	
	
	/**发送错误日志*/
	private static void sendErrorLogPost(final String url, final String paramUrl, final int errorCode, final String urlRet) {
		// Sends the report on its own thread and returns at once; the server's reply is only
		// printed, never returned.
		new Thread(new Runnable()
		{
			@Override
			public void run() {
				PrintWriter out = null;
				BufferedReader in = null;
				String result = "";
				try {
					String errorType = "1";
					// Codes of 300 and above become type "2", anything lower, including 0 or
					// negative codes, type "1"; e.g. 404 gives "2" and 200 gives "1".
					if(errorCode >= 300) {
						errorType = "2";
					}
					
					// The four values are joined verbatim into a form-style body.
					String param = "url=" + paramUrl + "&error_type=" + errorType + "&error_code=" + errorCode + "&url_ret=" + urlRet;
					System.out.println("url:" + url);
					System.out.println("post param:" + param);
					URL realUrl = new URL(url);
					// 打开和URL之间的连接
					URLConnection conn = realUrl.openConnection();
					// 设置通用的请求属性
					conn.setRequestProperty("accept", "*/*");
					conn.setRequestProperty("connection", "Keep-Alive");
					conn.setRequestProperty("user-agent",
							"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
					// 发送POST请求必须设置如下两行
					conn.setDoOutput(true);
					conn.setDoInput(true);
					// 获取URLConnection对象对应的输出流
					out = new PrintWriter(conn.getOutputStream());
					// 发送请求参数
					out.print(param);
					// flush输出流的缓冲
					out.flush();
					// 定义BufferedReader输入流来读取URL的响应
					in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					// The reply is decoded with the platform default charset, not the UTF-8 used
					// by the fetch methods.
					String line;
					while ((line = in.readLine()) != null) {
						result += line;
					}
				} catch (Exception e) {
					System.out.println("发送 POST 请求出现异常！" + e);
					e.printStackTrace();
				}
				// 使用finally块来关闭输出流、输入流
				finally {
					// Runs whether or not sending succeeded; either stream may still be null if
					// the connection failed before it was opened.
					try {
						if (out != null) {
							out.close();
						}
						if (in != null) {
							in.close();
						}
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
				System.out.println("post推送结果：" + result);
			}
		}).start();
	}
}
