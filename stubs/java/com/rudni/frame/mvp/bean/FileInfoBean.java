// Stand-in for the rudni framework (source not available): a file to upload under a form key.
package com.rudni.frame.mvp.bean;

import java.io.File;

public class FileInfoBean {
    public final String key;
    public final File file;

    public FileInfoBean(String key, File file) {
        this.key = key;
        this.file = file;
    }
}
