package app.booking2

import app.state5.Listener

/**
 * Defaults give an empty description with a service partner assumed present.
 */
data class ServiceDescriptionState(
        val descriptionText: String = "",
        val noServicePartner: Boolean = false
) : Listener
{
    /**
     * Java's form of the defaulted constructor: a bit set in [defaultsMask] (1 descriptionText,
     * 2 noServicePartner) gives that field its default; an unset noServicePartner is false.
     */
    constructor(descriptionText: String?, defaultsMask: Int) : this(
        if (defaultsMask and 1 != 0 || descriptionText == null) "" else descriptionText,
        false,
    )
}
