package imaging

/** The current car render of a card: [value] is the render image's URL, null while none is known. */
interface CarRenderState {
    val value: String?
}

/** Loads the car render behind a [CarRenderState]; [reload] fetches it again (after a failed load). */
interface CarRenderLoader {
    fun reload()
}
