package app.compose6;

import app.maps.MapFeature;
import mu.p_2;
import u0.e_2;
import u0.o_2;
import Xt.D_2;

// Invokes one of two feature composables, chosen by the selector
public final class ChoiceDispatchLambda implements p_2 {

    public final int selector;

    public final MapFeature source;

    public final int argument;

    public ChoiceDispatchLambda(MapFeature featurePlacement, int i, int i2) {
        this.selector = i2;
        this.source = featurePlacement;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer;
        int changedFlags;
        // Selector 0 draws the placeholder; every other value draws the tab bar.
        switch (this.selector) {
            case 0:
                composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // The low bit is set on the argument before e_2.e0, as in the other dispatch
                // lambdas.
                changedFlags = e_2.e0(this.argument | 1);
                MapsSectionKt.FeaturePlaceholder(this.source, composer, changedFlags);
                return D_2.a;
            default:
                composer = (o_2) obj;
                ((Integer) obj2).intValue();
                changedFlags = e_2.e0(this.argument | 1);
                MapsSectionKt.FeatureTabBar(this.source, composer, changedFlags);
                return D_2.a;
        }
    }
}
