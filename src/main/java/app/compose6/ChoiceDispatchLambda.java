/*
 * Stores a MapFeature, a flags value and a selector, and as a Compose (composer, int) function
 * renders FeaturePlaceholder for selector 0 and FeatureTabBar for any other selector.
 */
package app.compose6;

import app.maps.MapFeature;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

// Invokes one of two feature composables, chosen by the selector
public final class ChoiceDispatchLambda implements Function2 {

    public final int selector;

    public final MapFeature source;

    public final int argument;

    /**
     * Parameter order differs from field order: the second constructor argument is the flags value
     * and the third is the selector.
     */
    public ChoiceDispatchLambda(MapFeature featurePlacement, int i, int i2) {
        this.selector = i2;
        this.source = featurePlacement;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int changedFlags;
        switch (this.selector) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is always set before the flags go through updateChangedFlags; for
                // an argument of 6 the input becomes 7.
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.argument | 1);
                MapsSectionKt.FeaturePlaceholder(this.source, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.argument | 1);
                MapsSectionKt.FeatureTabBar(this.source, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
