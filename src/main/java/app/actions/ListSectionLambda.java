/*
 * Captures a modifier, a list and a flags mask so the composer can rerun one of two list
 * composables with them. Invoke unboxes and ignores the changed argument it receives and passes
 * the captured flags with the lowest bit set, so a captured 2 goes in as 3.
 */
package app.actions;

import kotlin.Unit;
import app.ui9.ImageGallery;
import app.ui9.WeightRange;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Restartable composable lambda forwarding a modifier and a list.
 *
 * <p>The {@code kind} field selects the target: 0 = {@link WeightRange#showWeightRange}, otherwise {@link
 * ImageGallery#ImageStrip}.
 */
public final class ListSectionLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final List items;
    public final int flags;

    public ListSectionLambda(Modifier modifier, List items, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Only kind 0 selects the weight range; every other value, negative ones included, renders
        // the image strip with the same arguments.
        switch (kind) {
            case 0:
                WeightRange.showWeightRange(
                        modifier, items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ImageGallery.ImageStrip(
                        modifier, items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
