/*
 * One timer belonging to the profile given by profileId; type and days are strings.
 */
package app.charging8

import java.time.LocalTime

data class QuadaRiaTimerEntity(

	val id: Long,

	val profileId: Long,

	val enabled: Boolean,

	val time: LocalTime,

	val type: String,

	val days: String
)
