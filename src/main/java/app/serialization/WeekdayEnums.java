/*
 * Builds an entries list of the seven DayOfWeek values once, when the class initializes.
 */
package app.serialization;

import app.screens2.ScreenTitles;
import enums.EnumEntriesList;
import java.time.DayOfWeek;

public abstract class WeekdayEnums {


    public static final EnumEntriesList entries = ScreenTitles.enumEntries(DayOfWeek.values());

}
