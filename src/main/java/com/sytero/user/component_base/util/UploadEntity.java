package com.sytero.user.component_base.util;

import java.util.List;

/**
 * The reply to an upload: the addresses of the stored files.
 */
public class UploadEntity {
    private List<String> upload_list;

    /**
     * Returns the held list itself, not a copy.
     */
    public List<String> getUpload_list() {
        return upload_list;
    }
}
