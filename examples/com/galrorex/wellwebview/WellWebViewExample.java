package com.galrorex.wellwebview;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Does Unity's part: a started activity as UnityPlayer.currentActivity and a listener that prints each callback,
 * then the calls Unity's C# side makes. Robolectric's WebView loads no page and runs no JavaScript: its shadow
 * plays the page, finishing each load and answering the script.
 */
@RunWith(RobolectricTestRunner.class)
public class WellWebViewExample {

    @Test
    public void run() {
        UnityHost unity = new UnityHost(true);
        WellWebViewInterface plugin = unity.initWebView("example", false);
        ShadowWebView page = shadowOf(plugin.wellContent.webView);
        page.performSuccessfulPageLoadClientCallbacks();

        plugin.SetSize(0, 0, 320, 400);
        plugin.Load("https://example.com/");
        UnityHost.idle(0);
        System.out.println("GetUrl: " + plugin.GetUrl());

        plugin.Load("wellwebview://reward?coins=10&coins=5");

        plugin.EvaluateJavaScript("title", "document.title");
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"Example Domain\"");

        plugin.AddCookie("https://example.com/", "session=abc123");
        System.out.println("GetCookie session: " + plugin.GetCookie("https://example.com/", "session"));

        plugin.Show(true, 0.3f, AnimationType.Slide_Up.ordinal(), "show");
        UnityHost.idle(400);
        plugin.Hide(false, 0.3f, AnimationType.hide_Slide_Down.ordinal(), "hide");
        UnityHost.idle(400);
    }
}
