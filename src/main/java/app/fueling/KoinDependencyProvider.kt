/*
 * Resolves one dependency from Koin each time it is invoked, with index choosing the type. Indexes
 * 0 to 13 map to distinct types. Any other index falls back to ChannelPipeline, the same type as
 * index 8. It extends a zero-arity Lambda, so it can be passed wherever a no-argument provider
 * returning Any is expected. Each call asks the component again through get, so whether the same
 * instance comes back depends on how Koin defines that type.
 */
package app.fueling

import android.app.NotificationManager
import app.cache2.AppContext
import app.channel.ChannelPipeline
import app.charging6.ProcessHandler
import app.notification2.SyncMarker
import app.notification2.TimestampComparer
import app.notifications.ChannelHolder
import app.notifications.NotificationDispatcher
import app.meldenor.flow.DetailsProvider
import app.meldenor.flow.FlagSetter
import app.meldenor.flow.VelmetroTimerFetcher
import app.meldenor.flow.InputEmitter
import app.meldenor.flow.SessionClearer
import app.payment.flow.DetailsFetchStep
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class KoinDependencyProvider(
    val component: KoinComponent,
    val index: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * get throws if the component's Koin graph has no definition for the requested type.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> component.get<DetailsProvider>()
            1 -> component.get<SessionClearer>()
            2 -> component.get<InputEmitter>()
            3 -> component.get<NotificationManager>()
            4 -> component.get<FlagSetter>()
            5 -> component.get<VelmetroTimerFetcher>()
            6 -> component.get<DetailsFetchStep>()
            7 -> component.get<AppContext>()
            8 -> component.get<ChannelPipeline>()
            9 -> component.get<SyncMarker>()
            10 -> component.get<ChannelHolder>()
            11 -> component.get<NotificationDispatcher>()
            12 -> component.get<ProcessHandler>()
            13 -> component.get<TimestampComparer>()
            else -> component.get<ChannelPipeline>()
        }
    }
}
