/*
 * Opens a URL in a Chrome Custom Tab over the Unity activity. Create binds to Chrome's Custom Tabs
 * service and stores the URL. When the service connects, the browser is warmed up and the URL is
 * pre-fetched. Show launches the tab if the client is connected; otherwise it only sets a pending
 * flag, and the connection callback checks that flag. Create must run first, because
 * SetToolBarColor and Show both use the builder it makes.
 */
package com.galrorex.wellwebview;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.unity3d.player.UnityPlayer;

import java.util.List;

public class WellSafeBrowser
{
    // Package name and service action of the Custom Tabs provider (Chrome).
    private static final String CHROME_PACKAGE = "com.android.chrome";
    private static final String SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService";

    public CustomTabsClient mClient;
    public CustomTabsIntent CustomTabs;
    public CustomTabsIntent.Builder builder;
    public String Url;
    private boolean CustomTabsShow = false;

    /**
     * Returns true only when Chrome's own package resolves the Custom Tabs service action; other
     * browsers that could provide tabs are not checked.
     */
    public static boolean IsSupportedSafeBrowser() {
        Intent serviceIntent = new Intent(SERVICE_ACTION);
        serviceIntent.setPackage(CHROME_PACKAGE);
        PackageManager mPackageManager = UnityPlayer.currentActivity.getPackageManager();
        List<ResolveInfo> resolveInfos = mPackageManager.queryIntentServices(serviceIntent, 0 /* no flags */);
        if (resolveInfos == null || resolveInfos.isEmpty()) {
            return false;
        }
        return true;
    }

    public void Create(String Url) 
    {
        builder = new CustomTabsIntent.Builder();
        this.Url = Url;

        CustomTabsClient.bindCustomTabsService(UnityPlayer.currentActivity, CHROME_PACKAGE, new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
            	System.out.println("onCustomTabsServiceConnected");
                // Show tests this field to choose between launching and deferring.
                // onServiceDisconnected resets it to null, so a later Show is deferred again.
                mClient = client;

                client.warmup(0L);

                CustomTabsSession session = mClient.newSession(new CustomTabsCallback() {
                    @Override
                    public void onNavigationEvent(int navigationEvent, Bundle extras) {
                        super.onNavigationEvent(navigationEvent, extras);
                    }
                });

                if (session != null)
                {
                    // Hints the stored URL to the browser so it can start loading before the tab
                    // opens; with no session this step is only logged.
                    session.mayLaunchUrl(Uri.parse(Url), null, null);
                }
                else
                {
                    System.out.println("SafeBrowser:: session != null");
                }

                // Replays a Show call that arrived before the service connected.
                if (CustomTabsShow == true)
                {
                    Show();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            	System.out.println("onServiceDisconnected");
            	mClient = null;
            }
        });
    }

    public void SetToolBarColor(String hexColor)
    {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on text it cannot parse.
        int colorHex = Color.parseColor(hexColor);
        CustomTabColorSchemeParams params =
                new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(colorHex)
                        .build();
        builder.setDefaultColorSchemeParams(params);
    }

    public void Show()
    {
        if (mClient == null) {
            CustomTabsShow = true;
        }
        else
        {
            // The intent is built at launch time, so a toolbar colour set after Create but before
            // Show is still applied.
            CustomTabs = builder.build();
            CustomTabs.launchUrl(UnityPlayer.currentActivity, Uri.parse(Url));
        }
    }
}
