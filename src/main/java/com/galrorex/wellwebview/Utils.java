/*
 * Holds the last URL passed to SetUrl as a static string and a parsed java.net.URI, and reads the
 * scheme, host and query arguments from it. SetUrl must be called before the getters, which all
 * read the shared uri. A failed parse updates CurrentUrl but leaves the previous uri in place.
 */
package com.galrorex.wellwebview;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

public class Utils {

    static public String CurrentUrl;


    public static URI uri;


    public static boolean SetUrl(String url) {
        CurrentUrl = url;
        try {
            uri = new URI(CurrentUrl);
        } catch (URISyntaxException e) {
            System.out.println("Uri incorrect create.URL: " + CurrentUrl);
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static String GetArgsDictionary()
    {
        try {
            // getQuery returns the decoded query, so "a=1&a=2" becomes "a=1,a=2". When there is no
            // query, CreateMaps returns null, the toString call throws, and the catch returns
            // null.
            DuplicateMap<String,String> map = convertQueryToDuplicateMap(uri.getQuery());
            return map.toString();
        }catch (Exception e){
            System.out.println("Uri incorrect GetArgsDictionary.URL: "+ CurrentUrl);
            e.printStackTrace();
            return null;
        }
    }

    public static String GetScheme()
    {
        return uri.getScheme();
    }

    public static String GetHost()
    {
            return uri.getHost();
    }

    private static DuplicateMap<String,String> convertQueryToDuplicateMap(String query) {
        DuplicateMap<String,String> map = new DuplicateMap<>();
        return map.CreateMaps(query);
    }

    /**
     * Joins entries as key&|&value followed by " ||| ", including after the last entry; {k=v}
     * gives "k&|&v ||| ". Order follows the map's iteration.
     */
    public static String ConvertMapToDictionary(Map<String,String> dictionary)
    {
        StringBuilder sb = new StringBuilder();
        for (String s : dictionary.keySet())
        {
            sb.append(s);
            sb.append("&|&");
            sb.append(dictionary.get(s));
            sb.append(" ||| ");
        }
        return sb.toString();
    }
}
