/*
 * Composable body that calls SupportScreens.SessionContent with the captured state, content,
 * header and footer lambdas and stored changed flags; both variants make the same call.
 */
package app.di35;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.screenflow.State;
import app.ui9.SupportScreens;

public final class ContentLambda implements Function2 {

    /**
     * Flags captured when the lambda was built, reused on each invoke.
     */
    public final int changed;
    public final Function0 content;
    public final Function0 footer;
    public final Function0 header;
    public final int variant;
    public final State modifier;

    public ContentLambda(State state, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.variant = i2;
        this.modifier = state;
        this.content = function0;
        this.header = function02;
        this.footer = function03;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the stored flags before updateChangedFlags adjusts them for the
        // call.
        int e0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.header;
        Function0 function02 = this.footer;
        switch (this.variant) {
            case 0:
                SupportScreens.SessionContent(this.modifier, this.content, function0, function02, composer, e0);
                return Unit.INSTANCE;
            // Any variant other than 0 reaches the same call as variant 0.
            default:
                SupportScreens.SessionContent(this.modifier, this.content, function0, function02, composer, e0);
                return Unit.INSTANCE;
        }
    }
}
