/*
 * Checks that the safe browser reports support only once a Custom Tabs service is registered. It
 * also checks that calls made off the UI thread are queued, and that running the main looper then
 * launches a VIEW intent with the URL and toolbar colour.
 */
package com.galrorex.wellwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WellSafeBrowserInterfaceTest {

    @Test
    public void safeBrowserOpensTheUrlInCustomTabs() throws InterruptedException {
        UnityHost unity = new UnityHost(false);
        assertFalse(WellSafeBrowserInterface.IsSupportedSafeBrowser());
        unity.registerCustomTabsProvider();
        assertTrue(WellSafeBrowserInterface.IsSupportedSafeBrowser());

        // Unity calls from its own thread; the calls run later on the UI thread
        WellSafeBrowserInterface browser = new WellSafeBrowserInterface();
        Thread unityThread = new Thread(() -> {
            browser.Show();
            browser.CreateSafeBrowser("https://example.com/shop");
            browser.SetToolBarColor("#336699");
        });
        unityThread.start();
        // join makes sure all three calls have been posted before idle(0) drains the main looper,
        // so nothing has started before that.
        unityThread.join();
        UnityHost.idle(0);

        Intent launched = shadowOf(unity.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, launched.getAction());
        assertEquals(Uri.parse("https://example.com/shop"), launched.getData());
        // The hex string reaches the toolbar-colour extra as the packed int that Color.parseColor
        // gives for it.
        assertEquals(Color.parseColor("#336699"), launched.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }
}
