/*
 * A WebView subclass that Unity drives by identifier. The constructor attaches the custom chrome
 * and view clients, creates the lists for schemes, SSL exceptions, permitted domains and extra
 * headers, applies settings from the static flags, and sets up download, cookie and touch
 * handling. loadUrl sends URLs that use a listed scheme to the Unity listener instead of
 * navigating. Other URLs load with CustomHeaders attached. JavaScript results go back to the
 * listener along with the caller's CallbackID.
 */
package com.galrorex.wellwebview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WellWebView extends android.webkit.WebView
{
	/**
	 * These static flags are read only in the constructor, so they must be set before a view is
	 * created to take effect on it.
	 */
	public static boolean AllowJavaScript = false;
	public static boolean AllowAutoPlay = true;
	public static boolean AllowJavaScriptCanOpenWindowsAutomatically = false;
	
	public ArrayList<String> SSLExceptions;
	public ArrayList<String> Schemes;
	public ArrayList<String> DomainAllowPermission;
	/**
	 * Sent as extra request headers on every loadUrl that is not routed to Unity.
	 */
	public HashMap<String, String> CustomHeaders;
	
	public boolean ShowDialogSSLError = false;
	public boolean AllowSwipeToRefresh = false;
	public boolean AllowContextMenu = true;
	/**
	 * When false, the touch listener in the constructor consumes every touch, so the page gets
	 * none.
	 */
	public boolean isUserInteraction = true;
	public boolean AllowMultipleWindow = false;
	public boolean ShowSpinnerWhileLoading = false;
	
	public Dialog DialogWhileLoading;
	public WellContent Content;
	public String Identifier;
	
	public UnityCallbackListener listener;
	
	public WellWebViewClient ViewClient;
	public WellWebViewWebChromeClient ChromeClient;
	/**
	 * Holds the pending permission listener until it reports granted or denied; both outcomes set
	 * it back to null.
	 */
	public PermissionListener PermissionCallback;

	@SuppressLint("SetJavaScriptEnabled")
	public WellWebView(Context context, String Identifier, UnityCallbackListener listener)
	{
		super(context);
		this.Identifier = Identifier;
		this.listener = listener;
		this.ChromeClient = new WellWebViewWebChromeClient(this);
		this.ViewClient = new WellWebViewClient(this);
		this.setWebChromeClient(ChromeClient);
		this.setWebViewClient(ViewClient);
		
		if (Schemes == null)
		{
			Schemes = new ArrayList<String>();
		}
		
		// "wellwebview" is registered for every instance, so URLs with that scheme always reach
		// Unity.
		this.Schemes.add("wellwebview");
		
		if (SSLExceptions == null)
		{
			SSLExceptions = new ArrayList<String>();
		}
		
		if (DomainAllowPermission == null)
		{
			DomainAllowPermission = new ArrayList<String>();
		}
		
		if (CustomHeaders == null)
		{
			CustomHeaders = new HashMap<String, String>();
		}
		
		// The loading dialog is built once with the progress layout and hidden;
		// SetTextDialogWhileLoading changes its message.
		DialogWhileLoading = new Dialog(UnityPlayer.currentActivity);
		DialogWhileLoading.setContentView(R.layout.progress);
		DialogWhileLoading.create();
		DialogWhileLoading.hide(); 
	    getSettings().setDatabaseEnabled(true);
	    getSettings().setDomStorageEnabled(true);
	    getSettings().setAllowFileAccess(true);
	    getSettings().setGeolocationEnabled(true);
		getSettings().setDisplayZoomControls(false);
		getSettings().setAllowFileAccessFromFileURLs(false);
		getSettings().setAllowUniversalAccessFromFileURLs(false);
		getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		getSettings().setAppCachePath(UnityPlayer.currentActivity.getCacheDir().getPath());
		getSettings().setAppCacheEnabled(true);
		setInitialScale(1);
		getSettings().setAllowContentAccess(true);
		getSettings().setLoadWithOverviewMode(false);
		getSettings().setUseWideViewPort(false);
		// Autoplay is inverted into the gesture rule: media needs a user gesture only when
		// AllowAutoPlay is false.
		getSettings().setMediaPlaybackRequiresUserGesture(!AllowAutoPlay);
		getSettings().setJavaScriptEnabled(AllowJavaScript);
		getSettings().setSupportMultipleWindows(AllowMultipleWindow);
		getSettings().setJavaScriptCanOpenWindowsAutomatically(AllowJavaScriptCanOpenWindowsAutomatically);
		
		// Dark mode: only darken pages by their own theme where supported, otherwise force dark off
		if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY))
		{
			WebSettingsCompat.setForceDarkStrategy(getSettings(), WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
		}
		else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK))
		{
			WebSettingsCompat.setForceDark(getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
		}
		
		// DownloadManager accepts only http and https, so any other URL is logged and ignored. The
		// file name is guessed from the URL, the Content-Disposition header and the extension, and
		// the file is saved to the public Downloads folder.
		setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
			if (!URLUtil.isNetworkUrl(url)) {
				System.out.println("WellWebView::Download - the download manager takes only http and https links. Url: " + url);
				return;
			}
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.allowScanningByMediaScanner();
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
			final String fileName = URLUtil.guessFileName(url, contentDisposition, MimeTypeMap.getFileExtensionFromUrl(url));
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
			DownloadManager dm = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
			if (dm != null) {
			    dm.enqueue(request);
			}
			Toast.makeText(getContext(), "Downloading File", Toast.LENGTH_LONG).show(); //To notify the Client that the file is being downloaded
		});
		
		setLayerType(View.LAYER_TYPE_HARDWARE, null);

		UnityPlayer.currentActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		CookieManager cookieManager = CookieManager.getInstance();
		if(cookieManager != null)
		{
			// Lets pages in this view set and send third-party cookies.
			cookieManager.setAcceptThirdPartyCookies(this, true);
		}

		// consume all touches while user interaction is disabled
		setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning true consumes the event, so the WebView never handles it while
				// interaction is disabled.
				return !isUserInteraction;
			}
		});
	}

	public void AddCustomHeader(String Key, String Value)
	{
		// A key that is already present has its value replaced.
		CustomHeaders.put(Key, Value);
	}
	
	public void RemoveCustomHeader(String Key)
	{
		if (CustomHeaders.containsKey(Key))
		{
			CustomHeaders.remove(Key);
		}
	}
	
	/**
	 * Does the same as the download listener but has no Content-Disposition header, so the file
	 * name comes only from the URL and its extension. The image context menu uses it.
	 */
	private void DownloadFileFromUrl(String url)
	{
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.allowScanningByMediaScanner();
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
		final String fileName = URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url));
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
		DownloadManager dm = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
		if (dm != null) {
		    dm.enqueue(request);
		}
		Toast.makeText(getContext(), "Downloading File", Toast.LENGTH_LONG).show(); //To notify the Client that the file is being downloaded
	}
	
    /**
     * Reports this view as a text editor to the input method system, so the soft keyboard can
     * attach to fields in the page.
     */
    @Override
    public boolean onCheckIsTextEditor() {
       return true;
    }
    
    @Override
    public void onCreateContextMenu(final ContextMenu menu) {
        if (AllowContextMenu == true)
        {
            super.onCreateContextMenu(menu);

            // get selected item
            final HitTestResult result = getHitTestResult();

            if (result.getType() == HitTestResult.IMAGE_TYPE ||
                    result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
            {
                final String url = result.getExtra();

                // Images with other sources, such as data: URIs, keep the default menu with no
                // save entry, since DownloadManager handles only network URLs.
                if (!url.toLowerCase(Locale.ROOT).startsWith("http:") && !url.toLowerCase(Locale.ROOT).startsWith("https:"))
                {
                    return;
                }

                // Set title
                menu.setHeaderTitle("Save Image." + "Url " + result.getExtra());

                // Add Save button
                MenuItem saveItem = menu.add(0, 1, 0, "Save Image");
                saveItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
                {
                    @Override
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        // If the permission is missing, the download is deferred to
                        // PermissionGranted. The listener is kept in PermissionCallback until
                        // either callback clears it.
                        if (PermissionManager.CheckProvidedPermission("android.permission.WRITE_EXTERNAL_STORAGE") == false) {
                            PermissionCallback = new PermissionListener() {
                                @Override
                                public void PermissionDenied() {
                                    Toast.makeText(getContext(), "Error Downloading File. Permission  write file,status: denied", Toast.LENGTH_LONG).show();
                                    PermissionCallback = null;
                                }

                                @Override
                                public void PermissionGranted() {
                                    DownloadFileFromUrl(url);
                                    PermissionCallback = null;
                                }
                            };

                            PermissionManager.StartPermissionManager(PermissionCallback, "android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                        else {
                            DownloadFileFromUrl(url);
                        }
                        return true;
                    }
                });

                // Recolours the first menu item's title dark gray.
                MenuItem tv = menu.getItem(0);
                SpannableString s = new SpannableString("Save Image");
                s.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, s.length(), 0);
                tv.setTitle(s);
            }
        }
    }
    
    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }
    
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
    {
		// Works with onTouchEvent. A touch-down disables the parent SwipeRefreshLayout, and an
		// over-scroll clamped at an edge turns it back on. A pull therefore starts a refresh only
		// once the page can scroll no further.
		final boolean beforeRefresh = AllowSwipeToRefresh;
    	super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    	if (beforeRefresh && (clampedX || clampedY)) {
            ViewParent viewParent = getParent();
            if (viewParent instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout)viewParent).setEnabled(true);
            }
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	if (AllowSwipeToRefresh == true) 
    	{
            // The event is handled by the WebView, and true is returned no matter what it reports,
            // so this view keeps getting the rest of the gesture.
            super.onTouchEvent(event);
            
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                ViewParent viewParent = getParent();
                if (viewParent instanceof SwipeRefreshLayout) {
                    ((SwipeRefreshLayout)viewParent).setEnabled(false);
                }
            }
            return true;
        } 
    	else return super.onTouchEvent(event);
    }
	
	private boolean IsManualScheme(String url)
	{
		String lowerUrl = url.toLowerCase(Locale.ROOT);
		for (String value : Schemes) 
	    {
	    	if(lowerUrl.startsWith(value + "://"))
	    	{
	    		return true;
	    	}
	    }
		return false;
	}
	
	public void LoadHTMLString(String HTML, String baseURL)
	{
		// The base URL resolves relative links and sets the page origin; no history URL is given.
		this.loadDataWithBaseURL(baseURL, HTML, "text/html", "UTF-8", null);
	}
	
	@Override
    public void loadUrl(String url)
	{
		if (IsManualScheme(url))
		{
			System.out.println("Url redirected to Unity: " + url);
			// The URL goes to Utils.SetUrl. Only when that returns true are the parsed scheme,
			// host and argument map forwarded to the listener. Either way the page does not
			// navigate.
			if (Utils.SetUrl(url)) {
				listener.onMessageReceived(url, Utils.GetScheme(), Utils.GetHost(), Utils.GetArgsDictionary());
			}
		}
		else
		{
			super.loadUrl(url, CustomHeaders);
		}
	}
	
	private StringBuffer removeUTFCharacters(String data)
	{
       Pattern p = Pattern.compile("\\\\u(\\p{XDigit}{4})");
       Matcher m = p.matcher(data);
       StringBuffer buf = new StringBuffer(data.length());
       while (m.find())
       {
          String ch = String.valueOf((char) Integer.parseInt(m.group(1), 16));
          m.appendReplacement(buf, Matcher.quoteReplacement(ch));
       }
       m.appendTail(buf);
       return buf;
    }
 
    private String unescapeJavaString(String st)
    {
        StringBuilder sb = new StringBuilder(st.length());
        for (int i = 0; i < st.length(); i++)
        {
            char ch = st.charAt(i);
            if (ch == '\\')
            {
                // At the last character there is no next one, so a backslash is assumed and the
                // '\\' case emits one backslash.
                char nextChar = (i == st.length() - 1) ? '\\' : st
                        .charAt(i + 1);
                // Octal escape?
                if (nextChar >= '0' && nextChar <= '7')
                {
                    String code = "" + nextChar;
                    i++;
                    if ((i < st.length() - 1) && st.charAt(i + 1) >= '0'
                            && st.charAt(i + 1) <= '7')
                    {
                        code += st.charAt(i + 1);
                        i++;
                        if ((i < st.length() - 1) && st.charAt(i + 1) >= '0'
                                && st.charAt(i + 1) <= '7')
                        {
                            code += st.charAt(i + 1);
                            i++;
                        }
                    }
                    ch = (char) Integer.parseInt(code, 8);
                    sb.append(ch);
                    continue;
                }
                switch (nextChar)
                {
                case '\\':
                    ch = '\\';
                    break;
				case 'b':
					ch = '\b';
					break;
                case 'f':
                    ch = '\f';
                    break;
                case 'n':
                    ch = '\n';
                    break;
                case 'r':
                    ch = '\r';
                    break;
                case 't':
                    ch = '\t';
                    break;
                case '\"':
                    ch = '\"';
                    break;
                case '\'':
                    ch = '\'';
                    break;
                // Hex Unicode: u????
                case 'u':
                    if (i >= st.length() - 5)
                    {
                        ch = 'u';
                        break;
                    }
                    int code = Integer.parseInt(
                            "" + st.charAt(i + 2) + st.charAt(i + 3)
                                    + st.charAt(i + 4) + st.charAt(i + 5), 16);
                    sb.append(Character.toChars(code));
                    // This skips the 'u' and the four digits; the loop's i++ then moves past the
                    // last digit.
                    i += 5;
                    continue;
                 }
                 // Skips the escape letter so it is not copied again as plain text.
                 i++;
            }
            sb.append(ch);
        }
        return sb.toString();
    }
	
	public void AddJavaScript(final String CallbackID, String JavaScript)
	{
		// The raw JSON-encoded result is passed on unchanged, with status "1" when it is null and
		// "0" otherwise.
		evaluateJavascript(JavaScript, new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String s) {
               String result = s == null ? "1" : "0";
			   listener.OnCallbackActionFinished(CallbackID, s, result);
			}
		});
	}
	
	public void EvaluateJavaScript(final String CallbackID, String JavaScript) 
	{
		evaluateJavascript(JavaScript, new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String s) {
			    if(s==null){
                    listener.OnCallbackActionFinished(CallbackID, "", "1");
                } else {
                    // Removes at most one quote at the start and one at the end.
                    s = s.replaceAll("^\"|\"$", "");
                    s = removeUTFCharacters(s).toString();
                    s = unescapeJavaString(s);
                    listener.OnCallbackActionFinished(CallbackID, s, "0");
                }
			}
		});
	}
	
	public void GetHTMLCode(final boolean unescape, final String CallbackID)
	{
		// The body's outerHTML arrives as a JSON-encoded string and is passed on as is. The
		// unescape flag is only forwarded; a null result becomes "".
		evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String s) {
			    if(s == null){
			        listener.OnGetHtmlCallback(unescape, CallbackID, "");
                } else {
                    listener.OnGetHtmlCallback(unescape, CallbackID, s);
                }
			}
		});
	}
	
	@SuppressWarnings("deprecation")
	public void Print()
	{
		// Starts a job named "Print Document" with default attributes. Below Lollipop, a toast
		// reports that printing was canceled.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			// Get a PrintManager instance
			PrintManager printManager = (PrintManager) UnityPlayer.currentActivity.getSystemService(Context.PRINT_SERVICE);

			// Get a print adapter instance
			PrintDocumentAdapter printAdapter = createPrintDocumentAdapter("Print Document");

			// Create a print job with name and adapter instance
			if (printManager != null)
			{
				printManager.print("Print Document", printAdapter, new PrintAttributes.Builder().build());				
			}
			else System.out.println("Error: printManager == null.");
		}
		else 
		{
		    Toast.makeText(UnityPlayer.currentActivity, "Print job has been canceled! ", Toast.LENGTH_SHORT).show();
		}   
	}
	
	public void ScrollTo(int x, int y, boolean animation)
	{
		if (animation)
		{
			// The animators drive the scrollX and scrollY properties together, from the current
			// offsets to the targets over 1000 ms.
			ObjectAnimator animationX = ObjectAnimator.ofInt(this, "scrollX", this.getScrollX(), x);
			ObjectAnimator animationY = ObjectAnimator.ofInt(this, "scrollY", this.getScrollY(), y);

			AnimatorSet animSetXY = new AnimatorSet();
			animSetXY.playTogether(animationX, animationY);

			animSetXY.setDuration(1000).start();
		}
		else
		{
			this.scrollTo(x, y);
		}
	}

	public void SetTextDialogWhileLoading(String Text)
	{
		// R.id.loading_msg is looked up in the dialog's progress layout, which must contain that
		// TextView.
		TextView textView = DialogWhileLoading.findViewById(R.id.loading_msg);
		textView.setText(Text);
	}


}
