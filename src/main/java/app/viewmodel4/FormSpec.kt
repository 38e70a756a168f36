package app.viewmodel4

import app.state5.Listener

/** State of the language settings row: the language the app currently shows. */
data class FormSpec(val currentLanguage: String) : Listener
