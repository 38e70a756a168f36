/*
 * Wraps the seven DayOfWeek constants, Monday first as values() returns them, in one shared list.
 */
package app.climate3;

import enums.EnumEntriesList;

import java.time.DayOfWeek;

import app.screens2.ScreenTitles;

public abstract class DayOfWeekChoices {
   public static final EnumEntriesList DAYS_COPY = ScreenTitles.enumEntries(DayOfWeek.values());
}
