/*
 * Describes one overview row: title, id, subtitle, optional primary and secondary values, a flag
 * for the final row, and its charging type.
 */
package app.chargehistory

import app.screens2.ConstraintUtils

data class StaticsItem(val itemTitle: String,
                       val id: String,
                       val subtitle: String,
                       val primaryValue: String?,
                       val secondaryValue: String?,
                       val isLast: Boolean,
                       val chargingType: EventData) : ConstraintUtils()
