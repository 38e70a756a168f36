/*
 * Selects the library whose id matches the input, stores it in the repository's cache (null when
 * none matches), then opens the license detail screen.
 */
package app.licenses

import app.analytics3.ActionKind
import app.bookinglist.BookingListMapper
import consent.Library

class OpenSourceLicenseSelector(
  val navigator: Commission,
  val licenseRepository: CommissionSpec
) : (String) -> Unit {
  override fun invoke(input: String) {
    (licenseRepository as BookingListMapper).run {
      cache.value = toBookingItems().find { option -> (option as Library).id == input }
      navigator.navigateTo(ActionKind.OpenSourceLicenseDetail)
    }
  }
}
