/*
 * Loads the user consent and reports whether consent still needs handling.
 */
package service.workinghours

import app.action3.FlowHelper
import app.collect.FlowUtils
import app.flow3.SuccessResult
import app.zensania.ObstacleArea
import zensania.ZensaniaUserConsent
import flow.IndexedFlow

// True unless the loaded consent status is NotRequired.
suspend fun NotRequiredCheck(vm: Commission): Boolean {
  val result = FlowUtils.first(IndexedFlow(FlowHelper.execute(vm.loadConsent), 19))
  // A non-success result or missing consent gives null, which never equals NotRequired, so the
  // check returns true.
  return ((result as? SuccessResult<*>)?.value as ZensaniaUserConsent?)?.consentStatus != ObstacleArea.NotRequired
}
