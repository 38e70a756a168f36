package app.feedback

import app.state5.ErrorInfo
import app.state5.Listener

data class FeedbackFormState(
    val error: ErrorInfo? = null,
    val showBottomSheet: Boolean = false,
    val hideBottomSheet: Boolean = false,
    val description: String = "",
    val selectedCategory: FeedbackCategory = FeedbackCategory.None,
    @JvmField val selectedRating: Rating = Rating.None,
    val hintText: String = "",
    val descriptionHint: String = ""
) : Listener {
    /**
     * Prints under the name "State"; the description is included in full.
     */
    override fun toString(): String =
        "State(error=$error, showBottomSheet=$showBottomSheet, hideBottomSheet=$hideBottomSheet, " +
            "description=$description, selectedCategory=$selectedCategory, selectedRating=$selectedRating, " +
            "hintText=$hintText, descriptionHint=$descriptionHint)"
}
