package app.permission.dialog;

/**
 * Superclass of PermissionDefaults; it holds nothing of its own.
 */
public class BaseDefaults {
}
