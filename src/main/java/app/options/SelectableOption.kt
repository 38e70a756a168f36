package app.options

import androidx.annotation.StringRes

/**
 * One option of a selection sheet (app.ui.compose3.SheetContent's option list, under the map layers title): the
 * sheet shows its label and hands the option back when it is tapped.
 */
interface SelectableOption {
    /** The option's label (a string resource). */
    @get:StringRes
    val labelRes: Int
}
