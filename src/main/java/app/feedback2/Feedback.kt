/*
 * Bundles one feedback entry: vin, category, rating, optional comment and contact choice, plus
 * metadata.
 */
package app.feedback2

data class Feedback(
    val vin: String,
    val category: FeedbackCategory,
    val rating: FeedbackRating,
    val comment: String?,
    val wantsToBeContacted: Boolean?,
    val feedbackMetadata: FeedbackMetadata
)
