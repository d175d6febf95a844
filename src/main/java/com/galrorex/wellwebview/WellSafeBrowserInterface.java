/*
 * Unity-facing wrapper that owns at most one WellSafeBrowser and runs each call on the activity's
 * UI thread. Because CreateSafeBrowser, SetToolBarColor and Show each post a Runnable, they run in
 * the order they were called. A Show that runs before the browser exists is stored in Showing and
 * replayed right after creation.
 */
package com.galrorex.wellwebview;

import com.unity3d.player.UnityPlayer;

public class WellSafeBrowserInterface
{
	public WellSafeBrowser WellBrowser;
    public boolean Showing = false;

    public static boolean IsSupportedSafeBrowser()
    {
        return WellSafeBrowser.IsSupportedSafeBrowser();
    }
    
    /**
     * Posts the action to the activity's UI thread through runOnUiThread; if the caller is already
     * on that thread, the action runs at once.
     */
    public static void runOnUnityThread(Runnable action) {
        UnityPlayer.currentActivity.runOnUiThread(action);
    }
    
    public void CreateSafeBrowser(final String Url)
    {
    	if (WellBrowser == null)
    	{
    		runOnUnityThread(new Runnable() {
	            @Override
	            public void run() {
	            	WellBrowser = new WellSafeBrowser();
					WellBrowser.Create(Url);
                    // The replayed Show posts once more. WellSafeBrowser.Show then waits until the
                    // service connects.
                    if (Showing == true)
                    {
                        Show();
                    }
	            }
	        });
    	}
    	else 
    	{
    		System.out.println("Incorrect call CreateSafeBrowser(). WellSafeBrowser != null");
    	}
    	
    }
    
    public void SetToolBarColor(final String HexColor)
    {
    	runOnUnityThread(new Runnable() {
	            @Override
	            public void run() {
					if (WellBrowser != null)
					{
						WellBrowser.SetToolBarColor(HexColor);
					}
					else
					{
						System.out.println("Incorrect call SetToolBarColor(). WellSafeBrowser == null");
					}
	            }
	        });
    }
    
    public void Show()
    {
    	 runOnUnityThread(new Runnable() {
	            @Override
	            public void run() {
					if (WellBrowser != null)
					{
						WellBrowser.Show();
					}
					else
					{
						Showing = true;
					}
	            }
	        });
    }
}
