// Stand-in for the TedPermission library (com.gun0912.tedpermission, not served): the entry point
// that starts TedPermissionActivity for a list of permissions.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

/** {@code TedPermission.with(context).setPermissionListener(l).setPermissions(p).check()}. */
public final class TedPermission {

    private TedPermission() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Collects the listener and permissions, then starts the check. */
    public static final class Builder {
        private final Context context;
        private PermissionListener listener;
        private final ArrayList<String> permissions = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        /** Opens the permission screen; the listener hears the outcome when it closes. */
        public void check() {
            TedPermissionActivity.listener = listener;
            context.startActivity(new Intent(context, TedPermissionActivity.class)
                    .putStringArrayListExtra(TedPermissionActivity.EXTRA_PERMISSIONS, permissions));
        }
    }
}
