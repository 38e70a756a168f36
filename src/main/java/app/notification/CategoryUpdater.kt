/*
 * Maps a category name to a FeedbackCategory and stores the result as the handler of the holder,
 * which is cast to HandlerHolder.
 */
package app.notification

import app.action3.Producer
import app.di22.HandlerHolder
import app.feedback2.FeedbackCategory

internal class CategoryUpdater(private val holder: CommissionWithSpecs) : Producer<Unit> {

  override fun invoke() {
    // A producer call clears the stored category, since null matches no branch.
    setCategory(null)
  }

  fun setCategory(arg: String?) {
    // Matching ignores case: "mobile_app" becomes MobileApp, while null or an unknown name yields
    // null and clears the stored value.
    val category = when (arg?.uppercase()) {
      "OTHERS" -> FeedbackCategory.Others
      "MOBILE_APP" -> FeedbackCategory.MobileApp
      "DRIVE_AND_CHARGING" -> FeedbackCategory.DriveAndCharging
      "EXTERIOR" -> FeedbackCategory.Exterior
      "ENGINE_AND_TRANSMISSION" -> FeedbackCategory.EngineAndTransmission
      "ASSISTANCE_SYSTEMS" -> FeedbackCategory.AssistanceSystems
      "INFOTAINMENT" -> FeedbackCategory.Infotainment
      "INTERIOR" -> FeedbackCategory.Interior
      "ONLINE_CONNECTIVITY" -> FeedbackCategory.OnlineConnectivity
      else -> null
    }
    (holder as HandlerHolder).handler = category
  }
}
