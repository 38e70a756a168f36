package app.render

/**
 * Whether a render shows a vehicle still on order or one already delivered; the database stores
 * the constant's name, in this order.
 */
enum class DeliveryMode {
    Ordered,
    Delivered
}
