package converters

import androidx.room.TypeConverter
import java.time.LocalDate

/**
 * Room type converter for dates, stored as ISO-8601 text ("2024-05-31"); null stays null.
 */
class DateConverter {
    @TypeConverter
    fun toLocalDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it) }

    @TypeConverter
    fun dateToString(date: LocalDate?): String? = date?.toString()
}
