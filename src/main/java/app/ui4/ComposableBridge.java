/*
 * Replays TermsScreens.termsScreenContent whenever it is invoked with a Composer. It passes a
 * stored GradientSpec, ten Function0 callbacks, one Function1 and two change-flag words. Both
 * branches of invoke make the identical call, so the stored class id does not change what is
 * drawn. The second argument to invoke is ignored.
 */
package app.ui4;

import app.account.GradientSpec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui10.TermsScreens;

public final class ComposableBridge implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ Function0 f$1;
    /**
     * The field suffixes do not follow constructor order: f$10 holds the last Function0 parameter,
     * f$2 holds the only Function1 and f$12 holds the GradientSpec.
     */
    public final /* synthetic */ Function0 f$10;
    public final /* synthetic */ Function1 f$2;
    public final /* synthetic */ Function0 f$3;
    public final /* synthetic */ Function0 f$4;
    public final /* synthetic */ Function0 f$5;
    public final /* synthetic */ Function0 f$6;
    public final /* synthetic */ Function0 f$7;
    public final /* synthetic */ Function0 f$8;
    public final /* synthetic */ Function0 f$9;
    public final /* synthetic */ GradientSpec f$12;
    public final /* synthetic */ int f$13;
    public final /* synthetic */ int f$14;

    /**
     * Stores each argument in one field. invoke later passes them to termsScreenContent in this
     * same parameter order, so a new parameter has to go at matching positions in both places.
     */
    public /* synthetic */ ComposableBridge(GradientSpec gradientSpec, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function1 function1, Function0 function07, Function0 function08, Function0 function09, Function0 function010, int changed, int changed1, int classId) {
        this.$r8$classId = classId;
        this.f$12 = gradientSpec;
        this.f$0 = function0;
        this.f$1 = function02;
        this.f$3 = function03;
        this.f$4 = function04;
        this.f$5 = function05;
        this.f$6 = function06;
        this.f$2 = function1;
        this.f$7 = function07;
        this.f$8 = function08;
        this.f$9 = function09;
        this.f$10 = function010;
        this.f$13 = changed;
        this.f$14 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue2;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Sets bit 0 of the first flag word before updateChangedFlags, so a stored value
                // of 4 becomes 5. The second word goes through updateChangedFlags without that
                // bit.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$13 | 1);
                intValue2 = RecomposeScopeImplKt.updateChangedFlags(this.f$14);
                TermsScreens.termsScreenContent(this.f$12, this.f$0, this.f$1, this.f$3, this.f$4, this.f$5, this.f$6, this.f$2, this.f$7, this.f$8, this.f$9, this.f$10, composer, updateChangedFlags, intValue2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.f$13 | 1);
                intValue2 = RecomposeScopeImplKt.updateChangedFlags(this.f$14);
                // Makes the same call as case 0; the only difference is that the last callback is
                // read into a local first.
                Function0 function02 = this.f$10;
                TermsScreens.termsScreenContent(this.f$12, this.f$0, this.f$1, this.f$3, this.f$4, this.f$5, this.f$6, this.f$2, this.f$7, this.f$8, this.f$9, function02, composer2, updateChangedFlags2, intValue2);
                return Unit.INSTANCE;
        }
    }
}
