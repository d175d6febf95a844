/*
 * Opens a system file picker in an activity of its own and hands the picked files to whichever
 * callback is waiting. That is either the Uri-array callback held statically by
 * WellWebViewWebChromeClient or the single-Uri mUploadMessage. onCreate builds the picker intent
 * from the stored FileChooserParams, or, when none are stored, a get-content intent for any
 * openable type. After a picker result, a cancel or a missing picker app, SendResult answers each
 * waiting callback, clears it and finishes the activity.
 */
package com.galrorex.wellwebview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class WellWebViewFileChooser extends Activity {
	private static final int FILE_CHOOSER_REQUEST_CODE = 122;
	public static ValueCallback<Uri> mUploadMessage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebChromeClient.FileChooserParams params = WellWebViewWebChromeClient.FileChooserParams;
		Intent intent;
		if (params != null) {
			intent = params.createIntent();
		} else {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
		}
		try {
			startActivityForResult(Intent.createChooser(intent, params != null ? params.getTitle() : null), FILE_CHOOSER_REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			System.out.println("WellWebViewFileChooser: no app to choose a file. " + e.getMessage());
			SendResult(null);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
			SendResult(resultCode == RESULT_OK ? GetPickedFiles(data) : null);
		}
	}

	/**
	 * Several picks arrive as ClipData, which takes precedence over getData; a single pick arrives
	 * only through getData. For example, two clip items give a two-element array. A null intent,
	 * or an intent with neither clip data nor data, gives null.
	 */
	private static Uri[] GetPickedFiles(Intent data) {
		if (data == null) {
			return null;
		}
		ClipData clipData = data.getClipData();
		if (clipData != null) {
			Uri[] files = new Uri[clipData.getItemCount()];
			for (int i = 0; i < files.length; i++) {
				files[i] = clipData.getItemAt(i).getUri();
			}
			return files;
		}
		return data.getData() == null ? null : new Uri[]{data.getData()};
	}

	// Hands the picked files (null on cancel) to the web page and closes the chooser
	private void SendResult(Uri[] files) {
		if (WellWebViewWebChromeClient.mFilePathCallback != null) {
			WellWebViewWebChromeClient.mFilePathCallback.onReceiveValue(files);
			WellWebViewWebChromeClient.mFilePathCallback = null;
		}
		if (mUploadMessage != null) {
			mUploadMessage.onReceiveValue(files == null ? null : files[0]);
			mUploadMessage = null;
		}
		finish();
	}
}
