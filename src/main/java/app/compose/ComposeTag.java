/*
 * Function2 that replays one of seven two-string composables, picked by kind, with the stored name
 * and tag as its first two arguments. invoke casts its first argument to Composer, checks that the
 * second is non-null, and passes flags with bit 0 set through updateChangedFlags. No separate
 * changed mask is kept.
 */
package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.billing.session.QuadaRiaScreens;
import app.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.ui2.ServiceDetailsKt;
import app.ui9.ChargerComposables;
import app.ui9.TariffContentKt;
import app.ui9.VehicleProfileContent;
import app.ui9.PrivorioScreens;

public final class ComposeTag implements Function2 {
    public final int kind;
    public final String name;
    public final String tag;
    /**
     * Changed bits from the enclosing call, reused on every invoke.
     */
    public final int flags;

    /**
     * Argument order is name, tag, flags, kind; kinds 0 to 5 map to fixed composables and any
     * other value to TariffDescription.
     */
    public ComposeTag(String name, String tag, int flags, int kind) {
        this.kind = kind;
        this.name = name;
        this.tag = tag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // A non-Integer second argument throws ClassCastException here, before any case runs.
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0: {
                // getClass() here and intValue() in the other cases only throw
                // NullPointerException on a null num; the value itself is never used.
                num.getClass();
                // E.g. flags 0 becomes 1 before updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                QuadaRiaScreens.showHeaderText(this.name, this.tag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ServiceDetailsKt.LabeledText(this.name, this.tag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                num.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChargerComposables.LabelValueText(this.name, this.tag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                num.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PrivorioScreens.LabelValueRow(this.name, this.tag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                num.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PrivorioScreens.WeightedLabelValue(this.name, this.tag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                num.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VehicleProfileContent.showVehicleProfile(this.name, this.tag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Reached for kind 6 or any other value outside 0 to 5.
            default: {
                num.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TariffContentKt.TariffDescription(this.name, this.tag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
