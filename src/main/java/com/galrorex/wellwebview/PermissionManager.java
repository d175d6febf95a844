/*
 * Runs a runtime permission request from the current Unity activity through a short-lived
 * Activity. StartPermissionManager stores the listener in a static field and launches this
 * activity with the permission name as an intent extra. onCreate reads that extra and either
 * requests the permission or finishes at once. The system result arrives in
 * onRequestPermissionsResult, which calls the stored listener and then clears it. Because the
 * listener is static, starting a second request before the first result replaces it.
 */
package com.galrorex.wellwebview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.PermissionChecker;

import com.unity3d.player.UnityPlayer;

public class PermissionManager extends Activity
{
    public static final String PERMISSION_CHECK_KEY = "RequestPermission";
    private static final int PERMISSION_REQUEST_CODE = 121;
    public static PermissionListener PermissionCallback;
    /**
     * Returns false only on API 23 and above when the permission is not held. Below 23 it logs a
     * message when the check fails but still returns true.
     */
    public static boolean CheckProvidedPermission(String permission)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PackageManager.PERMISSION_GRANTED != UnityPlayer.currentActivity.checkSelfPermission(permission))
        {
            return false;
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M && PackageManager.PERMISSION_GRANTED != PermissionChecker.
                checkSelfPermission(UnityPlayer.currentActivity, permission))
        {
            System.out.println("Android version < 6.0 && Permission - " + permission + " no write in manifest.Permission Denied");
        }
        return true;
    }

    public static void StartPermissionManager(PermissionListener listener, String permissionRequest)
    {
        Intent intent = new Intent(UnityPlayer.currentActivity, PermissionManager.class);
        intent.putExtra(PERMISSION_CHECK_KEY,permissionRequest);
        // Set before startActivity so the result handler in the new activity instance can reach
        // it.
        PermissionCallback = listener;
        UnityPlayer.currentActivity.startActivity(intent);
    }


    public void CheckRequestPermission(String permission)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PackageManager.PERMISSION_GRANTED != this.checkSelfPermission(permission))
        {
            System.out.println("Android >= 6.0 && Permission no granted.Request Permissions....");
            // The answer comes back through onRequestPermissionsResult under
            // PERMISSION_REQUEST_CODE.
            requestPermissions(new String[]{permission}, PERMISSION_REQUEST_CODE);
        }
        else
        {
            // Permission already held, or running below API 23: the listener is dropped without
            // either callback being called, and the activity closes.
            PermissionCallback =  null;
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        CheckRequestPermission(getIntent().getStringExtra(PERMISSION_CHECK_KEY));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult  (requestCode,permissions,grantResults);
        switch (requestCode)
        {
            case PERMISSION_REQUEST_CODE:
            {
                // Only the first result is read, matching the single permission that was
                // requested.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    PermissionCallback.PermissionGranted();
                }
                else
                {
                    PermissionCallback.PermissionDenied();
                }
                // Cleared after the call so a later request does not reach a stale listener.
                PermissionCallback =  null;
                this.finish();
                break;
            }
        }
    }
}
