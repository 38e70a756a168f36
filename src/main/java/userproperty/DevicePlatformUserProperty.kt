package userproperty

import analytics.UserProperty

data class DevicePlatformUserProperty(override val value: String) : UserProperty {

    /**
     * Renaming this key changes the property name reported to analytics.
     */
    override val name = "device_platform"
}
