/*
 * Produces text or analytics events for an AppointmentViewModel, picked by the int given at
 * construction. Case 0 returns a formatted string. The other cases return either a CtaClickEvent
 * carrying a target string or a ButtonClickEvent. Every branch reads from the owner's
 * stringResolver cast to AndroidResources, so the owner must hold that implementation or a
 * ClassCastException follows.
 */
package app.booking2;

import analytics2.ButtonClickEvent;
import analytics2.CtaClickEvent;
import kotlin.jvm.functions.Function0;
import app.polling.AndroidResources;

public final class ServiceActionFactory implements Function0 {
    // Selects which text or action invoke() builds
    public final int $switch_field;
    public final AppointmentViewModel owner;

    public ServiceActionFactory(AppointmentViewModel appointmentViewModel, int i) {
        this.$switch_field = i;
        this.owner = appointmentViewModel;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // Callers must cast the result according to the case. 0 is a String; 1, 3, 5 and 7 are
        // CtaClickEvents; 2, 4, 6, 8, 9, 10 and any other value give ButtonClickEvents. Each call
        // builds a new object.
        switch (this.$switch_field) {
            case 0:
                // getString receives an empty argument array, so the string is returned without
                // format values.
                return ((AndroidResources) this.owner.stringResolver).getString(2131886431, new Object[0]);
            case 1:
                return new CtaClickEvent(((AndroidResources) this.owner.stringResolver).getResourceEntryName2(2131886455), "carapp://app/settings/subscriptions");
            case 2:
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResolver).getResourceEntryName2(2131886460));
            case 3:
                // Cases 3, 5 and 7 share one resource entry and differ only in their web target.
                // Cases 4, 6, 8 and 9 use that same entry as a ButtonClickEvent with no target.
                return new CtaClickEvent(((AndroidResources) this.owner.stringResolver).getResourceEntryName2(2131889500), "https://www.brand-nl.example/werkplaatsafspraak#/");
            case 4:
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResolver).getResourceEntryName2(2131889500));
            case 5:
                return new CtaClickEvent(((AndroidResources) this.owner.stringResolver).getResourceEntryName2(2131889500), "https://web-pages-cz.brand-cz.example/servis/objednavka-servisu");
            case 6:
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResolver).getResourceEntryName2(2131889500));
            case 7:
                return new CtaClickEvent(((AndroidResources) this.owner.stringResolver).getResourceEntryName2(2131889500), "https://rdv-atelier.brand-fr.example");
            case 8:
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResolver).getResourceEntryName2(2131889500));
            case 9:
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResolver).getResourceEntryName2(2131889500));
            case 10:
                // Case 10 and the default each use their own resource entry.
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResolver).getResourceEntryName2(2131889535));
            default:
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResolver).getResourceEntryName2(2131889532));
        }
    }
}
