/*
 * Calls the URL and SSL hooks of the client that Init installs, and uses Robolectric shadows to
 * see what the web view loads and which activities start. Links the page should not load itself
 * become intents: dial, mail, a store page for a package that is not installed, or the installed
 * app for a resolved scheme. A file URL is left to the web view. SSL errors are cancelled unless
 * the host is in the plugin's exception list, or unless dialogs are allowed and the user proceeds.
 */
package com.galrorex.wellwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WellWebViewClientTest {

    private UnityHost unity;
    private WellWebViewInterface plugin;
    private WellWebView webView;
    private WebViewClient client;
    private ShadowActivity activity;

    @Before
    public void setUp() {
        unity = new UnityHost(false);
        plugin = unity.initWebView("main", false);
        webView = plugin.wellContent.webView;
        client = shadowOf(webView).getWebViewClient();
        activity = shadowOf(unity.activity);
    }

    @Test
    public void unknownSchemeWithAFallbackUrlLoadsTheFallback() {
        // The fallback URL is percent-encoded inside the intent URI, and the expected load shows
        // it decoded. No activity starts because nothing resolves the zxing scheme.
        String url = "intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=https%3A%2F%2Fexample.com%2Fscanner;end";

        assertTrue(client.shouldOverrideUrlLoading(webView, url));

        assertEquals("https://example.com/scanner", shadowOf(webView).getLastLoadedUrl());
        assertNull(activity.getNextStartedActivity());
    }

    @Test
    public void phoneMailIntentAndOtherAppsLinksOpenTheirApp() {
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+15550100"));
        Intent dial = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+15550100"), dial.getData());

        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:support@example.com"));
        assertEquals(Intent.ACTION_SENDTO, activity.getNextStartedActivity().getAction());

        // an app that is not installed is offered in the store
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"));
        // No activity in the test package manager resolves com.example.scanner, so the client
        // opens a market details link for that package instead.
        assertEquals(Uri.parse("market://details?id=com.example.scanner"), activity.getNextStartedActivity().getData());

        // a scheme an installed app handles
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "com.example.player";
        player.activityInfo.name = "PlayerActivity";
        // A ResolveInfo registered for exactly this VIEW intent makes the package manager report
        // an installed handler, so the client starts the link in that app.
        shadowOf(unity.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("player:track/7")), player);
        assertTrue(client.shouldOverrideUrlLoading(webView, "player:track/7"));
        assertEquals(Uri.parse("player:track/7"), activity.getNextStartedActivity().getData());

        // the web view itself loads local files
        assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/index.html"));
        assertNull(activity.getNextStartedActivity());
    }

    @Test
    public void sslErrorsProceedForExceptionsAskInADialogOrCancel() {
        List<String> answers = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        // The exception added below is the bare host of this URL, self-signed.example.
        SslError error = new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://self-signed.example/login");

        client.onReceivedSslError(webView, handler, error);
        plugin.AddDomainInSslException("self-signed.example");
        client.onReceivedSslError(webView, handler, error);
        // Before the exception the error is cancelled. After it, the handler proceeds without
        // showing any dialog.
        assertEquals(List.of("cancel", "proceed"), answers);

        plugin.RemoveDomainInSslException("self-signed.example");
        plugin.AllowShowSslDialog(true);
        // With the exception removed and dialogs allowed, each error opens a dialog. The positive
        // button proceeds, the negative button cancels, and either click closes it.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            client.onReceivedSslError(webView, handler, error);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            // Runs anything the click left on the main looper before the dialog state is checked.
            UnityHost.idle(0);
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("cancel", "proceed", "proceed", "cancel"), answers);
    }
}
