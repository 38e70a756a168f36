/*
 * Reports a user property named demo_mode whose value may be null.
 */
package app.analytics2

import analytics.UserProperty

data class DemoModeUserProperty(private val value: String?) : UserProperty {
  override fun getName(): String = "demo_mode"

  override fun getValue() = value
}
