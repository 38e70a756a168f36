/*
 * Location event carrying a new zip code text, compared by value.
 */
package app.location.model

data class OnZipCodeChange(val text: String) : LocationEvent
