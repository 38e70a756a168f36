package common;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose runtime calls that restart lambdas (the code a composable's recomposition re-enters) make.
 * The runtime publishes them for compiled code only, so Kotlin sources reach them through here.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** The change flags of a restarted call: the caller's "same" bits turned into "uncertain". */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
