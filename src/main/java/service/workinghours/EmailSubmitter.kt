/*
 * Sends the email held in Commission state to the update action.
 */
package service.workinghours

suspend fun EmailSubmitter(vm: Commission) {
  vm.updateAction.handleStringUpdate((vm.getState().email))
}
