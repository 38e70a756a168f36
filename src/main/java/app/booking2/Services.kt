/*
 * A list state variant that holds the service items ready for display.
 */
package app.booking2


data class Services(val data: List<ServiceItem>) : ServiceListState()
