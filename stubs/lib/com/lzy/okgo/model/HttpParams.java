/*
 * Replacement for OkGo's HttpParams (not served here): text and file parameters kept in insertion
 * order, read by the app's own uploader through the two public maps.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    public final Map<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final Map<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /** Replaces any earlier file under this key. */
    public void put(String key, File file) {
        if (key != null && file != null) {
            List<File> list = new ArrayList<>();
            list.add(file);
            fileParamsMap.put(key, list);
        }
    }

    /** isReplace defaults to true (also when an empty array is passed); false appends. A null value is kept as "". */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null) {
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> list = urlParamsMap.get(key);
        if (list == null || replace) {
            list = new ArrayList<>();
            urlParamsMap.put(key, list);
        }
        list.add(value == null ? "" : value);
    }
}
