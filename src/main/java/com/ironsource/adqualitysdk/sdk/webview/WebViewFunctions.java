/*
 * Script-callable view helpers that read their parameters by position from a list and hand them to
 * the evaluation context's host. They create a WebView, test whether a view is attached, find an
 * ancestor of a given class, and fetch an Activity's content view.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

public final class WebViewFunctions extends BaseFunction {
        
    public static WebView createWebView(EvalContext evalContext, List<Object> params)	{
		return evalContext.getHost().newWebView(getArg(params, 0, Activity.class), getArg(params, 1, Integer.class), getArg(params, 2, String.class));
	}

	public static boolean isAttached(EvalContext evalContext, List<Object> params) {
      return evalContext.getHost().isAttached(getArg(params,0,View.class));
	}

	/**
	 * Parameters are [view, ancestor class, refresh flag]; the host's result is cast unchecked to
	 * the requested type.
	 */
	public static <E extends View> E findAncestor(EvalContext evalContext, List<Object> params) {
		View view = getArg(params, 0, View.class);
		Class<E> type = getArg(params, 1, Class.class);
		Boolean refreshState = getArg(params, 2, Boolean.class);
		
		return (E) evalContext.getHost().findAncestor(view, type, refreshState);
    }
	
	public static View getContentView(EvalContext evalContext, List<Object> params) {
		Activity activity = getArg(params, 0, Activity.class);
	    return evalContext.getHost().getContentView(activity);
	}
}
