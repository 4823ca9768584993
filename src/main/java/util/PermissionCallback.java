/*
 * Receives a permission request's outcome: granted through onResult, refused through onDenied.
 */
package util;

public interface PermissionCallback {

    void onResult(boolean hasPermission);

    void onDenied();

}
