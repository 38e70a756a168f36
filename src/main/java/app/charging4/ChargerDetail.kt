/*
 * Pairs a charger's poiId with its icon value, taken from session details.
 */
package app.charging4

data class ChargerDetail(
    val poiId: String,
    val icon: Int
)
