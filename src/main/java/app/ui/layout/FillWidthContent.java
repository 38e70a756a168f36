package app.ui.layout;

import androidx.compose.foundation.layout.FillElement;
import app.charging2.LazyProvider;
import app.ui10.ErrorScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import u0.n_2;
import u0.o_2;
import u0.r_2;

/**
 * Composable body that shows a waiting top bar filling the available width.
 */
public final class FillWidthContent implements Function2 {

    public static final FillWidthContent INSTANCE = new FillWidthContent();

    public FillWidthContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer;
        Object value;
        Function0 function0;

        composer = (o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            r_2 impl = (r_2) composer;
            if (impl.A()) {
                impl.P();
                return Unit.INSTANCE;
            }
        }

        FillElement fill = androidx.compose.foundation.layout.d_2.c;

        r_2 impl2 = (r_2) composer;
        // The group start and the r(false) call below must stay paired around the remembered
        // value.
        impl2.W(-860387542);
        value = impl2.K();
        // The LazyProvider is created only on first composition and reused on recompositions.
        if (value == n_2.a) {
            value = new LazyProvider(25);
            impl2.g0(value);
        }

        function0 = (Function0) value;
        impl2.r(false);

        ErrorScreens.showWaitingTopBar(438, fill, function0, impl2, true);

        return Unit.INSTANCE;
    }
}
