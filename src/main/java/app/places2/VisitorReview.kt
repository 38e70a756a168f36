/*
 * One visitor review, made of an author name, an integer rating and optional text.
 */
package app.places2

data class VisitorReview(val authorName: String, val rating: Int, val text: String?)
