/*
 * Analytics user property that reports the given string under a fixed name.
 */
package userproperty

import analytics.UserProperty

data class SystemModelIdUserProperty(private val value: String) : UserProperty {

    override fun getName(): String = "system_model_id"

    override fun getValue() = value
}
