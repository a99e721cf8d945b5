// Stand-in for the TedPermission library (com.gun0912.tedpermission, not served): the caller's
// callback for the outcome of a permission check.
package com.gun0912.tedpermission;

import java.util.List;

/** Told once per check whether every permission was granted. */
public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
