/*
 * Routes the web view's navigation, page and SSL callbacks to the owning WellWebView, which holds
 * the flags, headers, dialog and listener they read. shouldOverrideUrlLoading checks the URL with
 * UrlHandler in a fixed order: local files, custom schemes, intent links, failing URLs, then
 * custom headers. It returns true whenever it has dealt with the URL itself. Page start and finish
 * drive the loading dialog and the pull-to-refresh spinner, and each page event is forwarded to
 * the listener. An SSL error is either let through for an excepted host, put to the user in a
 * dialog, or cancelled.
 */
package com.galrorex.wellwebview;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

public class WellWebViewClient extends WebViewClient {
	public WellWebView WellWb;

	public WellWebViewClient(WellWebView wellWebView) {
		WellWb = wellWebView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlHandler handler = new UrlHandler(view.getContext(), url, WellWb);
		// Returning false lets the web view load local files itself, ahead of every other check.
		if (handler.isLocalFileUrl()) {
			return false;
		}
		// custom schemes: WellWebView.loadUrl sends them to Unity
		if (handler.IsManualScheme()) {
			WellWb.loadUrl(url);
			return true;
		}
		// tel, sms, mailto, intent and other apps' links open their app
		if (handler.IsDefaultAndroidIntent() || handler.IsIntentExternalApp()) {
			return true;
		}
		if (handler.IsGetFailingUrl()) {
			WellWb.loadUrl(handler.getFailingUrl());
			return true;
		}
		// keep the custom headers on every page the user opens
		if (!WellWb.CustomHeaders.isEmpty()) {
			WellWb.loadUrl(url);
			return true;
		}
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (WellWb.ShowSpinnerWhileLoading) {
			WellWb.DialogWhileLoading.show();
		}
		WellWb.listener.onPageStarted(url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Hidden whether or not the spinner flag is on, so turning the flag off during a load
		// still takes the dialog down.
		WellWb.DialogWhileLoading.hide();
		if (WellWb.Content != null && WellWb.Content.swipeContent != null) {
			WellWb.Content.swipeContent.setRefreshing(false);
		}
		WellWb.listener.onPageFinished(url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		WellWb.listener.onReceivedError(description, errorCode);
	}

	@Override
	public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
		String host = Uri.parse(error.getUrl()).getHost();
		if (WellWb.SSLExceptions.contains(host)) {
			handler.proceed();
		} else if (WellWb.ShowDialogSSLError) {
			// Because the dialog cannot be cancelled, the user has to pick one of the two buttons,
			// and each button answers the handler before dismissing.
			new AlertDialog.Builder(view.getContext(), androidx.appcompat.R.style.Base_Theme_AppCompat_Light_Dialog)
					.setTitle("SSL certificate error")
					.setMessage("The certificate of " + host + " is not trusted. Continue anyway?")
					.setCancelable(false)
					.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							handler.proceed();
							dialog.dismiss();
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							handler.cancel();
							dialog.dismiss();
						}
					})
					.show();
		} else {
			handler.cancel();
		}
	}
}
