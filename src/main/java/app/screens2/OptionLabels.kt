package app.screens2

import app.options.SelectableOption

/** The label of a selection sheet's option (a string resource), as the sheet reads it (`labelRes(option)`). */
fun labelRes(option: SelectableOption): Int = option.labelRes
