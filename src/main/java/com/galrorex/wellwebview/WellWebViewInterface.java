/*
 * Bridges calls from Unity to a native web view by handing each call's work to the Android UI
 * thread through runOnUnityThread, since Android views may only be touched on that thread. Init
 * creates the single WellContent held in wellContent, and Destroy tears it down and clears the
 * field. Every other instance method checks that field when its task actually runs, and prints a
 * message instead of acting if it is null. Tasks queue in call order on one thread, so calls made
 * after Init from the same thread see the created content. Setters return at once, while getters
 * block the caller on a CountDownLatch until the UI task has filled a one-element array, and
 * return that array's default if there is no content.
 */
package com.galrorex.wellwebview;

import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.util.concurrent.CountDownLatch;

/**
 * Each instance owns at most one WellContent, created by Init and released by Destroy; separate
 * instances keep separate content.
 */
@SuppressWarnings("unused")
public class WellWebViewInterface
{
    /**
     * Null until Init's posted task runs and again after Destroy's task runs; it is read and
     * written only inside UI-thread tasks, except for the null test at the start of Init.
     */
    public WellContent wellContent;

    //WellWebView params
    public static void SetAllowAutoPlay(final boolean allow)
    {
        runOnUnityThread(() -> WellWebView.AllowAutoPlay = allow);
    }
    public static void SetAllowJavaScript(final boolean allow)
    {
        runOnUnityThread(() -> WellWebView.AllowJavaScript = allow);
    }
    public static void SetJavaScriptCanOpenWindowsAutomatically(final boolean allow)
    {
        runOnUnityThread(() -> WellWebView.AllowJavaScriptCanOpenWindowsAutomatically = allow);
    }

    //client
    public static void runOnUnityThread(Runnable r)
    {
        UnityPlayer.currentActivity.runOnUiThread(r);
    }

    /**
     * The cookie is stored through the static WellCookieManager, but the call is still refused
     * while no content exists, so cookies can only be added between Init and Destroy.
     */
    public void AddCookie( final String _url, final String Cookie)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent!=null)
                {
                    WellCookieManager.AddCookie(_url, Cookie);
                }
                else
                {
                    System.out.println("The incorrect call AddCookie(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Adds the domain to the web view's DomainAllowPermission collection;
     * RemoveDomainAllowPermission removes the same string again.
     */
    public void AddDomainAllowPermission(final String _domain)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.DomainAllowPermission.add(_domain);
                }
                else
                {
                    System.out.println("The incorrect call AddDomainAllowPermission(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Works like AddDomainAllowPermission but targets SSLExceptions; RemoveDomainInSslException
     * must be given an equal string to undo it.
     */
    public void AddDomainInSslException(final String domain)
    {
        runOnUnityThread(new Runnable() {
            @Override
            public void run() {
                if(wellContent != null)
                {
                    wellContent.webView.SSLExceptions.add(domain);
                }
                else
                {
                    System.out.println("The incorrect call AddDomainInSslException(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Registers the header on the web view by key; RemoveHTTPHeader later drops it by the same
     * key.
     */
    public void AddHTTPHeader(final String key, final String value)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.AddCustomHeader(key, value);
                }
                else
                {
                    System.out.println("The incorrect call AddHTTPHeader(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * The ID is handed to the web view together with the code, which lets the same ID be used
     * again when referring to this script.
     */
    public void AddJavaScript( final String ID, final String jsCode)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.AddJavaScript(ID, jsCode);
                }
                else
                {
                    System.out.println("The incorrect call AddJavaScript(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Adds to the web view's Schemes collection; RemoveUrlCustomScheme undoes it with an equal
     * string.
     */
    public  void AddUrlCustomScheme(final String scheme)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.Schemes.add(scheme);
                }
                else
                {
                    System.out.println("The incorrect call AddUrlCustomScheme(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Only stores the flag on the web view; the flag takes effect when the web view itself reads
     * ShowDialogSSLError.
     */
    public void AllowShowSslDialog(final boolean _allow)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.ShowDialogSSLError = _allow;
                }
                else
                {
                    System.out.println("The incorrect call AllowShowSslDialog(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Blocks the caller until the UI task has read canGoBack. The one-element array exists because
     * a lambda may only capture effectively final locals, yet it must hand back a value. Without
     * content the result stays false.
     */
    public boolean CanGoBack()
    {
        final boolean[] result = {false};
        // A count of one, released by the single countDown in the task. If the caller is itself
        // the UI thread, runOnUiThread runs the task inline, so the count is already zero and
        // await returns at once instead of deadlocking.
        final CountDownLatch latch = new CountDownLatch(1);
        runOnUnityThread(() ->
        {
            if(wellContent!=null)
            {
                result[0] = wellContent.webView.canGoBack();
            }
            else
            {
                System.out.println("The incorrect call CanGoBack(). first call CreateWebView() and Init()");
            }
            // Counted down on both branches, so the waiting caller is released even when there is
            // no content.
            latch.countDown();
        });
        try
        {
            latch.await();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * Same blocking pattern as CanGoBack, reading canGoForward instead.
     */
    public boolean CanGoForward()
    {
        final boolean[] result = {false};
        final CountDownLatch latch = new CountDownLatch(1);
        runOnUnityThread(() ->
        {
            if(wellContent!=null)
            {
                result[0] = wellContent.webView.canGoForward();
            }
            else
            {
                System.out.println("The incorrect call CanGoForward(). first call CreateWebView() and Init()");
            }
            latch.countDown();
        });
        try
        {
            latch.await();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * Clears cookies through the static WellCookieManager, gated on existing content just like
     * AddCookie.
     */
    public void ClearCookies()
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent!=null)
                {
                    WellCookieManager.ClearCookies();
                }
                else
                {
                    System.out.println("The incorrect call ClearCookie(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Tears the content down in order: stop loading, destroy the web view, then detach the
     * container from its parent. The fields are nulled so every later call takes its else branch,
     * and an Init made after this task has run can build fresh content.
     */
    public void Destroy()
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    // Loading is stopped first, so no load is still running when the view is
                    // destroyed.
                    wellContent.webView.stopLoading();
                    wellContent.webView.destroy();
                    wellContent.webView = null;
                    ((ViewGroup)wellContent.content.getParent()).removeView(wellContent.content);
                    wellContent.content = null;
                    // The field is cleared last because the removeView call above still reads the
                    // container through it.
                    wellContent = null;
                }
                else
                {
                    System.out.println("The incorrect call Destroy(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Fire-and-forget: nothing is returned here, and the ID travels with the code into the web
     * view's own EvaluateJavaScript.
     */
    public void EvaluateJavaScript(String ID, String jsCode)
    {
        runOnUnityThread(new Runnable() {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.EvaluateJavaScript( ID, jsCode);
                }
                else
                {
                    System.out.println("The incorrect call EvaluateJavaScript(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Blocking read with the same latch pattern as CanGoBack; it returns null when there is no
     * content, otherwise whatever WellCookieManager.GetCookies yields for that url and cookie
     * name.
     */
    public String GetCookie(final String url, final String name)
    {
        final String[] cookie = {null};
        final CountDownLatch latch = new CountDownLatch(1);
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                cookie[0] = WellCookieManager.GetCookies(url, name);
            }
            else
            {
                System.out.println("The incorrect call GetCookie(). first call CreateWebView() and Init()");
            }
            latch.countDown();
        });
        try
        {
            latch.await();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return cookie[0];
    }

    /**
     * Returns void, so the HTML is not delivered through this call; the unescape flag and ID are
     * passed on to the web view's GetHTMLCode.
     */
    public void GetHTMLCode(final boolean unescape, final String ID)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.GetHTMLCode(unescape, ID);
                }
                else
                {
                    System.out.println("The incorrect call GetHTMLCode(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Blocks until WellContent reports its native height; returns 0 when there is no content.
     */
    public int GetNativeHeight()
    {
        final int[] height = {0};
        final CountDownLatch latch = new CountDownLatch(1);
        runOnUnityThread(() -> {
            if(wellContent!=null)
            {
                height[0] = wellContent.GetNativeHeight();
            }
            else
            {
                System.out.println("The incorrect call GetNativeWidth(). first call CreateWebView() and Init()");
            }
            latch.countDown();
        });
        try
        {
            latch.await();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return height[0];
    }

    /**
     * Blocks until WellContent reports its native width; returns 0 when there is no content.
     */
    public int GetNativeWidth()
    {
        final int[] width = {0};
        final CountDownLatch latch = new CountDownLatch(1);
        runOnUnityThread(() -> {
            if(wellContent!=null)
            {
                width[0] = wellContent.GetNativeWidth();
            }
            else
            {
                System.out.println("The incorrect call GetNativeWidth(). first call CreateWebView() and Init()");
            }
            latch.countDown();
        });
        try
        {
            latch.await();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return width[0];
    }

    /**
     * Returns how far the page can scroll vertically, computed on the UI thread while the caller
     * waits on the latch.
     */
    public int GetPageHeight()
    {
        final int[] PageHeight = {0};
        System.out.println("GetPageHeight - start");
        final CountDownLatch latch = new CountDownLatch(1);
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    // Total scrollable content height minus the visible view height gives the
                    // largest vertical scroll offset: content 3000 px tall in an 800 px view
                    // yields 2200, and a page no taller than the view yields 0 or less.
                    PageHeight[0] = wellContent.webView.computeVerticalScrollRange() - wellContent.webView.getHeight();
                }
                else
                {
                    System.out.println("The incorrect call ScrollTo(). first call CreateWebView() and Init()");
                }
                // Released on both branches, so the caller never waits forever when there is no
                // content.
                latch.countDown();
            }
        });
        try
        {
            latch.await();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return PageHeight[0];
    }

    /**
     * Returns null when there is no content, and also whenever WebView.getUrl itself has no URL to
     * report.
     */
    public String GetUrl()
    {
        final String[] url = {null};
        final CountDownLatch latch = new CountDownLatch(1);
        runOnUnityThread(() -> {
            if(wellContent!=null)
            {
                url[0] = wellContent.webView.getUrl();
            }
            else
            {
                System.out.println("The incorrect call GetUrl(). first call CreateWebView() and Init()");
            }
            latch.countDown();
        });
        try
        {
            latch.await();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return url[0];
    }

    /**
     * Starts from an empty string rather than null, so without content the caller gets an empty
     * string, unlike GetUrl.
     */
    public String GetUserAgent()
    {
        final String[] UserAgentString = {""};
        final CountDownLatch latch = new CountDownLatch(1);
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    UserAgentString[0] = wellContent.webView.getSettings().getUserAgentString();
                }
                else
                {
                    System.out.println("The incorrect call GetUserAgent(). first call CreateWebView() and Init()");
                }
                latch.countDown();
            }
        });
        try
        {
            latch.await();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return UserAgentString[0];
    }

    /**
     * Navigation goes through WellContent rather than the web view directly, so WellContent can
     * act around the back step; CanGoBack reads the web view itself.
     */
    public void GoBack()
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.GoBack();
                }
                else
                {
                    System.out.println("The incorrect call GoBack(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Forward counterpart of GoBack, also routed through WellContent.
     */
    public void GoForward()
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.GoForward();
                }
                else
                {
                    System.out.println("The incorrect call GoForward(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * animType is used as an ordinal of AnimationType: 0 selects the first constant, and any index
     * outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException inside the posted
     * task, not in the caller.
     */
    public void Hide(final boolean _fade, final float _duration, final int animType, final String ID)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    // The fade flag, duration, animation constant and ID are all forwarded
                    // unchanged to WellContent.Hide.
                    wellContent.Hide(_fade, _duration, AnimationType.values()[animType], ID);
                }
                else
                {
                    System.out.println("The incorrect call Hide(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Counterpart of ShowProgressBar; it needs existing content.
     */
    public void HideProgressBar()
    {
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                wellContent.HideProgressBar();
            }
            else
            {
                System.out.println("The incorrect call HideProgressBar(). first call CreateWebView() and Init()");
            }
        });
    }

    /**
     * Does not hide the system UI right away; it schedules hideSystemUI through WellContent.Invoke
     * with the argument 2000.
     */
    public void HideSystemUI()
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    System.out.println("hideSystemUI (plugin side)");
                    // The inner task reads the field again when it runs instead of capturing the
                    // current object, and that re-read is what lets an intervening Destroy turn it
                    // into a no-op.
                    wellContent.Invoke(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if(wellContent != null) // not destroyed meanwhile
                            {
                                wellContent.hideSystemUI();
                            }
                        }
                    }, 2000);
                }
                else
                {
                    System.out.println("The incorrect call hideSystemUI(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Creates the content on the UI thread and then fires OnFinishedInit. The null test runs on
     * the calling thread before the task is posted, so it refuses a second Init only once the
     * first task has already set the field.
     */
    public void Init(final UnityCallbackListener _listener, final String _Identifier, final boolean swipeToRefresh)
    {
        if(wellContent == null)
        {
            runOnUnityThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Built from Unity's current activity; the identifier, listener and
                    // swipeToRefresh flag go straight to the WellContent constructor.
                    wellContent = new WellContent(UnityPlayer.currentActivity, _Identifier, _listener, swipeToRefresh);
                    // Runs after the assignment above, so by the time the listener is notified,
                    // wellContent is set and later calls will find content.
                    wellContent.webView.listener.OnFinishedInit();
                }
            });
        }
        else
        {
            System.out.println("Incorrect call Init(). WellWebView != null");
        }
    }

    /**
     * Loads the URL with the web view's loadUrl; called after Init from the same thread, this task
     * is queued behind the creation task.
     */
    public void Load(final String _url)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.loadUrl(_url);
                }
                else
                {
                    System.out.println("The incorrect call Load(String url). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * The markup and the base URL are both passed unchanged to the web view's LoadHTMLString.
     */
    public void LoadHTMLString(final String _html, final String _baseUrl)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.LoadHTMLString(_html, _baseUrl);
                }
                else
                {
                    System.out.println("The incorrect call LoadHTMLString(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Printing is delegated entirely to the web view's Print method.
     */
    public void Print()
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.Print();
                }
                else
                {
                    System.out.println("The incorrect call Print(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Reloads the current page of the existing web view.
     */
    public void Reload()
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.reload();
                }
                else
                {
                    System.out.println("The incorrect call Reload(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Removes a domain added by AddDomainAllowPermission; removing one that is absent simply finds
     * nothing to remove.
     */
    public void RemoveDomainAllowPermission(final String _domain)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.DomainAllowPermission.remove(_domain);
                }
                else
                {
                    System.out.println("The incorrect call RemoveDomainAllowPermission(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Removes a domain added by AddDomainInSslException from SSLExceptions.
     */
    public void RemoveDomainInSslException(final String domain)
    {
        runOnUnityThread(new Runnable() {
            @Override
            public void run() {
                if(wellContent != null)
                {
                    wellContent.webView.SSLExceptions.remove(domain);
                }
                else
                {
                    System.out.println("The incorrect call AddDomainInSslException(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Drops a header registered by AddHTTPHeader under the same key.
     */
    public void RemoveHTTPHeader(final String key)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.RemoveCustomHeader(key);
                }
                else
                {
                    System.out.println("The incorrect call RemoveHTTPHeader(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Removes a scheme added by AddUrlCustomScheme.
     */
    public  void RemoveUrlCustomScheme(final String scheme)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.Schemes.remove(scheme);
                }
                else
                {
                    System.out.println("The incorrect call RemoveUrlCustomScheme(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * The coordinates and the animate flag are forwarded to the web view's own ScrollTo;
     * GetPageHeight gives the largest useful y.
     */
    public void ScrollTo(final int x, final int y, final boolean animate)
    {
        runOnUnityThread(new Runnable() {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.ScrollTo(x, y, animate);
                }
                else
                {
                    System.out.println("The incorrect call ScrollTo(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Only stores the flag on the web view, which decides when to consult AllowContextMenu.
     */
    public void SetAllowContextMenu(boolean allow)
    {
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                wellContent.webView.AllowContextMenu = allow;
            }
            else
            {
                System.out.println("The incorrect call SetAllowContextMenu(). first call CreateWebView() and Init()");
            }
        });
    }

    /**
     * Sets View alpha on the web view only, not on the surrounding container, so any other views
     * in WellContent keep their opacity.
     */
    public void SetAlpha(final float _alpha)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.setAlpha(_alpha);
                }
                else
                {
                    System.out.println("The incorrect call SetAlpha(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Applies only sizes from 1 to 72: for example 16 is set, while 0, a negative value or 100 is
     * silently ignored without a message.
     */
    public void SetDefaultFontSize(final int size)
    {
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                if( (size > 0) && (size <= 72) )
                {
                    wellContent.webView.getSettings().setDefaultFontSize(size);
                }
            }
            else
            {
                System.out.println("The incorrect call SetDefaultFontSize(). first call CreateWebView() and Init()");
            }
        });
    }

    /**
     * Toggles the standard View horizontal scroll bar on the web view.
     */
    public void SetHorizontalScrollBarEnabled(final boolean enabled)
    {
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                wellContent.webView.setHorizontalScrollBarEnabled(enabled);
            }
            else
            {
                System.out.println("The incorrect call SetHorizontalScrollBarEnabled(). first call CreateWebView() and Init()");
            }
        });
    }

    /**
     * Forwards to WebSettings.setLoadWithOverviewMode, which zooms content out to fit the screen
     * width on load.
     */
    public void SetLoadWithOverviewMode(final boolean enabled)
    {
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                wellContent.webView.getSettings().setLoadWithOverviewMode(enabled);
            }
            else
            {
                System.out.println("The incorrect call setLoadWithOverviewMode(). first call CreateWebView() and Init()");
            }
        });
    }

    /**
     * Position and size are handed to WellContent.SetSize, which lays out the container rather
     * than only the web view.
     */
    public void SetSize(final int x, final int y, final int width, final int height)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.SetSize(x, y, width, height);
                }
                else
                {
                    System.out.println("The incorrect call SetSize(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Sets the text shown in the web view's loading dialog; pair it with ShowSpinner to make the
     * dialog appear.
     */
    public void SetSpinnerText(final String Message)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.SetTextDialogWhileLoading(Message);
                }
                else
                {
                    System.out.println("The incorrect call RemoveHTTPHeader(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Sets both the web view's AllowMultipleWindow flag and the WebSettings option, so the view's
     * own logic and the platform setting stay consistent.
     */
    public void SetSupportMultipleWindows(final boolean enabled)
    {
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                wellContent.webView.AllowMultipleWindow = enabled;
                wellContent.webView.getSettings().setSupportMultipleWindows(enabled);
            }
            else
            {
                System.out.println("The incorrect call SetSupportMultipleWindows(). first call CreateWebView() and Init()");
            }
        });
    }

    /**
     * Forwards to WebSettings.setUseWideViewPort, which controls whether the page's viewport meta
     * tag is honoured.
     */
    public void SetUseWideView(final boolean enabled)
    {
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                wellContent.webView.getSettings().setUseWideViewPort(enabled);
            }
            else
            {
                System.out.println("The incorrect call SetUseWideView(). first call CreateWebView() and Init()");
            }
        });
    }

    /**
     * Replaces the user agent string that GetUserAgent later reads back from the same settings.
     */
    public void SetUserAgent(final String _userAgent)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.getSettings().setUserAgentString(_userAgent);
                }
                else
                {
                    System.out.println("The incorrect call SetUserAgent(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Only stores the flag; the web view's own code reads isUserInteraction to decide whether
     * touches are handled.
     */
    public void SetUserInteraction(final boolean enabled)
    {
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                wellContent.webView.isUserInteraction = enabled;
            }
            else
            {
                System.out.println("The incorrect call SetUserInteraction(). first call CreateWebView() and Init()");
            }
        });
    }

    /**
     * Toggles the standard View vertical scroll bar on the web view.
     */
    public void SetVerticalScrollBarEnabled(final boolean enabled)
    {
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                wellContent.webView.setVerticalScrollBarEnabled(enabled);
            }
            else
            {
                System.out.println("The incorrect call SetVerticalScrollBarEnabled(). first call CreateWebView() and Init()");
            }
        });
    }

    /**
     * Enables or disables WebSettings built-in zoom controls, which include pinch zoom.
     */
    public void SetZoomEnabled(final boolean enabled)
    {
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                wellContent.webView.getSettings().setBuiltInZoomControls(enabled);
            }
            else
            {
                System.out.println("The incorrect call SetZoomEnabled(). first call CreateWebView() and Init()");
            }
        });
    }

    /**
     * Same ordinal rule as Hide: animType must index a valid AnimationType constant.
     */
    public void Show(final boolean _fade, final float _duration, final int animType, final String ID)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.Show(_fade, _duration, AnimationType.values()[animType], ID);
                }
                else
                {
                    System.out.println("The incorrect call Show(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Showing or hiding the navigation bar is delegated to WellContent.
     */
    public void ShowNavigationBar(final boolean show)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.ShowNavigationBar(show);
                }
                else
                {
                    System.out.println("The incorrect call ShowNavigationBar(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * The color string is passed unparsed to WellContent.ShowProgressBar, which decides how to
     * interpret it.
     */
    public void ShowProgressBar(final String color)
    {
        runOnUnityThread(() -> {
            if(wellContent != null)
            {
                wellContent.ShowProgressBar(color);
            }
            else
            {
                System.out.println("The incorrect call ShowProgressBar(). first call CreateWebView() and Init()");
            }
        });
    }

    /**
     * Stores the spinner flag and hides an open loading dialog when the flag is turned off.
     */
    public void ShowSpinner(final boolean Enable)
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    // The assignment sits inside the condition, so the flag is stored in every
                    // case; only false also hides DialogWhileLoading, while true just allows the
                    // spinner on later loads.
                    if((wellContent.webView.ShowSpinnerWhileLoading = Enable) == false)
                    {
                        wellContent.webView.DialogWhileLoading.hide();
                    }
                }
                else
                {
                    System.out.println("The incorrect call ShowSpinner(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Stops the current load without destroying anything, unlike the same call inside Destroy.
     */
    public void StopLoading()
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    wellContent.webView.stopLoading();
                }
                else
                {
                    System.out.println("The incorrect call StopLoading(). first call CreateWebView() and Init()");
                }
            }
        });
    }

    /**
     * Like the other cookie calls, this goes to the static WellCookieManager but still requires
     * content to exist.
     */
    public void UpdateCookie()
    {
        runOnUnityThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(wellContent != null)
                {
                    WellCookieManager.UpdateCookie();
                }
                else
                {
                    System.out.println("The incorrect call UpdateCookie(). first call CreateWebView() and Init()");
                }
            }
        });
    }
}
