/*
 * Groups untyped maps of strings, arrays and plurals into one value.
 */
package app.ui.settings

data class PhraseData(
    val strings: HashMap<*, *>,
    val arrays: HashMap<*, *>,
    val plurals: HashMap<*, *>)
