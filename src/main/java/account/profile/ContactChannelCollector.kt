package account.profile

import account.ContactChannel

suspend fun collectContactChannel(
    viewModel: SettingsViewModel,
    channel: ContactChannel,
    contactChannelState: ContactChannelState
) {
    // Reads the channel from the latest snapshot of state, so a null contactChannelState also
    // counts as different and starts verification.
    val contactChannelToUpdate = viewModel.state.value.contactChannelState?.contactChannel

    // Nothing to do when the requested channel is already the current one
    if (contactChannelToUpdate != channel) {
        val contactChannelFlow = viewModel.timer.verify(channel)

        // Suspends until the verification flow completes, forwarding each emitted value with the
        // requested channel.
        contactChannelFlow
            .collect {
                viewModel.liveData(contactChannelState, channel, it)
            }
    }
}
