/*
 * Immutable row data with key, value and test tag but no disclaimer, typed as CommissionWithSpecs.
 */
package app.quabenex.items

data class TwoItems(val key: String, val value: String, val testTag: String) : CommissionWithSpecs
