/*
 * Builds a toggle click analytics event on demand: invoke uses $r8$classId to pick one of three
 * resource ids, asks the settings view model's string resources (cast to AndroidResources) for
 * that id's entry name, and pairs the name with the boolean captured at construction.
 */
package app.charging.ui2;

import analytics2.ToggleClickEvent;
import kotlin.jvm.functions.Function0;
import app.polling.AndroidResources;

public final class BooleanResourceProvider implements Function0<Object> {
    public final int $r8$classId;
    public final SettingsViewModel this$0;
    public final boolean value;

    public BooleanResourceProvider(SettingsViewModel settingsViewModel, boolean z, int i) {
        this.$r8$classId = i;
        this.this$0 = settingsViewModel;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return new ToggleClickEvent(((AndroidResources) this.this$0.stringResources).getResourceEntryName2(2131889031), this.value);
            case 1:
                return new ToggleClickEvent(((AndroidResources) this.this$0.stringResources).getResourceEntryName2(2131889027), this.value);
            // Any selector other than 0 or 1 lands here, so the third id is the fallback.
            default:
                return new ToggleClickEvent(((AndroidResources) this.this$0.stringResources).getResourceEntryName2(2131889029), this.value);
        }
    }
}
