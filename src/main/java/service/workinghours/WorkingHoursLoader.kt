/*
 * Builds the service info-line section of the Commission state from the stored profile. The
 * profile's country code picks the info line, whose hours become WorkingDayItem entries that are
 * written to state with the phone and email. If either step yields null, the section is hidden and
 * a fixed string resource becomes the email.
 */
package service.workinghours

import app.R
import app.lookup.KeyLookup
import app.userprofile.LoadProfileAction
import java.time.format.TextStyle
import java.util.Locale

suspend fun WorkingHoursLoader(
  loadProfileAction: LoadProfileAction,
  vm: Commission,
  keyLookupAction: KeyLookup,
) {
  val lastCompleteEvent = loadProfileAction.store.load()
  // A missing profile or a null country code skips the lookup.
  val dealerId = lastCompleteEvent?.countryCode

  if (dealerId != null) {
    val callServiceData = keyLookupAction.lookup(dealerId)

    if (callServiceData != null) {
      val infoLine = callServiceData.infoLine

      // A nonstop line becomes one item with an empty time list instead of per-day hours.
      val workingHours = if (infoLine.isNonstop) {
        listOf(WorkingDayItem(vm.res.getString(R.string.the_service_center_is_open_nonstop), emptyList()))
      } else {
        infoLine.workingHours.map { workingHours ->
          if (workingHours.from == workingHours.to) {
            WorkingDayItem(
              workingHours.from.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
              workingHours.times.map { Commission.formatTime(it) }
            )
          } else {
            // For example, Monday to Friday shows as "Mon - Fri" under an English default locale.
            val range = workingHours.from.getDisplayName(
              TextStyle.SHORT,
              Locale.getDefault()
            ) + " - " + workingHours.to.getDisplayName(
              TextStyle.SHORT,
              Locale.getDefault()
            )

            WorkingDayItem(range, workingHours.times.map { Commission.formatTime(it) })
          }
        }
      }

      // The copy keeps error unchanged and replaces only the listed fields.
      vm.setState(
        vm.getState().copy(
          showInfoLine = true,
          workingHours = workingHours,
          infoLine = infoLine.phone,
          email = infoLine.email
        )
      )
    } else {
      vm.setState(
        vm.getState().copy(
          showInfoLine = false,
          email = vm.res.getString(R.string.share_negative_feedback)
        )
      )
    }
  } else {
    // Same fallback as a failed lookup, applied when no country code is available.
    vm.setState(
      vm.getState().copy(
        showInfoLine = false,
        email = vm.res.getString(R.string.share_negative_feedback)
      )
    )
  }
}
