package app.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The steps of a Box, Column or Row that the app's hand-written composables expand inline: the
 * remembered measure policies (composable, so Kotlin code that holds the composer itself reaches
 * them here), the node updater and the start of the children's content.
 */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    /** ComposeUiNode's factory and setters (the node type is internal to Compose UI for Kotlin code). */
    @SuppressWarnings("unchecked")
    public static final Function0<Object> Constructor = (Function0<Object>) (Function0<?>) ComposeUiNode.Companion.getConstructor();
    @SuppressWarnings("unchecked")
    public static final Function2<Object, Object, Unit> SetMeasurePolicy = (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetMeasurePolicy();
    @SuppressWarnings("unchecked")
    public static final Function2<Object, Object, Unit> SetResolvedCompositionLocals = (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    @SuppressWarnings("unchecked")
    public static final Function2<Object, Object, Unit> SetModifier = (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetModifier();
    @SuppressWarnings("unchecked")
    public static final Function2<Object, Integer, Unit> SetCompositeKeyHash = (Function2<Object, Integer, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** The modifier with its composed parts resolved in this composition, as an inline Layout sets it. */
    public static Modifier materialize(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    public static MeasurePolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }

    public static MeasurePolicy row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }

    /** Updater.set: hands [value] to the node when it is inserted or the value has changed. */
    @SuppressWarnings("unchecked")
    public static <V> void set(V value, Function2<?, ? super V, Unit> setter, Composer composer) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2<Object, V, Unit>) (Function2<?, ?, ?>) setter);
        }
    }

    /** Sets the materialized modifier on the node and starts the replaceable group of its children. */
    public static void content(Modifier materialized, Composer composer, int key) {
        set(materialized, SetModifier, composer);
        composer.startReplaceableGroup(key);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
