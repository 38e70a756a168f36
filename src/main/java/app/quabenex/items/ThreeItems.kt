/*
 * Immutable row data with key, value, disclaimer and test tag, typed as CommissionWithSpecs.
 */
package app.quabenex.items

data class ThreeItems(val key: String, val value: String, val disclaimer: String, val testTag: String) : CommissionWithSpecs
