package app.poi

import app.state5.Listener

/**
 * The defaults describe a loading screen with an empty, icon-less button and a no-op click.
 */
data class State2(
  val primaryButton: PrimaryButton = PrimaryButton(
    icon = null,
    text = ""
  ),
  val isLoading: Boolean = true,
  val isFavourite: Boolean = false,
  val isFavouriteVisible: Boolean = true,
  val onPrimaryButtonClick: () -> Unit = {},
): Listener {
  /**
   * Java's form of the defaulted constructor: a bit set in [defaultsMask] (1 primaryButton,
   * 2 isLoading, 4 isFavourite, 8 isFavouriteVisible, 16 onPrimaryButtonClick) gives that field its
   * default; an unset flag it does not pass is false.
   */
  constructor(primaryButton: PrimaryButton, onPrimaryButtonClick: () -> Unit, defaultsMask: Int) : this(
    primaryButton = primaryButton,
    isLoading = defaultsMask and 2 != 0,
    isFavourite = false,
    isFavouriteVisible = defaultsMask and 8 != 0,
    onPrimaryButtonClick = onPrimaryButtonClick,
  )

  // The label reads "State" rather than the class name, and the click lambda is printed as its
  // default form.
  override fun toString(): String =
    "State(primaryButton=$primaryButton, isLoading=$isLoading, isFavourite=$isFavourite, " +
      "isFavouriteVisible=$isFavouriteVisible, onPrimaryButtonClick=$onPrimaryButtonClick)"
}
