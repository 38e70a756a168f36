/*
 * Immutable state holding four flags: whether the screen was opened by shaking, whether shake
 * settings are checked, and whether vehicle feedback and the breakdown call are visible. New
 * states come from copy, which takes each field either from its argument or from an existing
 * state. equals, hashCode and toString all use the same four fields, so equal states hash alike.
 */
package app.bravelin;

import app.state5.Listener;


import app.format.ValueHelpers;

public final class FeedbackState implements Listener {

    public final boolean isOpenedFromShake;
    public final boolean isShakeSettingsChecked;
    public final boolean isVehicleFeedbackVisible;
    public final boolean isBreakdownCallVisible;

    public FeedbackState(boolean z, boolean z2, boolean z3, boolean z4) {
        this.isOpenedFromShake = z;
        this.isShakeSettingsChecked = z2;
        this.isVehicleFeedbackVisible = z3;
        this.isBreakdownCallVisible = z4;
    }

    public static FeedbackState copy(FeedbackState feedbackState, boolean z, boolean z2, boolean z3, boolean z4, int i) {
        // Each set bit in i keeps the old field and ignores the argument: bit 1 isOpenedFromShake,
        // 2 isShakeSettingsChecked, 4 isVehicleFeedbackVisible, 8 isBreakdownCallVisible. Mask 0
        // takes all four arguments, and mask 15 yields a plain duplicate.
        if ((i & 1) != 0) {
            z = feedbackState.isOpenedFromShake;
        }
        if ((i & 2) != 0) {
            z2 = feedbackState.isShakeSettingsChecked;
        }
        if ((i & 4) != 0) {
            z3 = feedbackState.isVehicleFeedbackVisible;
        }
        if ((i & 8) != 0) {
            z4 = feedbackState.isBreakdownCallVisible;
        }
        // Throws NullPointerException for a null state even when mask 0 reads no field from it.
        feedbackState.getClass();
        return new FeedbackState(z, z2, z3, z4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackState)) {
            return false;
        }
        FeedbackState feedbackState = (FeedbackState) obj;
        return this.isOpenedFromShake == feedbackState.isOpenedFromShake && this.isShakeSettingsChecked == feedbackState.isShakeSettingsChecked && this.isVehicleFeedbackVisible == feedbackState.isVehicleFeedbackVisible && this.isBreakdownCallVisible == feedbackState.isBreakdownCallVisible;
    }

    @Override
    public final int hashCode() {
        // Starts from isOpenedFromShake's hash times 31, folds in the next two flags through
        // combineBooleanHash with factor 31, then adds the last flag's hash.
        return Boolean.hashCode(this.isBreakdownCallVisible) + ValueHelpers.combineBooleanHash(ValueHelpers.combineBooleanHash(Boolean.hashCode(this.isOpenedFromShake) * 31, 31, this.isShakeSettingsChecked), 31, this.isVehicleFeedbackVisible);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("State(isOpenedFromShake=");
        sb.append(this.isOpenedFromShake);
        sb.append(", isShakeSettingsChecked=");
        sb.append(this.isShakeSettingsChecked);
        sb.append(", isVehicleFeedbackVisible=");
        sb.append(this.isVehicleFeedbackVisible);
        sb.append(", isBreakdownCallVisible=");
        return sb.append(this.isBreakdownCallVisible).append(")").toString();
    }
}
