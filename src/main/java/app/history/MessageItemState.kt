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
    constructor(placeholderTitle: String, placeholderId: Int, placeholderBody: String, placeholderDate: String, placeholderImageUrl: String?) :
        this(placeholderId, placeholderTitle, placeholderBody, placeholderDate, placeholderImageUrl)

    // The string form is labelled MessageState, like the full message state
    override fun toString(): String =
        "MessageState(id=$id, title=$title, body=$body, sendDateText=$sendDateText, imageUrl=$imageUrl)"
}
