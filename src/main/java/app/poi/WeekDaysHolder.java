/*
 * Static list of the seven DayOfWeek values, in their declared order from Monday to Sunday.
 */
package app.poi;

import app.screens2.ScreenTitles;
import enums.EnumEntriesList;
import java.time.DayOfWeek;

public abstract class WeekDaysHolder {
    public static final EnumEntriesList<DayOfWeek> DAYS = new EnumEntriesList<>(DayOfWeek.values());
}
