/*
 * Immutable state for the permission screen, recording whether the permission dialog is visible.
 * Equality, hash and text form all derive from that single flag.
 */
package app.permission2;

import app.state5.Listener;


public final class PermissionState implements Listener {

    public final boolean isPermissionDialogVisible;

    public PermissionState(boolean isPermissionDialogVisible) {
        this.isPermissionDialogVisible = isPermissionDialogVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionState)) {
            return false;
        }

        PermissionState other = (PermissionState) obj;
        return isPermissionDialogVisible == other.isPermissionDialogVisible;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps hashCode consistent
        // with equals.
        return Boolean.hashCode(isPermissionDialogVisible);
    }

    @Override
    public final String toString() {
        // The text uses a State( prefix, so a visible dialog prints as
        // State(isPermissionDialogVisible=true).
        StringBuilder sb = new StringBuilder("State(isPermissionDialogVisible=");
        boolean flag = isPermissionDialogVisible;
        return sb.append(flag).append(")").toString();
    }
}
