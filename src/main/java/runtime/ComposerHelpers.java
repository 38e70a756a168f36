package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Composer steps of a hand-built layout. */
public final class ComposerHelpers {

    /** Reports a composer whose applier can't take layout nodes. */
    public static void invalidApplier() {
        NodeUpdates.invalidApplier();
    }

    /** Sets a property of the current node when inserting or when its value changed (Updater.set). */
    @SuppressWarnings("rawtypes")
    public static void setNodeProperty(Object value, Function2 setter, Composer composer) {
        NodeUpdates.update(value, setter, composer);
    }

    /**
     * The changed flags that a restart lambda passes when it calls its composable again
     * (RecomposeScopeImpl's updateChangedFlags, which Kotlin sources can't reach).
     */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    private ComposerHelpers() {
    }
}
