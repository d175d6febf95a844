/*
 * Callback pair reporting whether a runtime permission request was granted or denied.
 */
package com.galrorex.wellwebview;

public interface PermissionListener {
    void PermissionGranted();
    void PermissionDenied();
}
