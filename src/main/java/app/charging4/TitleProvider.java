/*
 * Lazily builds a button-click analytics event labelled with the resource entry name of a string
 * from the schedule view model: caseIndex 0 uses addStep, and any other value uses deleteSchedule.
 */
package app.charging4;

import analytics2.ButtonClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;
import app.R;

public final class TitleProvider implements Function0 {
    public final int caseIndex;
    /**
     * Despite its name, this field holds the view model; the strings are in that view model's own
     * resources field.
     */
    public final ScheduleViewModel resources;

    public TitleProvider(ScheduleViewModel scheduleViewModel, int i) {
        this.caseIndex = i;
        this.resources = scheduleViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return new ButtonClickEvent(((AndroidResources) this.resources.resources).getResourceEntryName2(R.string.addStep));
            default:
                return new ButtonClickEvent(((AndroidResources) this.resources.resources).getResourceEntryName2(R.string.deleteSchedule));
        }
    }
}
