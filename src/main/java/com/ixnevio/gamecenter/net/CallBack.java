package com.ixnevio.gamecenter.net;

/**
 * Receives the result of a request or a device read as text; it may be called on any thread.
 */
public interface CallBack {
	void callBack(String data);
}
