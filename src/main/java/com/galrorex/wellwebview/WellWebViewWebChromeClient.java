/*
 * Connects a WebView's browser-chrome events to the Unity-hosted WellWebView and its shared
 * Content container. It opens at most one popup window into that container and takes it down
 * again, and it shows HTML5 fullscreen video there while hiding the main web view. JavaScript
 * alert, confirm and prompt calls are answered with AppCompat dialogs. Geolocation and file
 * chooser requests are handed on through static fields, so a newer request overwrites whatever
 * callback an older one left there. Page permission requests are granted only for hosts in
 * DomainAllowPermission, and progress goes to the optional progress bar and to the listener.
 */
package com.galrorex.wellwebview;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.unity3d.player.UnityPlayer;

import java.net.MalformedURLException;
import java.net.URL;

public class WellWebViewWebChromeClient extends WebChromeClient {
	/**
	 * Pending geolocation listener, shared by all instances; the listener sets it back to null
	 * after it fires either way.
	 */
	public static PermissionListener PermissionCallback;
	/**
	 * Fullscreen view held between onShowCustomView and onHideCustomView, so the same view can be
	 * removed from the container.
	 */
	private View videoView;
	/**
	 * Public and static because the chooser activity is started with no extras that could carry
	 * the callback.
	 */
	public static ValueCallback<Uri[]> mFilePathCallback;
	private CustomViewCallback mCustomViewCallback;
	public WellWebView WellWb;
	/**
	 * Per-client reference to the popup; the slot that actually limits popups to one is
	 * WellWb.Content.PopupWebView.
	 */
	private WellWebView PopupWebView;
	/**
	 * True from onShowCustomView until onHideCustomView.
	 */
	public boolean FullScreen = false;

	/**
	 * The callback is stored before the activity starts, so it is already in place when the
	 * activity runs.
	 */
	private void openImageChooserActivity(ValueCallback<Uri[]> filePathCallback) {
		mFilePathCallback = filePathCallback;
		Intent i = new Intent(UnityPlayer.currentActivity, WellWebViewFileChooser.class);
		UnityPlayer.currentActivity.startActivity(i);
	}

	public WellWebViewWebChromeClient(WellWebView wellWebView){
		WellWb = wellWebView;
	}
	
	/**
	 * Runs on the popup's own client, so WellWb is the popup here and the opener's webView is made
	 * visible again.
	 */
	@Override
	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
		WellWb.listener.OnMultipleWindowClosed();
		WellWb.Content.content.removeView(WellWb);
		WellWb.Content.webView.setVisibility(View.VISIBLE);
		WellWb.Content.content.requestLayout();
		// Destroyed only after it has been detached from the container and the main view has been
		// restored.
		WellWb.destroy();
		// Clearing the shared slot lets onCreateWindow open a new popup later.
		WellWb.Content.PopupWebView = null;
	}
	  	
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		// Both conditions must hold: multi-window support is on and no popup is open yet. For
		// example, a second window.open while a popup is showing falls to the else branch and only
		// logs.
		if(WellWb.getSettings().supportMultipleWindows() && WellWb.Content.PopupWebView == null){
			PopupWebView = new WellWebView(UnityPlayer.currentActivity, WellWb.Identifier+"_popup", WellWb.listener);
			PopupWebView.Content = WellWb.Content;
			WebSettings _Settings = PopupWebView.getSettings();
			// A fresh WebView starts with default settings, so the opener's viewport, JavaScript,
			// media and user-agent settings are copied across.
			_Settings.setLoadWithOverviewMode(WellWb.getSettings().getLoadWithOverviewMode());
			_Settings.setUseWideViewPort(WellWb.getSettings().getUseWideViewPort());
			_Settings.setJavaScriptEnabled(WellWb.getSettings().getJavaScriptEnabled());
			_Settings.setMediaPlaybackRequiresUserGesture(WellWb.getSettings().getMediaPlaybackRequiresUserGesture());
			_Settings.setUserAgentString(WellWb.getSettings().getUserAgentString());
			PopupWebView.ShowDialogSSLError = WellWb.ShowDialogSSLError;
			PopupWebView.AllowContextMenu = WellWb.AllowContextMenu;
			PopupWebView.isUserInteraction = WellWb.isUserInteraction;
			// Scheme, SSL and permission rules are shared by reference, so the popup keeps the
			// same rules as its opener.
			PopupWebView.Schemes = WellWb.Schemes;
			PopupWebView.SSLExceptions = WellWb.SSLExceptions;
			PopupWebView.DomainAllowPermission = WellWb.DomainAllowPermission;
			// The opener is hidden rather than removed, so onCloseWindow can simply show it again.
			WellWb.setVisibility(View.GONE);
			PopupWebView.setVisibility(View.VISIBLE);
			PopupWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			WellWb.Content.content.addView(PopupWebView);
			WellWb.Content.PopupWebView = PopupWebView;
			WellWb.Content.PopupWebView.Content.content.requestLayout();
			WellWb.listener.OnMultipleWindowOpened();
			// Passing the popup through the transport and sending the message lets WebView load
			// the new window's content into it, and returning true confirms that a window was
			// created.
			WebView.WebViewTransport popup = (WebView.WebViewTransport) resultMsg.obj;
			popup.setWebView(PopupWebView);
			resultMsg.sendToTarget();
			return true;
		}
		else {
			if(WellWb.Content.PopupWebView == null)
				System.out.println("WellWebView::MultipleWindows - failed to create a new window. Since multi-window support is disabled. You can enable it using SetSupportMultipleWindows(true)");
		else System.out.println("WellWebView::MultipleWindows - you cannot open a new window in an already created window. First you need to close the already created window");
			// The default implementation declines, so no window opens.
			return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
		}
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		if (PermissionManager.CheckProvidedPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
			// The arguments are origin, allow and retain; retain true lets WebView remember the
			// decision for that origin.
			callback.invoke(origin, true, true);
		} else {
			// Each path answers the page and then clears the static slot, so a stale listener is
			// not reused.
			PermissionCallback = new PermissionListener() {
				@Override
				public void PermissionDenied() {
					callback.invoke(origin, false, false);
					PermissionCallback = null;
				}
				
				@Override
				public void PermissionGranted() {
					callback.invoke(origin, true, true);
					PermissionCallback = null;
				}
			};
			PermissionManager.StartPermissionManager(PermissionCallback, Manifest.permission.ACCESS_FINE_LOCATION);
		}
	}

	@Override
    public void onHideCustomView() {
        super.onHideCustomView();
        FullScreen = false;
        // Mirrors the branch chosen in onShowCustomView: the swipe container when swipe-to-refresh
        // is active, otherwise the plain content container.
        if (WellWb.AllowSwipeToRefresh && WellWb.Content.swipeContent != null) {
			WellWb.Content.swipeContent.setBackgroundColor(Color.BLACK);
			WellWb.Content.content.removeView(this.videoView);
			WellWb.Content.webView.setVisibility(View.VISIBLE);
			WellWb.Content.swipeContent.setEnabled(true);
        }
		else if(WellWb.Content.content != null){
			WellWb.Content.content.removeView(this.videoView);
			WellWb.Content.content.setBackgroundColor(Color.BLACK);
			WellWb.Content.webView.setVisibility(View.VISIBLE);
		}
        // Tells WebView the fullscreen view is gone; the reference is then cleared along with
        // videoView.
        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;
        videoView = null;
    }

	@Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		// Returning true means the page's alert stays blocked until result is confirmed or
		// cancelled, which the dialog always does on OK or on back.
		new AlertDialog.Builder(view.getContext(), androidx.appcompat.R.style.Base_Theme_AppCompat_Light_Dialog)
			.setTitle(view.getTitle())
            .setMessage(message)
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						result.cancel();
					}
				})
            .setNeutralButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					result.confirm();
					dialog.dismiss();
				}
			})
            .show();
        return true;
    }

	@Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
		// OK makes JavaScript's confirm() return true, while Cancel or dismissing the dialog makes
		// it return false.
		new AlertDialog.Builder(view.getContext(), androidx.appcompat.R.style.Base_Theme_AppCompat_Light_Dialog)
            .setTitle(view.getTitle())
            .setMessage(message)
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						result.cancel();
					}
				})
            .setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.confirm();
							dialog.dismiss();
						}
					})
            .setNegativeButton(android.R.string.cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.cancel();
							dialog.dismiss();
						}
					})
					.create().show();
        return true;
    }

	@Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
		// The input is prefilled with defaultValue. OK returns the edited text to JavaScript, and
		// Cancel or back makes prompt() return null.
		final EditText message_input = new EditText(view.getContext());
		message_input.setText(defaultValue);
		new AlertDialog.Builder(view.getContext(), androidx.appcompat.R.style.Base_Theme_AppCompat_Light_Dialog)
				.setTitle(view.getTitle())
				.setView(message_input)
				.setMessage(message)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						result.cancel();
						dialog.dismiss();
					}
				})
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm(message_input.getText().toString());
						dialog.dismiss();
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.cancel();
						dialog.dismiss();
					}
				})
				.show();
        return true;
    }

	@Override
	public void onPermissionRequest(PermissionRequest request) {
		try {
			// Only the host part of the origin is checked, so the scheme and port play no part in
			// the decision. An origin that cannot be parsed is denied.
			URL origin = new URL(request.getOrigin().toString());
			if (WellWb.DomainAllowPermission.contains(origin.getHost()))
				request.grant(request.getResources());
			else
				request.deny();
		} catch (MalformedURLException e) {
			request.deny();
		}
	}
	  	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The progress bar is optional, but the listener is told about progress every time.
		if(WellWb.Content.progressBar != null)
			WellWb.Content.progressBar.setProgress(newProgress);
		WellWb.listener.OnPageProgressLoad(newProgress);
		super.onProgressChanged(view, newProgress);
	}

	/**
	 * Overwritten on each file chooser request, so it always holds the most recent one.
	 */
	public static FileChooserParams FileChooserParams;	
	  	
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
		videoView = view;
		FullScreen = true;
        mCustomViewCallback = callback;
        // If neither container exists the method returns early, but the callback is already
        // stored, so onHideCustomView can still release it.
        if (WellWb.AllowSwipeToRefresh && WellWb.Content.swipeContent != null) {
			WellWb.Content.swipeContent.setBackgroundColor(Color.BLACK);
		}
		else if(WellWb.Content.content != null){
			WellWb.Content.content.setBackgroundColor(Color.BLACK);
		}
		else {
			return;
		}
		// The main web view is hidden, and the video view is added to the same container so that
		// it fills the same space.
		WellWb.Content.webView.setVisibility(View.GONE);
		WellWb.Content.content.addView(videoView);
	}
	
	@Override
	public boolean onShowFileChooser(WebView webView,
			ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
		FileChooserParams = fileChooserParams;
		openImageChooserActivity(filePathCallback);
		// Returning true promises that the callback will be invoked later, whatever file or
		// cancellation the chooser activity produces.
		return true;
	}

	// Stores the upload callback for the file chooser
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			// Unlike onShowFileChooser, no activity is started here; only the static field is set.
			WellWebViewFileChooser.mUploadMessage = uploadMsg;
	}

	// Stores the upload callback for the file chooser
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			WellWebViewFileChooser.mUploadMessage = uploadMsg;
	}
}
