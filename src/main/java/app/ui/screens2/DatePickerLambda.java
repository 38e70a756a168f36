/*
 * Restart lambda for two DealerScreensKt composables. It captures their arguments, and when
 * Compose calls it with a composer and a flags int, it calls DisplayTwoLines for variant 0 or
 * ShowActionRow for any other variant, passing the same captured values.
 */
package app.ui.screens2;

import kotlin.Unit;

import app.screens2.DealerScreensKt;
import app.util.listener.ListenerSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DatePickerLambda implements Function2 {
    /**
     * Picks the target: 0 means DisplayTwoLines, any other value means ShowActionRow.
     */
    public final int variant;
    public final ListenerSet $listeners;
    public final boolean $enabled;
    public final Function1 $onSelect;
    public final Function1 $onImpression;
    /**
     * Changed flags from the original call, reused when it restarts.
     */
    public final int $changed;

    public DatePickerLambda(ListenerSet listenerSet, boolean z, Function1 function1, Function1 function12, int i, int i2) {
        this.variant = i2;
        this.$listeners = listenerSet;
        this.$enabled = z;
        this.$onSelect = function1;
        this.$onImpression = function12;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.variant;
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                // The flags come from the captured $changed with its lowest bit set, passed
                // through updateChangedFlags; the incoming int is only checked as an Integer.
                int iE0 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                DealerScreensKt.DisplayTwoLines(this.$listeners, this.$enabled, this.$onSelect, this.$onImpression, composer, iE0);
                break;
            default:
                ((Integer) obj2).intValue();
                int iE02 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                DealerScreensKt.ShowActionRow(this.$listeners, this.$enabled, this.$onSelect, this.$onImpression, composer, iE02);
                break;
        }
        return Unit.INSTANCE;
    }
}
