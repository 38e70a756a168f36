/*
 * Produces a ButtonClickEvent whose label is a string looked up through the view model's
 * stringResources, and $r8$classId chooses which of six resource ids is read.
 */
package app.heating;

import analytics2.ButtonClickEvent;
import app.polling.AndroidResources;

import kotlin.jvm.functions.Function0;

public final class LabelSupplier implements Function0 {
    public final int $r8$classId;
    public final HeatingViewModel f$0;

    public LabelSupplier(HeatingViewModel heatingViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = heatingViewModel;
    }

    /**
     * Each call does a fresh string lookup and returns a new event, and any id outside 0 to 4
     * falls to the default branch.
     */
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // stringResources is cast to AndroidResources, so it must hold that type or the
                // call throws ClassCastException.
                return new ButtonClickEvent(((AndroidResources) this.f$0.stringResources).getString(2131886249));
            case 1:
                return new ButtonClickEvent(((AndroidResources) this.f$0.stringResources).getString(2131886252));
            case 2:
                return new ButtonClickEvent(((AndroidResources) this.f$0.stringResources).getString(2131886345));
            case 3:
                return new ButtonClickEvent(((AndroidResources) this.f$0.stringResources).getString(2131886131));
            case 4:
                return new ButtonClickEvent(((AndroidResources) this.f$0.stringResources).getString(2131886231));
            default:
                return new ButtonClickEvent(((AndroidResources) this.f$0.stringResources).getString(2131886232));
        }
    }
}
