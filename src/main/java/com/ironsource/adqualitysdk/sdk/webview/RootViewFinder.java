package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;
import android.webkit.WebView;

final class RootViewFinder
  extends WebViewTracker
{
  // Walks up to the topmost View ancestor of the WebView
  @Override
  final Object createPayload(WebView webView)
  {
    View root;
    for (root = webView; root.getParent() instanceof View; root = (View)root.getParent()) {}
    return root;
  }
}
