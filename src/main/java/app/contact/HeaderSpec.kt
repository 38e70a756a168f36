package app.contact

import android.net.Uri

/**
 * Pairs a model code with its model text and image Uri (one car model's card of the model selection's list).
 */
data class HeaderSpec(
    val code: String,
    val title: String,
    val image: Uri
)
