package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * User preferences
 *
 * @property unitId User unit
 * @property theme User theme
 * @property automaticWakeUp User wakeUp settings
 */
data class UserPreferencesDto(
    /* User unit */
    @Json(name = "unitId")
    val unitId: String,
    /* User theme */
    @Json(name = "theme")
    val theme: String? = null,
    /* User wakeUp settings */
    @Json(name = "automaticWakeUp")
    val automaticWakeUp: Boolean? = null,
)
