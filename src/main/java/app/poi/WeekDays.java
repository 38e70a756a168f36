package app.poi;

import app.screens2.ScreenTitles;
import enums.b_2;
import java.time.DayOfWeek;

public abstract class WeekDays {
    /**
     * All DayOfWeek constants as an entries list, built once.
     */
    public static final b_2 DAYS = ScreenTitles.enumEntries(DayOfWeek.values());
}
