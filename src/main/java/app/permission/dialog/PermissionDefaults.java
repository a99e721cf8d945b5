/*
 * Declares one int constant of zero on top of what BaseDefaults provides.
 */
package app.permission.dialog;

public final class PermissionDefaults extends BaseDefaults {
    public static final int DEFAULT_VALUE = 0x00;

}
