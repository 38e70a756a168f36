/*
 * Hands the submitted text unchanged to the reminder scheduler's handleLink.
 */
package app.consent2

suspend fun submitInput(viewModel: ReminderViewModel, value: String) {
    viewModel.scheduler.handleLink(value)
}
