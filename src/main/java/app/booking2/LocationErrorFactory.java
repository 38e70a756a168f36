/*
 * Builds one of three analytics events for a ServiceBookingViewModel. The int given at
 * construction picks the branch, and each branch reads a resource entry name from the owner's
 * stringResources, cast to AndroidResources.
 */
package app.booking2;

import analytics2.ButtonClickEvent;
import analytics2.CtaClickEvent;
import kotlin.jvm.functions.Function0;
import app.polling.AndroidResources;

public final class LocationErrorFactory implements Function0 {
    // Selects which action invoke() builds
    public final int $switch_field;
    public final ServiceBookingViewModel owner;

    public LocationErrorFactory(ServiceBookingViewModel serviceBookingViewModel, int i) {
        this.$switch_field = i;
        this.owner = serviceBookingViewModel;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // 0 gives a ButtonClickEvent and 1 a CtaClickEvent with the location settings target.
        // Every other value gives a ButtonClickEvent with a different resource. A new event is
        // built on each call.
        switch (this.$switch_field) {
            case 0:
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResources).getResourceEntryName2(2131886786));
            case 1:
                return new CtaClickEvent(((AndroidResources) this.owner.stringResources).getResourceEntryName2(2131889586), "system://location_settings");
            default:
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResources).getResourceEntryName2(2131886778));
        }
    }
}
