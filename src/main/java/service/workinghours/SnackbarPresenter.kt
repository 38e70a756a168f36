/*
 * Runs either the consent-required action or the default action, as decided by consentRequired.
 */
package service.workinghours

import app.action3.FlowHelper

suspend fun SnackbarPresenter(vm: Commission) {
  if (vm.consentRequired.y()) FlowHelper.execute(vm.consentRequiredAction) else FlowHelper.execute(vm.defaultAction)
}
