/*
 * Builds the CtaClickEvent for one of three contact actions of a VehicleDetailViewModel. The int
 * given at construction picks the branch, and invoke() pairs a resource entry name read from the
 * owner's resources with a fixed system target string.
 */
package app.booking2;

import analytics2.CtaClickEvent;
import kotlin.jvm.functions.Function0;
import app.polling.AndroidResources;

public final class ActionFactory implements Function0 {
    // Selects which contact action invoke() builds
    public final int $switch_field;
    public final VehicleDetailViewModel owner;

    public ActionFactory(VehicleDetailViewModel vehicleDetailViewModel, int i) {
        this.$switch_field = i;
        this.owner = vehicleDetailViewModel;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // 0 yields the email target and 1 the phone target. Every other value, including negative
        // ones, falls to the calendar target, and each call builds a new event.
        switch (this.$switch_field) {
            case 0:
                // The owner's resources field is cast to AndroidResources, so any other
                // StringResource implementation would throw ClassCastException here.
                return new CtaClickEvent(((AndroidResources) this.owner.resources).getResourceEntryName2(2131889553), "system://email_app");
            case 1:
                return new CtaClickEvent(((AndroidResources) this.owner.resources).getResourceEntryName2(2131889564), "system://phone_app");
            default:
                return new CtaClickEvent(((AndroidResources) this.owner.resources).getResourceEntryName2(2131889484), "system://calendar_app");
        }
    }
}
