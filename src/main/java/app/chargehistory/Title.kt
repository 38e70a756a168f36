/*
 * Wraps a single text value as a ConstraintUtils subtype.
 */
package app.chargehistory

import app.screens2.ConstraintUtils

data class Title(val value: String): ConstraintUtils()
