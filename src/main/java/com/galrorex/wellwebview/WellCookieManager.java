/*
 * Static helpers around the app-wide WebView cookie store: set a cookie, clear them all, read one
 * named value out of a URL's cookie string, and persist. Each write is followed by flush so the
 * change is saved to storage right away.
 */
package com.galrorex.wellwebview;

import android.webkit.CookieManager;

public class WellCookieManager
{
	public static void AddCookie(String url, String value) 
	{
		CookieManager cookieManager = CookieManager.getInstance();

		if (cookieManager != null) 
		{
			cookieManager.setCookie(url, value);
			cookieManager.flush();
		}
	}

	public static void ClearCookies()
	{
		CookieManager cookieManager = CookieManager.getInstance();

		if (cookieManager != null)
		{
			cookieManager.removeAllCookies(null);
			cookieManager.flush();
		}
	}

	public static String GetCookies(String url, String cookieKey)
	{
		CookieManager cookieManager = CookieManager.getInstance();
		if (cookieManager != null) 
		{
			String cookieValue = "";
			String cookies = cookieManager.getCookie(url);
			if (cookies != null)
			{
				String[] splitCookieKeys = cookies.split(";");
				for (int i = 0; i < splitCookieKeys.length; i++)
				{
					String keyValue = splitCookieKeys[i];

					// Each pair is split only at its first '=', so values that contain '=' stay
					// whole: "a=1; b=x=y" with key "b" gives "x=y". A later duplicate name
					// overwrites an earlier one. The result is "" when the URL has no cookies or
					// none match, and null only when there is no CookieManager.
					if (keyValue.split("=", 2)[0].trim().equals(cookieKey))
					{
						String[] splitKeyValue = keyValue.split("=", 2);
						if (splitKeyValue.length >= 2)
						{
							cookieValue = splitKeyValue[1];
						}
					}
				}
			}
			return cookieValue;
		}
		else 
		{
			return null;
		}
	}

	public static void UpdateCookie()
	{
		CookieManager cookieManager = CookieManager.getInstance();

		if (cookieManager != null) 
		{
			cookieManager.flush();
		}
	}

}
