package app.viewmodel6;

import java.time.DayOfWeek;
import java.time.Month;

/**
 * Shared lists of all week days and all months, built once when the class loads.
 */
public abstract class CalendarConstants {
    public static final fu.b_2 days = app.screens2.C_2.b(DayOfWeek.values());
    public static final fu.b_2 months = app.screens2.C_2.b(Month.values());
}
