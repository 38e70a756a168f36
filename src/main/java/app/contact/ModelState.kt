package app.contact

import android.net.Uri

/**
 * Pairs a model code with its model text and image Uri.
 */
data class ModelState(
    val code: String,
    val model: String,
    val imageUri: Uri
)
