/*
 * Location event carrying a new country text, compared by value.
 */
package app.location.model

data class OnCountryChange(val text: String) : LocationEvent
