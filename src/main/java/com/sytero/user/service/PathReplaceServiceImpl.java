/*
 * Registers at /service/pathReplace as ARouter's path replacement service and changes nothing:
 * forString and forUri return their input and init does no setup.
 */
package com.sytero.user.service;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

@Route(path = "/service/pathReplace")
public class PathReplaceServiceImpl implements PathReplaceService {
    @Override
    public void init(Context context) {
    }

    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }
}
