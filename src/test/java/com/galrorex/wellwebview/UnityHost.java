package com.galrorex.wellwebview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsService;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import chrome.CustomTabsProvider;

/**
 * Does Unity's part for the tests and the example: a started activity as UnityPlayer.currentActivity, and the
 * UnityCallbackListener Unity hands in, which keeps (and may print) each callback.
 */
public class UnityHost implements UnityCallbackListener {
    /**
     * Callbacks are appended in arrival order and tests compare against this list directly, so the
     * string formats below are part of what the tests check.
     */
    public final List<String> calls = new ArrayList<>();
    public final Activity activity;
    private final boolean print;

    public UnityHost(boolean print) {
        this.print = print;
        // setup() drives the activity through create, start and resume, so it has a window and a
        // content view that a web view can be attached to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This field is static, so the most recently built host's activity is the one seen through
        // UnityPlayer.
        UnityPlayer.currentActivity = activity;
    }

    /** Creates and initializes a web view as Unity does, this host receiving its callbacks. */
    public WellWebViewInterface initWebView(String identifier, boolean swipeToRefresh) {
        WellWebViewInterface plugin = new WellWebViewInterface();
        plugin.Init(this, identifier, swipeToRefresh);
        return plugin;
    }

    /** Runs what is due on the main looper, moving its clock on by that many milliseconds. */
    public static void idle(long millis) {
        // The main looper is paused under Robolectric; idleFor moves its clock on and runs tasks
        // that have come due, so idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Registers the Custom Tabs provider stand-in under Chrome's package name, as an installed Chrome would be. */
    public void registerCustomTabsProvider() {
        // bindService needs all three registrations below: the binder it returns, the service
        // being known to the package manager, and the Custom Tabs action filter that service
        // queries match.
        ComponentName chrome = new ComponentName("com.android.chrome", CustomTabsProvider.class.getName());
        CustomTabsProvider provider = Robolectric.setupService(CustomTabsProvider.class);
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(chrome,
                provider.onBind(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)));
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(chrome);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(chrome,
                new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
    }

    private void record(String call) {
        calls.add(call);
        if (print) {
            System.out.println("Unity <- " + call);
        }
    }

    public void OnFinishedInit() { record("OnFinishedInit"); }

    /**
     * Fields are joined with single spaces, so an empty argument shows as two spaces, as in
     * "OnCallbackActionFinished hide  0".
     */
    public void OnGetHtmlCallback(boolean unescape, String callbackId, String html) { record("OnGetHtmlCallback " + unescape + " " + callbackId + " " + html); }

    public void onReceivedError(String errorDescription, int errorCode) { record("onReceivedError " + errorDescription + " " + errorCode); }

    public void onPageStarted(String url) { record("onPageStarted " + url); }

    public void onPageFinished(String url) { record("onPageFinished " + url); }

    public void onMessageReceived(String url, String scheme, String host, String args) { record("onMessageReceived " + url + " " + scheme + " " + host + " " + args); }

    public void OnCallbackActionFinished(String callbackId, String data, String state) { record("OnCallbackActionFinished " + callbackId + " " + data + " " + state); }

    public void OnPageProgressLoad(int progress) { record("OnPageProgressLoad " + progress); }

    public void OnMultipleWindowOpened() { record("OnMultipleWindowOpened"); }

    public void OnMultipleWindowClosed() { record("OnMultipleWindowClosed"); }
}
