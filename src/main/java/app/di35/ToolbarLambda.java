/*
 * Composable body that calls SupportScreens.SdkFlowContent with the captured ZensaniaSdk, two
 * lambdas and stored changed flags; both variants make the same call.
 */
package app.di35;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.ui9.ZensaniaSdk;
import app.ui9.SupportScreens;

public final class ToolbarLambda implements Function2 {

    /**
     * Flags captured at construction and reused on every invoke.
     */
    public final int changed;
    public final Function0 content;
    public final Function0 header;
    public final int variant;
    public final ZensaniaSdk state;

    public ToolbarLambda(ZensaniaSdk zensaniaSdk, Function0 function0, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.state = zensaniaSdk;
        this.content = function0;
        this.header = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The composer's changed argument is unused; the stored flags with bit 0 forced on go
        // through updateChangedFlags instead.
        int e0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.variant) {
            case 0:
                SupportScreens.SdkFlowContent(this.state, this.content, this.header, composer, e0);
                return Unit.INSTANCE;
            // Variants other than 0 make the same call as variant 0.
            default:
                SupportScreens.SdkFlowContent(this.state, this.content, this.header, composer, e0);
                return Unit.INSTANCE;
        }
    }
}
