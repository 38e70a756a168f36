package app.ui.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The steps of an inlined Layout (Box, Column, Row) for hand-written composer code, which may not
 * reach the layout node internals or call the measure-policy composables itself: the node
 * factory and setters, the remembered setter updates, the modifier materializer and the measure
 * policies, with the Composer passed explicitly.
 */
public final class LayoutNodes {

    private LayoutNodes() {
    }

    public static Function0 constructor() {
        return ComposeUiNode.Companion.getConstructor();
    }

    public static Function2 setMeasurePolicy() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2 setLocals() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2 setKeyHash() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    // Applies value to the current node through setter when the node is new or the remembered
    // value differs.
    public static void set(Object value, Function2 setter, Composer composer) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    // The materializer of a layout's modifier: invoked with (updater, composer, changed), it
    // materializes the modifier in the composer and sets it and the key hash on the node.
    public static Function3 materializerOf(final Modifier modifier) {
        return (updater, composerArg, changed) -> {
            Composer composer = (Composer) composerArg;
            int keyHash = composer.getCompoundKeyHash();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReplaceableGroup(509942095);
            set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            composer.endReplaceableGroup();
            return Unit.INSTANCE;
        };
    }

    // The first argument that the materializer takes; the materializer of materializerOf works on
    // the composer itself.
    public static Object updater(Composer composer) {
        return composer;
    }

    public static MeasurePolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }

    public static MeasurePolicy row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }

    public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    // The receivers that Box, Column and Row hand their content.
    public static BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }

    public static ColumnScope columnScope() {
        return ColumnScopeInstance.INSTANCE;
    }

    public static RowScope rowScope() {
        return RowScopeInstance.INSTANCE;
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
