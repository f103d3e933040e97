// Stand-in for the rudni utilities (source not available).
package com.rudni.util.impl;

public interface PermissionCallback {
    void permissionSuccess();

    /** isNeverRequest: the user refused for good, so only the settings page can grant it. */
    void permissionRefuse(boolean isNeverRequest);
}
