/*
 * Restart lambda for the number screen. It stores every argument of NumberContent and, when
 * invoked with a Composer, calls NumberContent again with those same values. The changed flags get
 * bit 0 set and pass through updateChangedFlags, while the force value is forwarded as stored.
 */
package app.spin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.biometric.ScreenState;
import app.screens2.NumberScreenKt;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    // Selects the branch in invoke; both branches make the same call.
    public final int variant;
    /**
     * Forwarded unchanged as the last NumberContent argument.
     */
    public final /* synthetic */ int $$forceRecomposition;
    /**
     * The changed flags from the original call; bit 0 is set again on each replay.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ ScreenState $state;
    /**
     * Holds a Modifier, passed second to NumberContent.
     */
    public final /* synthetic */ androidx.compose.ui.Modifier $colors;
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onDismiss;
    public final /* synthetic */ kotlin.jvm.functions.Function1 $onChange;
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onAction;
    public final /* synthetic */ kotlin.jvm.functions.Function1 $onSelect;
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onSubmit;

    /**
     * The callbacks are stored in parameter order as onDismiss, onChange, onAction, onSelect and
     * onSubmit. The last int picks the branch in invoke.
     */
    public ComposableWrapper(final ScreenState screenState, final androidx.compose.ui.Modifier modifier, final kotlin.jvm.functions.Function0 function0, final kotlin.jvm.functions.Function1 function1, final kotlin.jvm.functions.Function0 function02, final kotlin.jvm.functions.Function1 function2, final kotlin.jvm.functions.Function0 function3, final int n, final int n2, final int variant) {
        this.variant = variant;
        this.$state = screenState;
        this.$colors = modifier;
        this.$onDismiss = function0;
        this.$onChange = function1;
        this.$onAction = function02;
        this.$onSelect = function2;
        this.$onSubmit = function3;
        this.$$changed = n;
        this.$$forceRecomposition = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                // The first argument must be a Composer and the second an Integer, whose value is
                // read and dropped; any other type fails its cast.
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Integer)object2).intValue();
                // OR-ing 0x1 sets the lowest changed bit, for example 4 becomes 5, before
                // updateChangedFlags adjusts the value.
                NumberScreenKt.NumberContent(
                    this.$state, this.$colors, this.$onDismiss, this.$onChange, this.$onAction, this.$onSelect, this.$onSubmit, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1), this.$$forceRecomposition
                );
                return kotlin.Unit.INSTANCE;
            }
            // Covers every variant other than 0.
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Integer)object2).intValue();
                NumberScreenKt.NumberContent(
                    this.$state, this.$colors, this.$onDismiss, this.$onChange, this.$onAction, this.$onSelect, this.$onSubmit, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1), this.$$forceRecomposition
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
