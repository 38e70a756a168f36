/*
 * Passes the given email address to the Commission lookup action.
 */
package service.workinghours

suspend fun EmailSender(vm: Commission, email: String) {
  vm.lookupAction.handleLookup(email)
}
