package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * One class serves two composables: id 0 restarts EmailLink, any other id restarts PhoneLink.
 */
public final class ScreenContentLambda implements Function2 {
    public final int id;
    public final String text;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    /**
     * Constructor parameter order differs from field order; changed is i, defaults is i2 and the
     * selector id is i3.
     */
    public ScreenContentLambda(String str, Modifier modifier, Function2 composable, int i, int i2, int i3) {
        this.id = i3;
        this.text = str;
        this.modifier = modifier;
        this.content = composable;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 1 forces recomposition of the restarted call; defaults is passed through
                // unchanged.
                int intValue = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i = this.defaults;
                Function2 composable = (Function2) this.content;
                ComposeUtils.EmailLink(this.text, this.modifier, composable, composer, intValue, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int intValue2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i2 = this.defaults;
                Function2 composable2 = (Function2) this.content;
                ComposeUtils.PhoneLink(this.text, this.modifier, composable2, composer2, intValue2, i2);
                return Unit.INSTANCE;
        }
    }
}
