/*
 * Immutable value recording which of four consent rows are visible; it is compared, hashed and
 * printed by those four flags alone.
 */
package app.consent2;

import app.state5.Listener;
import app.format.ValueHelpers;


public final class ConsentState2 implements Listener {

  public final boolean isEprivacyConsentVisible;
  public final boolean isMarketingConsentVisible;
  public final boolean isLocationAccessVisible;
  public final boolean isThirdPartyOffersVisible;

  /**
   * The arguments come in a different order from the field declarations: location, third-party
   * offers, eprivacy, then marketing. Callers must pass them in this order.
   */
  public ConsentState2(
      boolean isLocationAccessVisible,
      boolean isThirdPartyOffersVisible,
      boolean isEprivacyConsentVisible,
      boolean isMarketingConsentVisible) {
    this.isLocationAccessVisible = isLocationAccessVisible;
    this.isThirdPartyOffersVisible = isThirdPartyOffersVisible;
    this.isEprivacyConsentVisible = isEprivacyConsentVisible;
    this.isMarketingConsentVisible = isMarketingConsentVisible;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ConsentState2)) {
      return false;
    }
    ConsentState2 that = (ConsentState2) other;
    return this.isLocationAccessVisible == that.isLocationAccessVisible
        && this.isThirdPartyOffersVisible == that.isThirdPartyOffersVisible
        && this.isEprivacyConsentVisible == that.isEprivacyConsentVisible
        && this.isMarketingConsentVisible == that.isMarketingConsentVisible;
  }

  /**
   * Starts from the location flag times 31, folds in the third-party and eprivacy flags through
   * combineBooleanHash with 31, then adds the marketing flag's Boolean.hashCode. Because only the
   * four flags feed it, equal states always hash alike.
   */
  @Override
  public final int hashCode() {
    return Boolean.hashCode(this.isMarketingConsentVisible)
        + ValueHelpers.combineBooleanHash(
            ValueHelpers.combineBooleanHash(
                Boolean.hashCode(this.isLocationAccessVisible) * 31,
                31,
                this.isThirdPartyOffersVisible),
            31,
            this.isEprivacyConsentVisible);
  }

  @Override
  public final String toString() {
    // Prints under the name State rather than the class name, listing the flags in constructor
    // order.
    StringBuilder sb = new StringBuilder("State(isLocationAccessVisible=");
    sb.append(this.isLocationAccessVisible);
    sb.append(", isThirdPartyOffersVisible=");
    sb.append(this.isThirdPartyOffersVisible);
    sb.append(", isEprivacyConsentVisible=");
    sb.append(this.isEprivacyConsentVisible);
    sb.append(", isMarketingConsentVisible=");
    return sb.append(this.isMarketingConsentVisible).append(")").toString();
  }
}
