/*
 * Holds a place's optional phone number, website URL and Google page URL.
 */
package app.places2

import java.net.URL

data class Contact(
    val phone: String?,
    val web: URL?,
    val googlePage: URL?,
)
