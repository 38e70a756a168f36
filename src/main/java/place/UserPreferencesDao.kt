/*
 * Room DAO for the user_preferences table, with an upsert by primary key, a clear, and a query
 * that emits the first row or null. It also holds converters that read stored enum names back into
 * theme and units values.
 */
package place

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverter
import app.measure.UnitsType
import app.settings6.ThemeType
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserPreferencesDao {
    /**
     * On a key clash, REPLACE removes the existing row and inserts the new one, so reusing one id
     * keeps a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(user: UserPreferencesEntity)

    @Query("DELETE FROM user_preferences")
    abstract suspend fun deleteAll()

    /**
     * Room reruns this query and emits again whenever the table changes. With several rows, LIMIT
     * 1 returns whichever row comes first.
     */
    @Query("SELECT * FROM user_preferences LIMIT 1")
    abstract fun observeUserPreferences(): Flow<UserPreferencesEntity?>

    /**
     * The stored text must match the enum name exactly. For example, "Light" gives
     * ThemeType.Light, while "light" or any other text throws.
     */
    @TypeConverter
    fun toThemeType(themeType: String) = when (themeType) {
        ThemeType.Automatic.name -> ThemeType.Automatic
        ThemeType.Light.name -> ThemeType.Light
        ThemeType.Dark.name -> ThemeType.Dark
        else -> throw IllegalArgumentException(
            "Can't convert value to enum, unknown value: $themeType")
    }

    /**
     * Same rule for units: "ImperialUs" gives UnitsType.ImperialUs, and anything else throws.
     */
    @TypeConverter
    fun toUnitsType(unitsType: String) = when (unitsType) {
        UnitsType.Metric.name -> UnitsType.Metric
        UnitsType.ImperialUk.name -> UnitsType.ImperialUk
        UnitsType.ImperialUs.name -> UnitsType.ImperialUs
        else -> throw IllegalArgumentException(
            "Can't convert value to enum, unknown value: $unitsType")
    }
}
