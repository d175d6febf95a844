/*
 * Exercises WellWebViewInterface, the facade Unity calls, one public method at a time. Each test
 * initializes a web view named main in a fresh host activity. It then reads results back from the
 * content frame, the web view's Robolectric shadow, system services or the callbacks Unity
 * recorded. Work the plugin posts to the main looper is run with UnityHost.idle before its effect
 * is checked.
 */
package com.galrorex.wellwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WellWebViewInterfaceTest {
    private static final String URL = "https://example.com/";

    private UnityHost unity;
    private WellWebViewInterface plugin;
    private WellWebView webView;
    private FrameLayout content;

    @Before
    public void setUp() {
        unity = new UnityHost(false);
        plugin = unity.initWebView("main", false);
        webView = plugin.wellContent.webView;
        content = plugin.wellContent.content;
    }

    private ShadowWebView shadow() {
        return shadowOf(webView);
    }

    private WebViewClient client() {
        return shadow().getWebViewClient();
    }

    private WebChromeClient chrome() {
        return shadow().getWebChromeClient();
    }

    private String lastCall() {
        return unity.calls.get(unity.calls.size() - 1);
    }

    @Test
    public void createSizeAlphaShowHideAndDestroy() {
        // Init reports OnFinishedInit once and nests the web view in its own frame, which sits
        // directly in the activity's content view.
        assertEquals(List.of("OnFinishedInit"), unity.calls);
        assertSame(content, webView.getParent());
        assertSame(unity.activity.findViewById(android.R.id.content), content.getParent());

        // SetSize takes x, y, width and height, placing the 300 by 400 frame at (10, 20). Alpha
        // goes on the web view, not the frame.
        plugin.SetSize(10, 20, 300, 400);
        plugin.SetAlpha(0.5f);
        assertEquals(300, content.getLayoutParams().width);
        assertEquals(400, content.getLayoutParams().height);
        assertEquals(10f, content.getX(), 0f);
        assertEquals(20f, content.getY(), 0f);
        assertEquals(0.5f, webView.getAlpha(), 0f);

        // Visibility changes at once: Hide without a fade leaves the frame INVISIBLE, and Show
        // with a 0.3 s fade leaves it VISIBLE.
        plugin.Hide(false, 0f, AnimationType.None.ordinal(), "hide");
        assertEquals(View.INVISIBLE, content.getVisibility());
        plugin.Show(true, 0.3f, AnimationType.None.ordinal(), "show");
        assertEquals(View.VISIBLE, content.getVisibility());
        // 400 ms outlasts the 0.3 s fade. Each callback carries its id, empty data and state 0, in
        // call order.
        UnityHost.idle(400);
        assertEquals(List.of("OnFinishedInit", "OnCallbackActionFinished hide  0", "OnCallbackActionFinished show  0"), unity.calls);

        // a faded-out web view shown again without a fade is seen again
        plugin.Hide(true, 0.3f, AnimationType.None.ordinal(), "fade");
        UnityHost.idle(400);
        plugin.Show(false, 0f, AnimationType.None.ordinal(), "again");
        // No animation is left on the frame, so the earlier fade-out no longer applies.
        assertNull(content.getAnimation());

        plugin.HideSystemUI();
        // Destroy clears wellContent and detaches the frame. Idling 2 s afterwards makes the test
        // fail if any task still queued throws on the destroyed content.
        plugin.Destroy();
        assertNull(plugin.wellContent);
        assertNull(content.getParent());
        UnityHost.idle(2000);
    }

    @Test
    public void navigationBarStaysWhenAskedFor() {
        WindowInsetsController bars = unity.activity.getWindow().getDecorView().getWindowInsetsController();
        int statusAndNavigation = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();
        // At first neither the status bar nor the navigation bar is requested visible.
        assertEquals(0, bars.getRequestedVisibleTypes() & statusAndNavigation);

        plugin.ShowNavigationBar(true);
        // Only the navigation bar comes back; the status bar stays hidden.
        assertEquals(WindowInsets.Type.navigationBars(), bars.getRequestedVisibleTypes() & statusAndNavigation);
    }

    @Test
    public void showAndHideAnimationTypesEndWhereTheyShould() {
        plugin.SetSize(10, 20, 300, 400);
        // Letting the frame lay out first gives GetNativeWidth and GetNativeHeight the values the
        // rightward and downward hides end at.
        UnityHost.idle(0);
        int width = plugin.GetNativeWidth();
        int height = plugin.GetNativeHeight();
        AnimationType[] types = {AnimationType.Slide_Down, AnimationType.Slide_Up, AnimationType.Slide_Left, AnimationType.Slide_Right};
        // Each slide-in ends at (10, 20) from SetSize, whichever side it entered from. It reports
        // its id once 600 ms outlasts the 0.5 s slide.
        for (AnimationType type : types) {
            plugin.Show(false, 0.5f, type.ordinal(), type.name());
            UnityHost.idle(600);
            assertEquals(type.name(), 10f, content.getX(), 0f);
            assertEquals(type.name(), 20f, content.getY(), 0f);
            assertEquals("OnCallbackActionFinished " + type.name() + "  0", lastCall());
        }
        // Expected end points: down moves y to the native height, up moves y to -400 (minus the
        // frame height), left moves x to -300 (minus the width), and right moves x to the native
        // width. The other axis keeps its SetSize value.
        Object[][] hides = {
                {AnimationType.hide_Slide_Down, 10f, (float) height},
                {AnimationType.hide_Slide_Up, 10f, -400f},
                {AnimationType.hide_Slide_Left, -300f, 20f},
                {AnimationType.hide_Slide_Right, (float) width, 20f}};
        for (Object[] hide : hides) {
            // Shown again without animation, so every hide starts from the visible frame at (10,
            // 20).
            plugin.Show(false, 0f, AnimationType.None.ordinal(), "reset");
            plugin.Hide(false, 0.5f, ((AnimationType) hide[0]).ordinal(), hide[0].toString());
            UnityHost.idle(600);
            assertEquals(hide[0].toString(), (float) hide[1], content.getX(), 0f);
            assertEquals(hide[0].toString(), (float) hide[2], content.getY(), 0f);
            assertEquals("OnCallbackActionFinished " + hide[0] + "  0", lastCall());
        }
    }

    @Test
    public void loadHtmlReloadBackForwardAndTheirGetters() {
        plugin.Load(URL + "a");
        assertEquals(URL + "a", plugin.GetUrl());

        // The markup and base URL go to loadDataWithBaseURL with the text/html MIME type.
        plugin.LoadHTMLString("<p>hi</p>", URL);
        assertEquals("<p>hi</p>", shadow().getLastLoadDataWithBaseURL().data);
        assertEquals(URL, shadow().getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("text/html", shadow().getLastLoadDataWithBaseURL().mimeType);

        plugin.Reload();
        assertEquals(1, shadow().getReloadInvocations());

        assertFalse(plugin.CanGoBack());
        // Two history entries give one page to go back to. After GoBack, the shadow reports a page
        // to go forward to.
        shadow().pushEntryToHistory(URL + "a");
        shadow().pushEntryToHistory(URL + "b");
        assertTrue(plugin.CanGoBack());
        assertFalse(plugin.CanGoForward());
        plugin.GoBack();
        assertEquals(1, shadow().getGoBackInvocations());
        assertTrue(plugin.CanGoForward());
        plugin.GoForward();
        assertEquals(1, shadow().getGoForwardInvocations());

        plugin.SetUserAgent("WellGame/1.0");
        assertEquals("WellGame/1.0", plugin.GetUserAgent());
    }

    @Test
    public void httpHeadersGoWithEveryLoad() {
        plugin.AddHTTPHeader("X-Game", "well");
        plugin.Load(URL);
        assertEquals("well", shadow().getLastAdditionalHttpHeaders().get("X-Game"));

        // a link the user follows keeps the header
        assertTrue(client().shouldOverrideUrlLoading(webView, URL + "next"));
        // The client loads the link itself with the stored headers and returns true, instead of
        // letting the web view load it without them.
        assertEquals(URL + "next", shadow().getLastLoadedUrl());
        assertEquals("well", shadow().getLastAdditionalHttpHeaders().get("X-Game"));

        plugin.RemoveHTTPHeader("X-Game");
        // With no headers left, the client returns false and lets the web view load the link, and
        // a later Load sends an empty header map.
        assertFalse(client().shouldOverrideUrlLoading(webView, URL + "plain"));
        plugin.Load(URL + "plain");
        assertTrue(shadow().getLastAdditionalHttpHeaders().isEmpty());
    }

    @Test
    public void evaluateAndAddJavaScriptAndGetTheHtml() {
        plugin.EvaluateJavaScript("js", "document.title");
        assertEquals("document.title", shadow().getLastEvaluatedJavascript());
        // The reply is a JSON string. It is unquoted and its escapes decoded, so Unity gets Café,
        // a newline and "ok" in quotes, with state 0.
        shadow().getLastEvaluatedJavascriptCallback().onReceiveValue("\"Caf\\u00e9\\n\\\"ok\\\"\"");
        assertEquals("OnCallbackActionFinished js Café\n\"ok\" 0", lastCall());
        // A null reply gives empty data and state 1.
        shadow().getLastEvaluatedJavascriptCallback().onReceiveValue(null);
        assertEquals("OnCallbackActionFinished js  1", lastCall());

        plugin.AddJavaScript("add", "var level = 3; level;");
        // A non-string result such as 3 is passed on as it stands.
        shadow().getLastEvaluatedJavascriptCallback().onReceiveValue("3");
        assertEquals("OnCallbackActionFinished add 3 0", lastCall());

        plugin.GetHTMLCode(true, "html");
        // The outerHTML read is wrapped in a function call, and the reply reaches
        // OnGetHtmlCallback unchanged with the given unescape flag and id.
        assertEquals("(function(){return window.document.body.outerHTML})();", shadow().getLastEvaluatedJavascript());
        shadow().getLastEvaluatedJavascriptCallback().onReceiveValue("<body>hi</body>");
        assertEquals("OnGetHtmlCallback true html <body>hi</body>", lastCall());
    }

    @Test
    public void customSchemesGoToUnity() {
        plugin.Load("wellwebview://buy?item=sword&item=shield");
        // The default wellwebview scheme never reaches the web view. Unity gets the URL, scheme,
        // host and the comma-joined arguments.
        assertEquals("onMessageReceived wellwebview://buy?item=sword&item=shield wellwebview buy item=sword,item=shield", lastCall());
        assertNull(shadow().getLastLoadedUrl());

        plugin.AddUrlCustomScheme("game");
        // A scheme added with AddUrlCustomScheme is caught the same way when a page navigates to
        // it.
        assertTrue(client().shouldOverrideUrlLoading(webView, "game://level?n=3"));
        assertEquals("onMessageReceived game://level?n=3 game level n=3", lastCall());

        plugin.RemoveUrlCustomScheme("game");
        plugin.Load("game://level?n=4");
        // Once the scheme is removed, it loads like any other URL.
        assertEquals("game://level?n=4", shadow().getLastLoadedUrl());
    }

    @Test
    public void pageStartedFinishedErrorAndProgressReachUnity() {
        // The shadow now calls the client's page-start and page-finish hooks when Load runs, and
        // idle(0) runs whatever they leave on the looper.
        shadow().performSuccessfulPageLoadClientCallbacks();
        plugin.Load(URL);
        UnityHost.idle(0);
        assertTrue(unity.calls.contains("onPageStarted " + URL));
        assertEquals("onPageFinished " + URL, lastCall());

        client().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://nowhere.example/");
        // Unity gets the description and the numeric code; ERROR_HOST_LOOKUP is -2.
        assertEquals("onReceivedError net::ERR_NAME_NOT_RESOLVED -2", lastCall());

        chrome().onProgressChanged(webView, 40);
        assertEquals("OnPageProgressLoad 40", lastCall());
    }

    @Test
    public void cookiesAreFoundByTheirExactName() {
        plugin.AddCookie(URL, "id=42");
        plugin.AddCookie(URL, "sid=abc");

        assertEquals("42", plugin.GetCookie(URL, "id"));
        assertEquals("abc", plugin.GetCookie(URL, "sid"));
        // Names must match whole: asking for i matches neither id nor sid, and the result is an
        // empty string rather than null.
        assertEquals("", plugin.GetCookie(URL, "i"));

        plugin.UpdateCookie();
        plugin.ClearCookies();
        // After ClearCookies the lookup finds nothing and again returns an empty string.
        assertEquals("", plugin.GetCookie(URL, "id"));
    }

    @Test
    public void spinnerWhileLoadingAndProgressBar() {
        plugin.ShowSpinner(true);
        plugin.SetSpinnerText("Loading level");
        // The spinner dialog shows the text in loading_msg, opens on page start and is dismissed
        // on page finish.
        TextView message = webView.DialogWhileLoading.findViewById(R.id.loading_msg);
        assertEquals("Loading level", message.getText().toString());
        client().onPageStarted(webView, URL, null);
        assertTrue(webView.DialogWhileLoading.isShowing());
        client().onPageFinished(webView, URL);
        assertFalse(webView.DialogWhileLoading.isShowing());

        plugin.ShowProgressBar("#FF0000");
        // The bar sits inside the frame, follows onProgressChanged and is detached by
        // HideProgressBar.
        ProgressBar bar = plugin.wellContent.progressBar;
        assertSame(content, bar.getParent());
        chrome().onProgressChanged(webView, 40);
        assertEquals(40, bar.getProgress());
        plugin.HideProgressBar();
        assertNull(bar.getParent());
    }

    @Test
    public void swipeToRefreshReloadsAndStopsWhenThePageIsDone() {
        WellWebViewInterface swipe = unity.initWebView("swipe", true);
        WellContent swipeContent = swipe.wellContent;
        // With swipe-to-refresh, the web view nests in a swipe layout rather than directly in the
        // frame. A finished page stops the refresh spinner.
        assertSame(swipeContent.swipeContent, swipeContent.webView.getParent());

        swipeContent.swipeContent.setRefreshing(true);
        shadowOf(swipeContent.webView).getWebViewClient().onPageFinished(swipeContent.webView, URL);
        assertFalse(swipeContent.swipeContent.isRefreshing());
    }

    @Test
    public void popupWindowsOpenOverTheWebViewAndClose() {
        // With multiple windows off, a popup request is refused.
        assertFalse(chrome().onCreateWindow(webView, false, true, Message.obtain()));

        plugin.SetSupportMultipleWindows(true);
        for (int close = 0; close < 2; close++) {
            WebView.WebViewTransport transport = webView.new WebViewTransport();
            Message message = Message.obtain(new Handler(Looper.getMainLooper()));
            message.obj = transport;
            // The chrome client has to put the new popup web view into the transport carried by
            // the message.
            assertTrue(chrome().onCreateWindow(webView, false, true, message));
            WellWebView popup = plugin.wellContent.PopupWebView;
            assertSame(popup, transport.getWebView());
            assertSame(content, popup.getParent());
            // The popup joins the same frame, and the main web view is GONE until the popup
            // closes.
            assertEquals(View.GONE, webView.getVisibility());
            assertEquals("OnMultipleWindowOpened", lastCall());

            // The first pass closes the popup with GoBack and the second with the popup's own
            // onCloseWindow. Either way the popup is removed and the main view shows again.
            if (close == 0) {
                plugin.GoBack();
            } else {
                shadowOf(popup).getWebChromeClient().onCloseWindow(popup);
            }
            assertNull(plugin.wellContent.PopupWebView);
            assertNull(popup.getParent());
            assertEquals(View.VISIBLE, webView.getVisibility());
            assertEquals("OnMultipleWindowClosed", lastCall());
        }
    }

    @Test
    public void downloadsAndSaveImage() {
        DownloadManager downloads = unity.activity.getSystemService(DownloadManager.class);
        shadow().getDownloadListener().onDownloadStart("blob:" + URL + "7f3a", "agent", "attachment; filename=\"save.json\"", "application/json", 64);
        shadow().getDownloadListener().onDownloadStart(URL + "files/level.zip", "agent", "attachment; filename=\"level.zip\"", "application/zip", 1024);
        // The blob URL makes no DownloadManager request; only the http URL does, and a toast
        // announces it.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());

        shadowOf(unity.activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once storage permission is granted, an image hit-test result makes the context menu
        // offer Save Image first, with item id 1.
        shadow().setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, URL + "cat.png"));
        ContextMenuBuilder menu = new ContextMenuBuilder(unity.activity);
        webView.onCreateContextMenu(menu);
        assertEquals("Save Image", menu.getItem(0).getTitle().toString());
        // Choosing it queues the image URL as a second download, which the query over all requests
        // then finds.
        menu.performIdentifierAction(1, 0);
        assertEquals(2, shadowOf(downloads).getRequestCount());
        List<String> uris = new ArrayList<>();
        for (Cursor requests = downloads.query(new DownloadManager.Query()); requests.moveToNext(); ) {
            uris.add(requests.getString(requests.getColumnIndex(DownloadManager.COLUMN_URI)));
        }
        assertTrue(uris.toString(), uris.contains(URL + "cat.png"));

        plugin.SetAllowContextMenu(false);
        ContextMenuBuilder noMenu = new ContextMenuBuilder(unity.activity);
        webView.onCreateContextMenu(noMenu);
        // With the context menu disallowed, no items are added.
        assertEquals(0, noMenu.size());
    }

    @Test
    public void frameShrinksWhileTheKeyboardShows() {
        plugin.SetSize(0, 100, 320, 300);
        UnityHost.idle(0);
        int windowHeight = unity.activity.getWindow().getDecorView().getHeight();
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());

        // the keyboard covers the lower 250 px of the full-screen window, which keeps its size
        display.setHeight(windowHeight - 250);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // On a global layout the frame shrinks to the visible display height minus its top. With
        // window height H and 250 px covered, the height becomes H - 250 - 100.
        assertEquals(windowHeight - 250 - 100, content.getLayoutParams().height);

        display.setHeight(windowHeight);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // With the display back at full height, the frame returns to the 300 px from SetSize.
        assertEquals(300, content.getLayoutParams().height);
    }

    @Test
    public void callsBeforeInitDoNothing() {
        WellWebViewInterface notInit = new WellWebViewInterface();
        unity.calls.clear();

        // A plugin never passed to Init ignores commands and answers queries with null, false or
        // an empty user agent, and Unity hears nothing.
        notInit.Load(URL);
        notInit.Show(false, 0f, 0, "show");
        notInit.EvaluateJavaScript("js", "1");
        notInit.AddCookie(URL, "id=1");

        assertNull(notInit.GetUrl());
        assertFalse(notInit.CanGoBack());
        assertNull(notInit.GetCookie(URL, "id"));
        assertEquals("", notInit.GetUserAgent());
        assertTrue(unity.calls.isEmpty());
        assertNull(notInit.wellContent);

        // and a second Init of the same web view is refused
        plugin.Init(unity, "again", false);
        // The second Init neither reports OnFinishedInit nor replaces the web view, which keeps
        // the identifier main.
        assertTrue(unity.calls.isEmpty());
        assertEquals("main", plugin.wellContent.webView.Identifier);
    }
}
