package com.github.florent37.runtimepermission;

/**
 * Part of the RuntimePermission stand-in: whether every permission asked for was granted.
 */
public class PermissionResult {
    private final boolean accepted;

    PermissionResult(boolean accepted) {
        this.accepted = accepted;
    }

    public boolean isAccepted() {
        return accepted;
    }
}
