/*
 * Builds the same seven DayOfWeek constants as DayOfWeekChoices into a list once, at class load.
 */
package app.climate3;

import enums.EnumEntriesList;

import java.time.DayOfWeek;

import app.screens2.ScreenTitles;

public abstract class DayOfWeekOptions {
   public static final EnumEntriesList DAYS = ScreenTitles.enumEntries(DayOfWeek.values());
}
