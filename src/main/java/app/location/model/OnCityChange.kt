/*
 * Location event carrying a new city text, compared by value.
 */
package app.location.model

data class OnCityChange(val text: String) : LocationEvent
