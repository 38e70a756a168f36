package app.dormeza

/** The outcomes the payment card service reports back through its deep link, by scheme name. */
enum class DeepLinkType(val schemeName: String) {
    SUCCESS("success"),
    CANCEL("cancel"),
}
