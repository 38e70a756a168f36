/*
 * Immutable state of the feedback form, replaced whole through copies by its view model; the
 * defaults describe an empty form with no category, no rating and no hint.
 */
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
    val descriptionHint: String = "",
    // The leave-without-sending dialog and the sent confirmation (set by the view model's actions).
    val showBackDialog: Boolean = false,
    val showSuccess: Boolean = false,
) : Listener {
    /**
     * Only the first eight fields are printed; the back-dialog and success flags do not appear.
     */
    override fun toString(): String =
        "State(error=$error, showBottomSheet=$showBottomSheet, hideBottomSheet=$hideBottomSheet, " +
            "description=$description, selectedCategory=$selectedCategory, selectedRating=$selectedRating, " +
            "hintText=$hintText, descriptionHint=$descriptionHint)"
}
