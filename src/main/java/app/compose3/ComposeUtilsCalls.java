package app.compose3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** ComposeUtils' composables in their compiled form, for the forms of ComposeUtils that take the composer itself. */
public final class ComposeUtilsCalls {
    private ComposeUtilsCalls() {
    }

    public static Function0<Unit> rememberBackCallback(Composer composer) {
        return ComposeUtils.rememberBackCallback(composer, 0);
    }
}
