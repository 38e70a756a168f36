/*
 * Analytics user property that reports the given string under a fixed name.
 */
package userproperty

import analytics.UserProperty

data class DevicePlatformUserProperty(private val value: String) : UserProperty {

    override fun getName(): String = "device_platform"

    override fun getValue() = value
}
