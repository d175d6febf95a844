package com.galrorex.wellwebview;

public interface UnityCallbackListener 
{
	void OnFinishedInit();
	void OnGetHtmlCallback(boolean isSuccess,String jsCallback,String url);
	void onReceivedError(String errorDescription, int errorCode);
	void onPageStarted(String url);
	void onPageFinished(String url);
	void onMessageReceived(String to, String recipient, String subject, String body);
	void OnCallbackActionFinished(String uri, String data, String state);
	void OnPageProgressLoad(int progress);
	void OnMultipleWindowOpened();
	void OnMultipleWindowClosed();
}
