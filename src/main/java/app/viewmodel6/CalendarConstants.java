/*
 * Exposes every DayOfWeek and Month constant as Kotlin EnumEntries in declaration order, built
 * once when the class loads.
 */
package app.viewmodel6;

import java.time.DayOfWeek;
import java.time.Month;

public abstract class CalendarConstants {
    public static final kotlin.enums.EnumEntries<DayOfWeek> days = kotlin.enums.EnumEntriesKt.enumEntries(DayOfWeek.values());
    public static final kotlin.enums.EnumEntries<Month> months = kotlin.enums.EnumEntriesKt.enumEntries(Month.values());
}
