package app.history

/**
 * List row for one message; its toString reuses the MessageState label though it has an id and no
 * buttons.
 */
data class MessageItemState(
    val id: Int,
    val title: String,
    val body: String,
    val sendDateText: String,
    val imageUrl: String?
) {
    /** A placeholder row as the message list builds it while loading: title first, then the id (-1: no message). */
    constructor(title: String, id: Int, body: String, sendDateText: String, imageUrl: String?) :
        this(id, title, body, sendDateText, imageUrl)

    // The string form is labelled MessageState, like the full message state
    override fun toString(): String =
        "MessageState(id=$id, title=$title, body=$body, sendDateText=$sendDateText, imageUrl=$imageUrl)"
}
