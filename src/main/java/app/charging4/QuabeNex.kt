/*
 * Plain holder of three display strings: power, remaining time and end time.
 */
package app.charging4

data class QuabeNex(
    val power: String,
    val timeLeft: String,
    val endTime: String,
)
