package com.sytero.user.component_base.okgo;

/**
 * The server's addresses, made from the server setting (R.string.server_url) when the app starts.
 */
public class HttpApi {
    /** Every module/code request is posted here. */
    public static String BASEURL;
    /** Files are uploaded here as multipart forms. */
    public static String BASEURLUPDATA;

    public static void init(String server) {
        // The server setting works with or without a trailing slash: "x" and "x/" both give
        // "x/api" and "x/upload".
        String root = server.endsWith("/") ? server : server + "/";
        BASEURL = root + "api";
        BASEURLUPDATA = root + "upload";
    }
}
