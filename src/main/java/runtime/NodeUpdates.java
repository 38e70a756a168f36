package runtime;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import java.util.Objects;
import kotlin.jvm.functions.Function2;

/** Node updates of a hand-built layout, as Compose's Updater does them. */
public final class NodeUpdates {

    /** Reports a composer whose applier can't take layout nodes. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /**
     * Updater.set: applies the setter to the current node when inserting or when the value differs
     * from the one remembered.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void update(Object value, Function2 setter, Composer composer) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    private NodeUpdates() {
    }
}
