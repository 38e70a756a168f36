/*
 * Composable body that fills the available size with ErrorScreens' waiting top bar, passing true
 * and a remembered LazyProvider(25) callback. It skips the group when the changed flags report no
 * change and the composer is skipping.
 */
package app.ui.layout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.charging2.LazyProvider;
import app.ui10.ErrorScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FillWidthContent implements Function2 {

    public static final FillWidthContent INSTANCE = new FillWidthContent();

    public FillWidthContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Object value;
        Function0 function0;

        composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer impl = composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);

        Composer impl2 = composer;
        // The replace group gives the remembered value a stable slot. On first composition the
        // slot is empty, so a LazyProvider is created and stored; later recompositions reuse that
        // same instance, so the callback stays equal.
        impl2.startReplaceGroup(-860387542);
        value = impl2.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = new LazyProvider(25);
            impl2.updateRememberedValue(value);
        }

        // A cast is needed because rememberedValue returns Object.
        function0 = (Function0) value;
        impl2.endReplaceGroup();

        ErrorScreens.showWaitingTopBar(fill, true, function0, impl2, 438);

        return Unit.INSTANCE;
    }
}
