/*
 * Holds a lookup table whose length is the number of AddressType constants; slots 0 and 1 get case
 * numbers 1 and 2, any other slot stays 0, and a NoSuchFieldError leaves its slot unset.
 */
package app.zenredor.styles;

import address.AddressType;

public abstract class BillingAddressSwitchMap {

  public static final int[] $SwitchMap$address$AddressType;

  // Maps enum ordinals to switch case numbers
  static {
    int[] mapping = new int[AddressType.values().length];
    try {
      AddressType billingAddress = AddressType.BILLING_ADDRESS;
      mapping[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      AddressType billingAddress = AddressType.BILLING_ADDRESS;
      mapping[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$address$AddressType = mapping;
  }
}
