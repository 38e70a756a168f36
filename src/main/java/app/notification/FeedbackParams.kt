/*
 * Holds the category, rating and optional comment of one feedback entry, with value equality over
 * all three fields.
 */
package app.notification

import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackRating

internal class FeedbackParams(
  val category: FeedbackCategory, val rating: FeedbackRating, val comment: String?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeedbackParams) return false
    if (this.category != other.category) return false
    if (this.rating != other.rating) return false
    if (this.comment != other.comment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.category.hashCode()
    result = 31 * result + this.rating.hashCode()
    // Field hashes are combined with factor 31 in field order, and a null comment adds 0, matching
    // equals, which treats two null comments as equal.
    result = 31 * result + (this.comment?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // The label starts with "Params", not the class name.
    return "Params(category=${this.category}, rating=${this.rating}, comment=${this.comment})"
  }
}
