/*
 * Callbacks for web view events: init finished, HTML retrieval results, page start, finish,
 * progress and errors, custom-scheme messages, callback action results, and multiple windows
 * opening or closing.
 */
package com.galrorex.wellwebview;

public interface UnityCallbackListener 
{
	void OnFinishedInit();
	void OnGetHtmlCallback(boolean unescape,String callbackId,String html);
	void onReceivedError(String errorDescription, int errorCode);
	void onPageStarted(String url);
	void onPageFinished(String url);
	void onMessageReceived(String url, String scheme, String host, String args);
	void OnCallbackActionFinished(String callbackId, String data, String state);
	void OnPageProgressLoad(int progress);
	void OnMultipleWindowOpened();
	void OnMultipleWindowClosed();
}
