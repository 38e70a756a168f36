package app.contact

import android.net.Uri

/**
 * One car model's card (the model selection's list, LoadingState.models; drawn by modelCard): its code, the
 * model's name shown as [title] and its picture [image], as ModelState pairs them.
 */
data class HeaderSpec(
    val code: String,
    val title: String,
    val image: Uri,
)
