/*
 * Pairs a roadside assistance string with the info line's contact details.
 */
package app.dealer.info

data class CallServicesData(
    val roadsideAssistance: String,
    val infoLine: InfoLine
)
