/*
 * Consents UI event that reports a secondary click together with its consent choice.
 */
package country.selection

import app.consents.ConsentsUiEvent
import app.consents.model.ConsentChoice

data class OnSecondaryClick(val action: ConsentChoice) : ConsentsUiEvent
