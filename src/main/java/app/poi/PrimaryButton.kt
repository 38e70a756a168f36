package app.poi

/**
 * A null icon means the button shows text only.
 */
data class PrimaryButton(
  val icon: Int?,
  val text: String
)
