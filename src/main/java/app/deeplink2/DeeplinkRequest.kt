package app.deeplink2

/** A request to whoever shows links that carries no link of its own; [REFRESH] asks for a reload. */
class DeeplinkRequest private constructor(val name: String) : DeeplinkAction() {
    override fun toString() = name

    companion object {
        @JvmField val REFRESH = DeeplinkRequest("REFRESH")
    }
}
