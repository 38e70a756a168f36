package app.licenses

import app.action3.Producer
import app.analytics3.ActionKind

class OpenSourceLicenseSelector(
  val navigator: Navigator,
  val licenseRepository: BookingListMapper
) : Producer<String, Unit> {
  override fun invoke(input: String) {
    licenseRepository.run {
      // A missing id passes null to select, yet navigation still happens.
      cache.select(toBookingItems().find { option -> option.id == input })
      navigator.navigateTo(ActionKind.OpenSourceLicenseDetail)
    }
  }
}
