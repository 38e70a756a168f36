package app.analytics2

import analytics.UserProperty

data class DemoModeUserProperty(override val value: String?) : UserProperty {
  /**
   * Fixed property key; the value may be null.
   */
  override val name: String = "demo_mode"
}
