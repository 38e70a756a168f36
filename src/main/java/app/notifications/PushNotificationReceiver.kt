/*
 * A broadcast receiver that writes a log entry and signals the injected ChannelPipeline each time
 * a broadcast arrives, ignoring the intent's contents.
 */
package app.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.channel.ChannelPipeline
import app.ui9.StateUpdater
import car.pairing.LogMessageSupplier
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushNotificationReceiver : BroadcastReceiver(), KoinComponent {
    private val viewModel: ChannelPipeline by inject()

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        StateUpdater.log(this, LogMessageSupplier(10))
        // tryEmit is used because onReceive cannot suspend.
        viewModel.signals.tryEmit(Unit)
    }
}
