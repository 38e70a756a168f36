package app.notification3

import app.screens2.ConsentScreens

/**
 * Display text given as a literal string, used as is rather than looked up.
 */
data class Label(val text: String) : ConsentScreens() {
}
