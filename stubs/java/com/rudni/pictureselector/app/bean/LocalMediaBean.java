// Stand-in for the rudni picture selector (source not available).
package com.rudni.pictureselector.app.bean;

public class LocalMediaBean {
    private final String path;

    public LocalMediaBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
