package userproperty

import analytics.UserProperty

data class SystemModelIdUserProperty(override val value: String) : UserProperty {

    /**
     * Analytics reports the value under this exact key; keep it unchanged.
     */
    override val name = "system_model_id"
}
