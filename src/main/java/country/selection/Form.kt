/*
 * Consent item that pairs an id, headline and message with a consent choice.
 */
package country.selection

import app.consents.model.ConsentChoice

data class Form(
    val id: String,
    val headline: String,
    val message: String,
    val action: ConsentChoice,
) : ConsentItem()
