/*
 * Info line contacts: phone, email, a nonstop flag and working-hour ranges.
 */
package app.dealer.info

data class InfoLine(
    val phone: String,
    val email: String,
    val isNonstop: Boolean,
    val workingHours: List<WorkingHours>
)
