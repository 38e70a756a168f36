/*
 * Each invoke builds an analytics event whose label text is read from the owner's string
 * resources, with the case picked by kind. Kinds 0 to 3 yield a ButtonClickEvent, kind 4 a
 * ToggleClickEvent with true, and any other kind a ToggleClickEvent with false.
 */
package app.vehicle;

import analytics2.ButtonClickEvent;
import analytics2.ToggleClickEvent;
import kotlin.jvm.functions.Function0;
import app.polling.AndroidResources;

public final class VehicleMessageFactory implements Function0 {
    public final int kind;
    public final DeviceSecurityViewModel owner;

    public VehicleMessageFactory(DeviceSecurityViewModel deviceSecurityViewModel, int i) {
        this.kind = i;
        this.owner = deviceSecurityViewModel;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every branch casts stringResources to AndroidResources, so any other
                // implementation throws ClassCastException.
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResources).getText(2131890151));
            case 1:
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResources).getText(2131890155));
            case 2:
                // Kinds 2 and 3 read the same id, so they produce events with equal text.
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResources).getText(2131886804));
            case 3:
                return new ButtonClickEvent(((AndroidResources) this.owner.stringResources).getText(2131886804));
            case 4:
                return new ToggleClickEvent(((AndroidResources) this.owner.stringResources).getText(2131890164), true);
            // Negative kinds and any value above 4 also land here.
            default:
                return new ToggleClickEvent(((AndroidResources) this.owner.stringResources).getText(2131890169), false);
        }
    }
}
