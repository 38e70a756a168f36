/*
 * Location event carrying a new site description text, compared by value.
 */
package app.location.model

data class OnSiteDescriptionChange(val text: String) : LocationEvent
