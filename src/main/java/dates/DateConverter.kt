package dates

import java.time.LocalDate

/** The stored text of a date column (ISO-8601, null stays null), as the Java DAO tasks bind it. */
object DateConverter {
    @JvmStatic
    fun toDateString(date: LocalDate?): String? = converters.DateConverter().dateToString(date)
}
