/*
 * Classifies a URL from the web view by its scheme and turns non-web schemes into Android Intents.
 * Scheme checks use a lowercased copy, while parsing and Intents use the original string, so the
 * case of paths and queries is kept. The Is* methods wrap the others. IsDefaultAndroidIntent and
 * IsIntentExternalApp start the Intent they obtain through the context and report whether they
 * did. IsGetFailingUrl reports whether a non-web URL carries a browser_fallback_url extra.
 * IsManualScheme matches the URL against the web view's Schemes list.
 */
package com.galrorex.wellwebview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

public class UrlHandler {

    public String url;
    public Context context;
    public WellWebView webView;

    public UrlHandler(Context context, String url, WellWebView webView) {
        this.context = context;
        this.url = url;
        this.webView = webView;
    }

    private String getLowerUrl() {
        // Locale.ROOT keeps lowercasing independent of the device language.
        return url.toLowerCase(Locale.ROOT);
    }

    public String getFailingUrl() {
        String lowerUrl = getLowerUrl();
        Intent intent = null;

        // http, https, file and about:blank count as web pages, so no fallback is looked up for
        // them.
        if (!lowerUrl.startsWith("http:") &&
                !lowerUrl.startsWith("https:") &&
                !lowerUrl.startsWith("file:") &&
                !lowerUrl.startsWith("about:blank")
        ) {
            System.out.println("Received unknown scheme...");
            try {
                // URI_INTENT_SCHEME parses intent: syntax, where the fallback can be carried as a
                // string extra.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    String  fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    System.out.println("fallback url : " + fallbackUrl);
                    if(fallbackUrl != null) {
                        return fallbackUrl;
                    }
                }
            } catch (URISyntaxException e) {
                System.out.println("Parsing unknown url error. " + e.getMessage());
            }
        }
        // Null for web URLs, for parse failures, or when no fallback extra is present.
        return null;
    }

    public Intent CheckIntentExternalApp() {
        String lowerUrl = getLowerUrl();

        // Check other apps check
        if (!lowerUrl.startsWith("http:") &&
                !lowerUrl.startsWith("https:") &&
                !lowerUrl.startsWith("file:") &&
                !lowerUrl.startsWith("about:blank")
        ) {
            Uri uri = Uri.parse(url);
            Intent otherUrlIntent = new Intent(Intent.ACTION_VIEW, uri);
            // The Intent is returned only if at least one installed activity matches it.
            List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(otherUrlIntent, 0);
            if (otherApps.size() != 0) {
                return otherUrlIntent;
            }
        }
        return null;
    }

    public Intent CheckDefaultAndroidIntent() {
        String lowerUrl = getLowerUrl();
        Intent intent = null;

        // Check defaults URL schemes and market scheme.
        if (lowerUrl.startsWith("sms:"))
        {
            try {
                // sms: opens a viewer with default and browsable categories; an exception while
                // building it leaves the result null.
                intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
            } catch (Exception e) {
                System.out.println("sms url intent open exception: " + e.getMessage());
                intent = null;
            }
        }
        else if (lowerUrl.startsWith("tel:")) {
            // tel: uses ACTION_DIAL, which opens the dialer with the number filled in instead of
            // placing the call.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        }
        else if (lowerUrl.startsWith("mailto:")) {
            // mailto: uses ACTION_SENDTO, so only apps that accept that action match.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
        }
        else if (lowerUrl.startsWith("market:")) {
            // The market intent is built but not returned.
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setData(Uri.parse(url));
        }
        else if (lowerUrl.startsWith("intent:")) {
            try {
                // parse intent url
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Adding the browsable category and clearing the component and selector keep the
                // parsed URL from naming an explicit component to launch.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);

                // try to open installed app
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    // ok. resolved app. return intent.
                    return intent;
                }
                // dont knows this app. need to install app.
                String packageName = intent.getPackage();
                if (packageName != null) {
                    // open google play for install this app.
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=" + packageName));
                    return marketIntent;
                }
            } catch (Exception e) {
                System.out.println("Parsing intent url error. " + e.getMessage());
            }
            // Reached when parsing throws, or when the app is missing and the URL names no
            // package.
            return null;
        }

        // Null for market: and for any scheme not listed above.
        return intent;
    }
    public boolean isLocalFileUrl() {
        String lowerUrl = getLowerUrl();
        return lowerUrl.startsWith("file:");
    }

    public boolean IsManualScheme()
    {
        String lowerUrl = getLowerUrl();
        for (String scheme : webView.Schemes) {
            // A match requires "://" after the scheme. Schemes entries are compared as given, so
            // an entry containing uppercase letters never matches the lowercased URL.
            if (lowerUrl.startsWith(scheme + "://"))
            {
                return true;
            }
        }
        return false;
    }

    public boolean IsGetFailingUrl()
    {
        return getFailingUrl() != null;
    }


    public boolean IsDefaultAndroidIntent(){
        Intent intent = CheckDefaultAndroidIntent();
        if (intent != null) {
            // Starts the Intent immediately; true tells the caller the URL was handed to another
            // activity.
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public boolean IsIntentExternalApp(){
        Intent intent = CheckIntentExternalApp();
        if (intent != null) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

}
