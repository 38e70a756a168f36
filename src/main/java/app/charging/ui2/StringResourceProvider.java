/*
 * Builds a button click analytics event on demand. The event is named by the entry name of one of
 * three resource ids, looked up through the settings view model's string resources cast to
 * AndroidResources. $r8$classId picks the id, and any value other than 0 or 1 takes the last one.
 */
package app.charging.ui2;

import analytics2.ButtonClickEvent;
import kotlin.jvm.functions.Function0;
import app.polling.AndroidResources;

public final class StringResourceProvider implements Function0 {
    public final int $r8$classId;
    public final SettingsViewModel f$0;

    public StringResourceProvider(SettingsViewModel settingsViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Unlike BooleanResourceProvider, no boolean is captured, so the event carries
                // only the name.
                SettingsViewModel settingsViewModel = this.f$0;
                return new ButtonClickEvent(((AndroidResources) settingsViewModel.stringResources).getResourceEntryName2(2131886792));
            case 1:
                SettingsViewModel settingsViewModel2 = this.f$0;
                return new ButtonClickEvent(((AndroidResources) settingsViewModel2.stringResources).getResourceEntryName2(2131889024));
            default:
                SettingsViewModel settingsViewModel3 = this.f$0;
                return new ButtonClickEvent(((AndroidResources) settingsViewModel3.stringResources).getResourceEntryName2(2131886780));
        }
    }
}
