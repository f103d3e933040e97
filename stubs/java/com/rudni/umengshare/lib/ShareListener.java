// Stand-in for the rudni share library (a social share service, not rebuilt).
package com.rudni.umengshare.lib;

public interface ShareListener {
    void onSuccess();

    void onFailure(boolean isError, Throwable throwable);
}
