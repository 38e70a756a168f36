package app.lanvezo

/**
 * State of the plug-and-charge subscription (LanveZo.State on the wire); LazyProvider builds its
 * serializer from these constants in this order.
 */
enum class LanveZoState {
    DISABLED,
    ENABLED,
    ERROR,
    ERROR_INVALID_PCID,
    PENDING_DISABLE,
    PENDING_ENABLE,
}
