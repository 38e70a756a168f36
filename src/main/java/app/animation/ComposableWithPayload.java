/*
 * Wraps one of five composable calls that each take a payload object and an int alongside the
 * composer, as a Function2 of a Composer and an int. invoke unboxes the second argument, picks the
 * target by caseId and casts the stored payload to the type that target expects. The field named
 * changed is passed as a plain argument, while the field named value supplies the flags.
 */
package app.animation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.screens2.WelviViaList;
import app.screen.WelviViaItem;
import app.testdrive.ChargingItem;
import app.textfield.ListItemData;
import app.ui9.ReportScreenKt;
import app.ui9.TariffDetailsScreens;
import app.ui9.ComposeTextKt;
import app.ui10.StatusScreens;
import app.tariff3.TariffCondition;

import graphics.Color2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposableWithPayload implements Function2 {
    public final int caseId;
    public final Object composable;
    public final int changed;
    /**
     * Flags for the target call. Each branch passes value | 1 through updateChangedFlags, so for
     * example 6 becomes 7 before the update.
     */
    public final int value;

    /**
     * Both constructors fill the same fields. Only the order of the payload and the first int
     * differs, and in both the last argument is caseId.
     */
    public ComposableWithPayload(Object obj, int i, int i2, int i3) {
        this.caseId = i3;
        this.composable = obj;
        this.changed = i;
        this.value = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The payload type must match caseId: 0 expects ListItemData, 1 Color2, 2 WelviViaItem, 3
        // ChargingItem, and any other value TariffCondition. A mismatch throws ClassCastException
        // when the call is invoked, not when it is built.
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ReportScreenKt.warningItem(this.changed, (ListItemData) this.composable, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ComposeTextKt.tintedIcon(this.changed, (Color2) this.composable, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                WelviViaList.renderHistory((WelviViaItem) this.composable, this.changed, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                StatusScreens.StatusSection((ChargingItem) this.composable, this.changed, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                TariffDetailsScreens.TariffDetailItem((TariffCondition) this.composable, this.changed, composer, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }

    public ComposableWithPayload(int i, Object obj, int i2, int i3) {
        this.caseId = i3;
        this.changed = i;
        this.composable = obj;
        this.value = i2;
    }
}
