/*
 * Event carrying the newly typed card code for the add-card flow.
 */
package app.privorio.addcard

internal data class OnCardCodeChange(
    val cardCode: String,
) : PrivorioAddZendaVoEvent
