/*
 * Immutable pair of flags telling whether the add-card and order-card calls to action are shown in
 * the card list, read through getIsVisible and getIsSelected or the MapLayoutConstants overrides.
 * Equality, hashing and text use both flags.
 */
package app.zendavo;

import app.ui9.MapLayoutConstants;

public final class CardListState extends MapLayoutConstants {

  public final boolean isAddCardCtaVisible;
  public final boolean isOrderCardCtaVisible;

  public CardListState(boolean is_add_card_cta_visible, boolean is_order_card_cta_visible) {
    this.isAddCardCtaVisible = is_add_card_cta_visible;
    this.isOrderCardCtaVisible = is_order_card_cta_visible;
  }

  public final boolean getIsVisible() {
    return this.isAddCardCtaVisible;
  }

  public final boolean getIsSelected() {
    return this.isOrderCardCtaVisible;
  }

  /** MapLayoutConstants' first flag: the add-card call to action is shown (getIsVisible). */
  @Override
  public final boolean isEnabled() {
    return getIsVisible();
  }

  /** MapLayoutConstants' second flag: the order-card call to action is shown (getIsSelected). */
  @Override
  public final boolean isAvailable() {
    return getIsSelected();
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Equality needs the same class, so an AddCardState with matching flags compares unequal.
    if (!(other instanceof CardListState)) {
      return false;
    }
    CardListState cardliststate = (CardListState) other;
    boolean flag = cardliststate.isAddCardCtaVisible;
    if (this.isAddCardCtaVisible != flag) {
      return false;
    }
    return this.isOrderCardCtaVisible == cardliststate.isOrderCardCtaVisible;
  }

  public final int hashCode() {
    // Example: flags false and true give 1237 * 31 + 1231 = 39578, as Boolean.hashCode is 1237 for
    // false and 1231 for true.
    int result = Boolean.hashCode(this.isAddCardCtaVisible) * 31;
    return Boolean.hashCode(this.isOrderCardCtaVisible) + result;
  }

  public final String toString() {
    // The text begins with CardList rather than the class name.
    return "CardList(isAddCardCtaVisible=" + this.isAddCardCtaVisible + ", isOrderCardCtaVisible=" + this.isOrderCardCtaVisible + ")";
  }
}
