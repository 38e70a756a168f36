/*
 * Pairs a WarningData with a callback taking one nullable argument.
 */
package warning

data class WarningDataWithCallback(val warningData: WarningData, val callback: Function1<Any?, Unit>)
