/*
 * Supplies an analytics event on demand for a ChargingPointsViewModel: mode 0 builds a
 * ButtonClickEvent and any other mode a CtaClickEvent tagged "Directions", each labeled with the
 * resource entry name of a fixed string.
 */
package app.poi;

import analytics2.ButtonClickEvent;
import analytics2.CtaClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;

public final class TabProvider implements Function0 {
    public final int $switching_field;
    public final ChargingPointsViewModel this$0;

    public TabProvider(ChargingPointsViewModel chargingPointsViewModel, int i) {
        this.$switching_field = i;
        this.this$0 = chargingPointsViewModel;
    }

    @Override
    public final Object invoke() {
        // The numbers are string resource ids.
        switch (this.$switching_field) {
            case 0:
                // stringProvider is cast to AndroidResources, so a provider of another type throws
                // ClassCastException; every invoke builds a new event object.
                return new ButtonClickEvent(((AndroidResources) this.this$0.stringProvider).getResourceEntryName2(2131887376));
            default:
                return new CtaClickEvent(((AndroidResources) this.this$0.stringProvider).getResourceEntryName2(2131887324), "Directions");
        }
    }
}
