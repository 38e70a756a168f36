/*
 * Bundles loading state, screen UI state and a pending navigation target into one immutable value.
 */
package app.chargehistory

import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState

data class ViewModelState(
   val state: LoadingContentState,
   val ui: GarviViaOverviewUiState,
   val goto: NavigationTarget,
) {
   companion object {
      /**
       * The starting state shows error content, with no disclaimer, no items, no date picker and
       * no navigation. JvmField exposes it to Java as a static field.
       */
      @JvmField val EMPTY =
         ViewModelState(
            LoadingContentState(ErrorUiStateContent),
            GarviViaOverviewUiState(
               disclaimer = null,
               showDisclaimer = false,
               items = emptyList(),
               isDatePicker = false,
               datePickerLabel = ""
            ),
            NavigationTarget.None,
         )
   }
}
