package app.textfield

import app.screens2.InfoScreenKt

/**
 * Holds the back-arrow callback for the inherited screen behaviour.
 */
class BackArrowHandler(
    val onBackArrowClick: () -> Unit
) : InfoScreenKt()
