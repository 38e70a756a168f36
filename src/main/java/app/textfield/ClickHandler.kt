/*
 * Holds a plain click callback as a kind of ClickBase.
 */
package app.textfield

import app.screens2.ClickBase

class ClickHandler(
    val onClick: () -> Unit
) : ClickBase()
