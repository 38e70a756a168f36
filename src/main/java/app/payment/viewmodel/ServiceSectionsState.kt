package app.payment.viewmodel

import app.state5.Listener

/**
 * UI state holding the service sections and whether the data is unavailable.
 */
data class ServiceSectionsState(
    val sections: List<ServiceSection> = emptyList(),
    val isDataUnavailable: Boolean = false,
) : Listener {
    /**
     * Java's form of the defaulted constructor, mask first: a bit set in [defaultsMask]
     * (1 sections, 2 isDataUnavailable) gives that field its default.
     */
    constructor(defaultsMask: Int, sections: List<ServiceSection>?, isDataUnavailable: Boolean) : this(
        if (defaultsMask and 1 != 0 || sections == null) emptyList() else sections,
        defaultsMask and 2 == 0 && isDataUnavailable,
    )

    /**
     * Uses the same "State" prefix as ServiceState, so logs do not tell the two apart by prefix.
     */
    override fun toString(): String = "State(sections=$sections, isDataUnavailable=$isDataUnavailable)"
}
