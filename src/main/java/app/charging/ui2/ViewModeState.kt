/*
 * Holds the forecast screen's view state, which defaults to a loading screen in Active mode with
 * empty texts. A second constructor builds it from nullable arguments plus a bit mask.
 */
package app.charging.ui2

import app.settings8.ViewMode
import app.state5.Listener

/**
 * In the mask constructor, a null view mode, title or subtitle gets its default even with its bit
 * clear. isLoading is true only when bit 32 is set: mask 32 gives true, mask 0 false. Both
 * silent-loading flags always start false.
 */
data class ViewModeState(
    val viewMode: ViewMode = ViewMode.Active,
    val title: String = "",
    val subtitle: String = "",
    val airConditioning: String? = null,
    val charging: String? = null,
    val isLoading: Boolean = true,
    val isNotifySilentLoading: Boolean = false,
    val isSilentLoading: Boolean = false,
) : Listener {

    /**
     * Java's form of the defaulted constructor: a bit set in [defaultsMask] (1 viewMode, 2 title,
     * 4 subtitle, 8 airConditioning, 16 charging, 32 isLoading, 64 isNotifySilentLoading,
     * 128 isSilentLoading) gives that field its default; an unset flag is false.
     */
    constructor(
        viewMode: ViewMode?,
        title: String?,
        subtitle: String?,
        airConditioning: String?,
        charging: String?,
        defaultsMask: Int,
    ) : this(
        if (defaultsMask and 1 != 0 || viewMode == null) ViewMode.Active else viewMode,
        if (defaultsMask and 2 != 0 || title == null) "" else title,
        if (defaultsMask and 4 != 0 || subtitle == null) "" else subtitle,
        if (defaultsMask and 8 != 0) null else airConditioning,
        if (defaultsMask and 16 != 0) null else charging,
        defaultsMask and 32 != 0,
        false,
        false,
    )
    /**
     * Uses the same State prefix that ChargingScreenState prints.
     */
    override fun toString(): String =
        "State(viewMode=$viewMode, title=$title, subtitle=$subtitle, airConditioning=$airConditioning, " +
            "charging=$charging, isLoading=$isLoading, isNotifySilentLoading=$isNotifySilentLoading, " +
            "isSilentLoading=$isSilentLoading)"
}
