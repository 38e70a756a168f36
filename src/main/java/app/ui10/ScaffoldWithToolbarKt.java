package app.ui10;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Java entry of {@link ScaffoldWithToolbarKtKt#ScaffoldWithToolbar} (the file ScaffoldWithToolbarKt.kt) under the
 * name the compiled screens call it by; every argument is passed, so no defaults and the change flags as unknown.
 */
public final class ScaffoldWithToolbarKt {
    private ScaffoldWithToolbarKt() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void TopBar(Modifier modifier, String title, boolean showClose, String subtitle, boolean disableScroll,
            boolean adaptiveTopPadding, Object content, Object body, Object footer, Arrangement.Vertical arrangement,
            Alignment.Horizontal alignment, Function0<Unit> onClose, Composer composer, int changed, int changed1, int defaults) {
        ScaffoldWithToolbarKtKt.ScaffoldWithToolbar(modifier, title, showClose, subtitle, disableScroll, adaptiveTopPadding,
                (kotlin.jvm.functions.Function3) content, (kotlin.jvm.functions.Function3) body, (kotlin.jvm.functions.Function3) footer,
                arrangement, alignment, onClose, composer, changed & 1, 0, 0);
    }
}
