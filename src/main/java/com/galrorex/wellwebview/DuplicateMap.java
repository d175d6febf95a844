/*
 * A multimap that keeps every value put under a key in a per-key list inside a HashMap, so
 * repeated keys do not overwrite each other. CreateMaps parses an &-separated key=value string
 * into a new String map, and toString flattens the entries back into comma-separated key=value
 * pairs. Values under one key stay in put order, but key order in toString follows the HashMap and
 * is not fixed.
 */
package com.galrorex.wellwebview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DuplicateMap<K, V> {

    private Map<K, ArrayList<V>> valuesByKey = new HashMap<K, ArrayList<V>>();

    /**
     * Instance method that ignores this map's contents and builds a fresh one. It returns null for
     * null or empty input, or when any segment is empty. Example: "a=1&a=2&b" gives a→[1,2] and
     * b→[""], while "a=1&&b=2" returns null. A trailing & is dropped by split, so "a=1&" is
     * accepted.
     */
    public DuplicateMap<String,String> CreateMaps(String sourceData){
        DuplicateMap<String,String> map = new DuplicateMap<>();
        if(sourceData == null || sourceData.isEmpty())
        {
            return null;
        }
        String[] data = sourceData.split("&");
        for(int i = 0; i < data.length; i++) {
            // Limit 2 keeps later '=' characters inside the value, so "k=a=b" maps k to "a=b".
            String[] keyValue = data[i].split("=", 2);
            if(data[i].isEmpty()) {
                System.out.println("CreateMaps incorrect."+"Return null."+"sourceData: "+sourceData);
                return null;
            }
            String key = keyValue[0];
            String value  = keyValue.length == 2 ? keyValue[1] : "";
            map.put(key, value);
        }
        return map;
    }

    public V get(K key, int index){
        // An index past the end of the key's list returns null; a key that was never put throws
        // NullPointerException.
        return (valuesByKey.get(key).size() - 1 < index) ? null : valuesByKey.get(key).get(index);
    }

    public ArrayList<V> get(K key){
        return valuesByKey.get(key);
    }

    public void put(K key, V value){
        if(valuesByKey.containsKey(key)) {
            valuesByKey.get(key).add(value);
        }
        else{
            ArrayList<V> list = new ArrayList<V>();
            list.add(value);
            valuesByKey.put(key, list);
        }
    }

    @Override
    public String toString(){
        // Returns null, not an empty string, when nothing has been put.
        if(valuesByKey == null || valuesByKey.isEmpty()) return null;

        StringBuilder sb = new StringBuilder();
        Iterator<K> it = valuesByKey.keySet().iterator();
        while (it.hasNext()) {
            K key = it.next();
            if(valuesByKey.get(key).size() > 1)
            {
                for(int i = 0; i < valuesByKey.get(key).size(); i++)
                {
                    V value = valuesByKey.get(key).get(i);
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                    sb.append(",");
                }
            }
            else
            {
                String value =(valuesByKey.get(key).get(0)).toString();
                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append(",");
            }

        }
        // Removes the final comma; the map is non-empty here, so at least one pair was appended.
        sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }


}
