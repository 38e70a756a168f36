/*
 * Captures every argument of GarageStatesKt.showGarageContent, namely a garage state, twelve
 * callbacks and providers, a ModifierChain, a scope and three integers, and replays that call when
 * invoked with a Composer. Both kinds run identical code, so kind only tells instances apart.
 */
package app.flow13;

import kotlinx.coroutines.CoroutineScope;

import Gu.c_2;

import app.garage.GarageState;
import app.ui9.GarageStatesKt;
import app.privorio.detail.ModifierChain;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContent implements Function2 {

    /**
     * Read only to pick a switch branch; both branches do the same work, so kind 0 and any other
     * value behave alike.
     */
    public final int kind;

    public final GarageState state;

    public final Function1 onSelect;

    public final Function0 headerProvider;

    public final Function0 titleProvider;

    public final Function0 subtitleProvider;

    public final Function1 onBack;

    public final Function1 onOpen;

    public final Function0 iconProvider;

    public final Function0 imageProvider;

    public final Function0 badgeProvider;

    public final Function1 onDismiss;

    public final Function0 footerProvider;

    public final Function0 actionProvider;

    public final ModifierChain colors;

    /**
     * Filled from a c_2 parameter and cast back to c_2 on each invoke; since the constructor only
     * takes c_2, that cast holds.
     */
    public final CoroutineScope scope;

    /**
     * Gets bit 0 forced on before updateChangedFlags in invoke, so a stored 8 is passed on as 9.
     */
    public final int changedFlags;

    /**
     * Unlike changedFlags, this second flags word goes through updateChangedFlags without any bit
     * being set.
     */
    public final int changedFlagsB;

    /**
     * Handed to showGarageContent unchanged as its last argument.
     */
    public final int index;

    /**
     * The last int is the kind and is stored first; i, i2 and i3 become changedFlags,
     * changedFlagsB and index, so arguments (..., 2, 0, 1, 0) give kind 0 with 2 | 1 = 3 as the
     * first flags.
     */
    public ScreenContent(GarageState garageState, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function1 function12, Function1 function13, Function0 function04, Function0 function05, Function0 function06, Function1 function14, Function0 function07, Function0 function08, ModifierChain colors, c_2 scope, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.state = garageState;
        this.onSelect = function1;
        this.headerProvider = function0;
        this.titleProvider = function02;
        this.subtitleProvider = function03;
        this.onBack = function12;
        this.onOpen = function13;
        this.iconProvider = function04;
        this.imageProvider = function05;
        this.badgeProvider = function06;
        this.onDismiss = function14;
        this.footerProvider = function07;
        this.actionProvider = function08;
        this.colors = colors;
        this.scope = scope;
        this.changedFlags = i;
        this.changedFlagsB = i2;
        this.index = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int changedB = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsB);
                int defaults = this.index;
                // Arguments reach showGarageContent in the order the constructor took them, with
                // the composer inserted before the three integers.
                GarageStatesKt.showGarageContent(this.state, this.onSelect, this.headerProvider, this.titleProvider, this.subtitleProvider, this.onBack, this.onOpen, this.iconProvider, this.imageProvider, this.badgeProvider, this.onDismiss, this.footerProvider, this.actionProvider, this.colors, (c_2) this.scope, composer, changed, changedB, defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedFlagsB = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsB);
                int defaultMask = this.index;
                GarageStatesKt.showGarageContent(this.state, this.onSelect, this.headerProvider, this.titleProvider, this.subtitleProvider, this.onBack, this.onOpen, this.iconProvider, this.imageProvider, this.badgeProvider, this.onDismiss, this.footerProvider, this.actionProvider, this.colors, (c_2) this.scope, composer, updatedFlags, updatedFlagsB, defaultMask);
                return Unit.INSTANCE;
        }
    }
}
