/*
 * Modification state holding a description text and a sign kind, which defaults to Warning.
 */
package app.market.texts

import app.textfield.SignKind
import app.ui9.ModificationState

data class Request(val description: String, val indicator: SignKind = SignKind.Warning) : ModificationState()
