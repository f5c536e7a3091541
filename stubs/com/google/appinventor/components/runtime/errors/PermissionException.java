// Stands in for App Inventor's components runtime: PermissionException, thrown where a component
// lacks a permission that it needs.
package com.google.appinventor.components.runtime.errors;

public class PermissionException extends RuntimeException
{
    private final String permissionNeeded;

    public PermissionException(String permissionNeeded)
    {
        super("Permission denied: " + permissionNeeded);
        this.permissionNeeded = permissionNeeded;
    }

    public String getPermissionNeeded()
    {
        return permissionNeeded;
    }
}
