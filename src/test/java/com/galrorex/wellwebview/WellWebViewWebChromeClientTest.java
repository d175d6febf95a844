/*
 * Drives the chrome client that Init installs, feeding it permission requests, geolocation
 * prompts, JavaScript dialogs and file-chooser calls, and records every answer in answers.
 * Permission requests are matched against the plugin's allowed domains. Geolocation and file
 * picking go through the PermissionManager and WellWebViewFileChooser activities. The tests build
 * these from the intent the client started and finish them by handing in a result.
 */
package com.galrorex.wellwebview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WellWebViewWebChromeClientTest {
    private static final String URL = "https://example.com/";

    private UnityHost unity;
    private WellWebViewInterface plugin;
    private WellWebView webView;
    private WebChromeClient chrome;
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        unity = new UnityHost(false);
        plugin = unity.initWebView("main", false);
        webView = plugin.wellContent.webView;
        chrome = shadowOf(webView).getWebChromeClient();
    }

    /**
     * A video-capture request from origin that notes in answers whether it was granted or denied.
     */
    private PermissionRequest permissionRequest(String origin) {
        return new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(origin);
            }

            @Override
            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                answers.add("grant " + origin + " " + resources[0]);
            }

            @Override
            public void deny() {
                answers.add("deny " + origin);
            }
        };
    }

    @Test
    public void webPermissionsAreGrantedByDomain() {
        // Only an origin whose host is in the allowed list is granted the resource it asked for.
        // Other hosts, and the same host after removal, are denied.
        plugin.AddDomainAllowPermission("meet.example");
        chrome.onPermissionRequest(permissionRequest("https://meet.example/room"));
        chrome.onPermissionRequest(permissionRequest("https://other.example/"));
        plugin.RemoveDomainAllowPermission("meet.example");
        chrome.onPermissionRequest(permissionRequest("https://meet.example/room"));

        assertEquals(List.of("grant https://meet.example/room " + PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                "deny https://other.example/", "deny https://meet.example/room"), answers);
    }

    @Test
    public void geolocationAsksThroughThePermissionActivity() {
        ShadowActivity unityActivity = shadowOf(unity.activity);
        // Without location permission the client starts PermissionManager, which requests
        // ACCESS_FINE_LOCATION. The result, first denied and then granted, becomes the page's
        // answer, and the activity finishes.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            unityActivity.clearNextStartedActivities();
            chrome.onGeolocationPermissionsShowPrompt("https://maps.example", (origin, allow, retain) -> answers.add(origin + " " + allow));
            Intent ask = unityActivity.getNextStartedActivity();
            assertEquals(PermissionManager.class.getName(), ask.getComponent().getClassName());

            // The activity is built from the very intent the client started, so everything that
            // intent carries reaches it.
            PermissionManager manager = Robolectric.buildActivity(PermissionManager.class, ask).create().get();
            String[] asked = shadowOf(manager).getLastRequestedPermission().requestedPermissions;
            assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked);
            manager.onRequestPermissionsResult(shadowOf(manager).getLastRequestedPermission().requestCode, asked, new int[]{answer});
            assertTrue(manager.isFinishing());
        }

        // once granted, the page gets it without asking
        unityActivity.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        unityActivity.clearNextStartedActivities();
        chrome.onGeolocationPermissionsShowPrompt("https://maps.example", (origin, allow, retain) -> answers.add(origin + " " + allow));
        // With the permission already held, no activity starts and the callback gets true
        // directly.
        assertNull(unityActivity.getNextStartedActivity());

        assertEquals(List.of("https://maps.example false", "https://maps.example true", "https://maps.example true"), answers);
    }

    @Test
    public void alertConfirmAndPromptDialogs() {
        webView.loadUrl(URL);
        chrome.onJsAlert(webView, URL, "Level up!", new JsResult(result -> answers.add("alert " + result.getResult())));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Level up!", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The alert shows the page's message, and its neutral button confirms the result.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        // Robolectric's JsResult only notes a cancel
        JsResult confirm = new JsResult(result -> answers.add("confirm " + result.getResult()));
        // The confirm's negative button cancels the result, which shows through the shadow's
        // wasCancelled and not in answers.
        chrome.onJsConfirm(webView, URL, "Quit?", confirm);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // dismissed with back, an alert or confirm answers the page too
        JsResult backAlert = new JsResult(result -> answers.add("back alert"));
        chrome.onJsAlert(webView, URL, "Level up!", backAlert);
        // cancel() dismisses the dialog the way back does, and the result is checked through the
        // shadow below.
        ShadowDialog.getLatestDialog().cancel();
        JsResult backConfirm = new JsResult(result -> answers.add("back confirm"));
        chrome.onJsConfirm(webView, URL, "Quit?", backConfirm);
        ShadowDialog.getLatestDialog().cancel();

        // The prompt's field starts with the default value, Player. The positive button confirms
        // with the edited text, so answers gets true and Hero.
        chrome.onJsPrompt(webView, URL, "Your name?", "Player", new JsPromptResult(
                result -> answers.add("prompt " + result.getResult() + " " + ((JsPromptResult) result).getStringResult())));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The EditText is the only child of the dialog's custom view slot.
        EditText name = (EditText) ((ViewGroup) prompt.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("Player", name.getText().toString());
        name.setText("Hero");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs anything the click left on the main looper before the answers are read.
        UnityHost.idle(0);

        assertTrue(shadowOf(confirm).wasCancelled());
        assertTrue(shadowOf(backAlert).wasCancelled());
        assertTrue(shadowOf(backConfirm).wasCancelled());
        // Cancelled results leave answers untouched, so only the confirmed alert and prompt
        // appear.
        assertEquals(List.of("alert true", "prompt true Hero"), answers);
    }

    @Test
    public void fileChooserHandsOnThePickedFileOrNullOnCancel() {
        // Parameters for picking one image. createIntent gives the GET_CONTENT intent that the
        // chooser activity wraps.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return "Pick a picture"; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        Uri picture = Uri.parse("content://media/external/images/7");
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        AtomicReference<Uri> legacy = new AtomicReference<>();

        // The first pass returns a picked picture with RESULT_OK, and the second cancels with null
        // data.
        for (Intent data : new Intent[]{new Intent().setData(picture), null}) {
            // Seeded with an empty array, so a null afterwards shows the callback really received
            // null.
            picked.set(new Uri[0]);
            ((WellWebViewWebChromeClient) chrome).openFileChooser(legacy::set);
            // true tells the web view the client will answer; the client starts
            // WellWebViewFileChooser from the host activity.
            assertTrue(chrome.onShowFileChooser(webView, picked::set, params));
            Intent start = shadowOf(unity.activity).getNextStartedActivity();
            WellWebViewFileChooser chooser = Robolectric.buildActivity(WellWebViewFileChooser.class, start).create().get();

            // The chooser activity wraps the image intent in ACTION_CHOOSER and waits for its
            // result.
            ShadowActivity.IntentForResult request = shadowOf(chooser).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
            assertEquals("image/*", ((Intent) request.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
            // On cancel both callbacks get null. On OK the new callback gets a one-element array
            // and the legacy one the bare Uri. The chooser finishes either way.
            shadowOf(chooser).receiveResult(request.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);

            assertTrue(chooser.isFinishing());
            if (data == null) {
                assertNull(picked.get());
                assertNull(legacy.get());
            } else {
                assertArrayEquals(new Uri[]{picture}, picked.get());
                assertEquals(picture, legacy.get());
            }
        }
    }
}
