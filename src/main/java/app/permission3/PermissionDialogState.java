/*
 * Immutable value holding two flags: whether the Bluetooth permission dialog should show, and
 * whether the location permission dialog should show. It provides value-based equals, hashCode and
 * toString.
 */
package app.permission3;

import app.state5.Listener;

public final class PermissionDialogState implements Listener {
    public final boolean showBtPermissionDialog;
    public final boolean showLocationPermissionDialog;

    public PermissionDialogState(boolean showBtPermissionDialog,
                                 boolean showLocationPermissionDialog) {
        this.showBtPermissionDialog = showBtPermissionDialog;
        this.showLocationPermissionDialog = showLocationPermissionDialog;
    }

    /**
     * Two states are equal only when both flags match. Any object that is not a
     * PermissionDialogState, including null, is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PermissionDialogState)) {
            return false;
        }

        var s = (PermissionDialogState) other;
        if (showBtPermissionDialog != s.showBtPermissionDialog) {
            return false;
        } else if (showLocationPermissionDialog != s.showLocationPermissionDialog) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the flags as 31 * h(bt) + h(location). For bt true and location false this gives
     * 1231 * 31 + 1237 = 39398, while the swapped pair gives 1237 * 31 + 1231 = 39578.
     */
    @Override
    public int hashCode() {
        int result = Boolean.hashCode(showBtPermissionDialog);
        return result * 31 + Boolean.hashCode(showLocationPermissionDialog);
    }

    @Override
    public String toString() {
        return "State(showBtPermissionDialog=" + showBtPermissionDialog + ", showLocationPermissionDialog=" + showLocationPermissionDialog + ")";
    }
}
