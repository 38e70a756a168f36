/*
 * Binds three Strings, a Function0 and two ints so that a later call with a Composer renders
 * either ServiceComposables.showTitleAndSubtitle (id 0) or ComposeScreens.TitledSection (any other
 * id). Both targets take the same argument shape.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui10.ComposeScreens;
import app.ui9.ServiceComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextInvoker implements Function2 {
    public final int $r8$classId;
    public final String f$0;
    public final String f$1;
    public final String f$2;
    public final Function0 f$3;
    public final int f$4;
    public final int f$5;

    /**
     * The constructor takes the ints first and the selector third, but stores them last. i becomes
     * the change flags f$4 and gets bit 0 set at call time, while i2 passes through as f$5.
     */
    public TextInvoker(int i, int i2, int i3, String str, String str2, String str3, Function0 function0) {
        this.$r8$classId = i3;
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = str3;
        this.f$3 = function0;
        this.f$4 = i;
        this.f$5 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                ServiceComposables.showTitleAndSubtitle(this.f$0, this.f$1, this.f$2, this.f$3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1), this.f$5);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                ComposeScreens.TitledSection(this.f$0, this.f$1, this.f$2, this.f$3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1), this.f$5);
                return Unit.INSTANCE;
        }
    }
}
