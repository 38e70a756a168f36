/*
 * Room row for user_preferences holding theme, units and a nullable automatic wake-up flag. The
 * insert path always sets its id to 1.
 */
package place

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.measure.UnitsType
import app.settings6.ThemeType

@Entity(tableName = "user_preferences")
data class UserPreferencesEntity(
    @PrimaryKey val id: Long,
    val themeType: ThemeType,
    val unitsType: UnitsType,
    val automaticWakeUp: Boolean?,
)
