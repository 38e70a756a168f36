package car.pairing

/** The user's answer to the explanation shown before a permission is asked for again. */
enum class RationaleResult {
    ACCEPTED,
    DECLINED,
}
