/*
 * Holds the arguments for one of three composables that each take two objects, a float and flags,
 * and repeats the call when invoked with a Composer and an int. The second invoke argument is
 * unboxed but not used. caseId selects the target: 0 ReportScreenKt.warningCategory, 1
 * SettingsSectionsKt.LabeledText, and any other value TariffDetailsScreens.TariffConditionsGroup.
 */
package app.animation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.textfield.ListItemData;
import app.tariff3.TariffConditionGroup;
import app.ui9.ReportScreenKt;
import app.ui9.TariffDetailsScreens;
import app.batterycharging.SettingsSectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class MultiArgComposableCall implements Function2 {
    /**
     * $changed and $changed1 swap roles depending on the case. Case 0 and the default take the
     * flags from $changed1 | 1 and pass $changed as an ordinary argument. Case 1 takes the flags
     * from $changed | 1 and passes $changed1 after the composer.
     */
    public final int $changed;
    public final int $changed1;
    public final int caseId;
    public final Object first;
    public final Object second;
    public final float third;

    public MultiArgComposableCall(Object obj, int i, Object obj2, float f, int i2, int i3) {
        this.caseId = i3;
        this.first = obj;
        this.$changed = i;
        this.second = obj2;
        this.third = f;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
                List list = (List) this.second;
                float f = this.third;
                ReportScreenKt.warningCategory((ListItemData) this.first, this.$changed, list, f, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                String str = (String) this.second;
                float f2 = this.third;
                SettingsSectionsKt.LabeledText((String) this.first, str, f2, composer, updateChangedFlags2, this.$changed1);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
                String str2 = (String) this.second;
                float f3 = this.third;
                TariffDetailsScreens.TariffConditionsGroup((TariffConditionGroup) this.first, this.$changed, str2, f3, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds case 1. Its first int goes into $changed, which case 1 turns into the flags,
     * and its second into $changed1, which case 1 passes last.
     */
    public MultiArgComposableCall(String str, String str2, float f, int i, int i2) {
        this.caseId = 1;
        this.first = str;
        this.second = str2;
        this.third = f;
        this.$changed = i;
        this.$changed1 = i2;
    }
}
