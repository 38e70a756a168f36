package account;

import account.profile.UserProfileState;
import app.screens2.ComposeScreens2;
import app.state5.ViewState;
import app.timing.MaxStay;
import app.ui10.MeldeNorScreensKt;
import media.BffRetrofitQualifier;
import mu.a_2;
import mu.l_2;
import mu.p_2;
import parking.ParkingState;
import u0.e_2;
import u0.o_2;

/**
 * Recomposition callback for two screens: kinds 0 and 1 render profile content, any other kind
 * renders the parking screen.
 */
public final class ScreenRenderer implements p_2 {
    public final int kind;
    public final ViewState state;
    /**
     * extra, stateHolder and extraValue are Object-typed because their real types depend on kind;
     * invoke casts them back by kind.
     */
    public final Object extra;
    public final a_2 onAction;
    public final a_2 onDismiss;
    public final a_2 onRetry;
    public final a_2 onSelect;
    public final a_2 onRefresh;
    public final a_2 onOpen;
    public final a_2 onClose;
    public final a_2 onConfirm;
    public final l_2 detail;
    public final a_2 onBack;
    public final a_2 onToggle;
    public final a_2 onExpand;
    public final a_2 onCollapse;
    public final a_2 onNavigate;
    public final a_2 onUpdate;
    public final Xt.e_2 stateHolder;
    public final Object extraValue;
    public final int flagsA;
    public final int flagsB;

    public ScreenRenderer(ParkingState parkingState, a_2 onAction, l_2 detail, a_2 onDismiss, a_2 onRetry, a_2 onSelect, l_2 extra, a_2 onRefresh, a_2 onOpen, l_2 stateHolder, a_2 onClose, a_2 onConfirm, a_2 onBack, a_2 onToggle, a_2 onExpand, a_2 onCollapse, a_2 onNavigate, MaxStay maxStay, a_2 onUpdate, int flagsA, int flagsB) {
        // The parking constructor always sets kind 2, which reaches the default branch of invoke.
        this.kind = 2;
        this.state = parkingState;
        this.onAction = onAction;
        this.detail = detail;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.extra = extra;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        // For parking, stateHolder stores an l_2 and extraValue stores the MaxStay; invoke casts
        // them back in the default branch.
        this.stateHolder = stateHolder;
        this.onClose = onClose;
        this.onConfirm = onConfirm;
        this.onBack = onBack;
        this.onToggle = onToggle;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onNavigate = onNavigate;
        this.onUpdate = onUpdate;
        this.extraValue = maxStay;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * The profile constructor takes kind from the caller; it must be 0 or 1, or invoke will cast
     * the profile state to ParkingState and fail.
     */
    public ScreenRenderer(UserProfileState userProfileState, BffRetrofitQualifier bffRetrofitQualifier, a_2 onAction, a_2 onDismiss, a_2 onRetry, a_2 onSelect, a_2 onRefresh, a_2 onOpen, a_2 onClose, a_2 onConfirm, l_2 detail, a_2 onBack, a_2 onToggle, a_2 onExpand, a_2 onCollapse, a_2 onNavigate, a_2 onUpdate, a_2 stateHolder, a_2 extraValue, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.state = userProfileState;
        this.extra = bffRetrofitQualifier;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onConfirm = onConfirm;
        this.detail = detail;
        this.onBack = onBack;
        this.onToggle = onToggle;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onNavigate = onNavigate;
        this.onUpdate = onUpdate;
        // For profile, stateHolder and extraValue hold a_2 callbacks.
        this.stateHolder = stateHolder;
        this.extraValue = extraValue;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Xt.D_2 unit = Xt.D_2.a;
        int kind = this.kind;
        o_2 composer = (o_2) composerArg;
        // The kind decides which casts are valid; constructing with one layout and a mismatched
        // kind throws ClassCastException here.
        switch (kind) {
            case 0:
                {
                    ((Integer) changedArg).getClass();
                    // Bit 0 forces a changed call; only the first flag word gets it, while the
                    // second goes through e0 unchanged.
                    int updatedFlagsA = e_2.e0(this.flagsA | 1);
                    int updatedFlagsB = e_2.e0(this.flagsB);
                    a_2 stateHolder = (a_2) this.stateHolder;
                    a_2 extraValue = (a_2) this.extraValue;
                    ComposeScreens2.ProfileContent((UserProfileState) this.state, (BffRetrofitQualifier) this.extra, this.onAction, this.onDismiss, this.onRetry, this.onSelect, this.onRefresh, this.onOpen, this.onClose, this.onConfirm, this.detail, this.onBack, this.onToggle, this.onExpand, this.onCollapse, this.onNavigate, this.onUpdate, stateHolder, extraValue, composer, updatedFlagsA, updatedFlagsB);
                    return unit;
                }
            // Identical to case 0; the two kinds exist only to give distinct instances.
            case 1:
                {
                    ((Integer) changedArg).getClass();
                    int updatedFlagsA = e_2.e0(this.flagsA | 1);
                    int updatedFlagsB = e_2.e0(this.flagsB);
                    a_2 stateHolder = (a_2) this.stateHolder;
                    a_2 extraValue = (a_2) this.extraValue;
                    ComposeScreens2.ProfileContent((UserProfileState) this.state, (BffRetrofitQualifier) this.extra, this.onAction, this.onDismiss, this.onRetry, this.onSelect, this.onRefresh, this.onOpen, this.onClose, this.onConfirm, this.detail, this.onBack, this.onToggle, this.onExpand, this.onCollapse, this.onNavigate, this.onUpdate, stateHolder, extraValue, composer, updatedFlagsA, updatedFlagsB);
                    return unit;
                }
            default:
                {
                    ((Integer) changedArg).intValue();
                    int updatedFlagsA = e_2.e0(this.flagsA | 1);
                    int updatedFlagsB = e_2.e0(this.flagsB);
                    // The order of arguments must follow the ShowState signature: detail comes
                    // before onDismiss, and stateHolder sits between onOpen and onClose.
                    MeldeNorScreensKt.ShowState((ParkingState) this.state, this.onAction, this.detail, this.onDismiss, this.onRetry, this.onSelect, (l_2) this.extra, this.onRefresh, this.onOpen, (l_2) this.stateHolder, this.onClose, this.onConfirm, this.onBack, this.onToggle, this.onExpand, this.onCollapse, this.onNavigate, (MaxStay) this.extraValue, this.onUpdate, composer, updatedFlagsA, updatedFlagsB);
                    return unit;
                }
        }
    }
}
