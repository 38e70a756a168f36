/*
 * Runs as a started foreground service that waits for a fueling session to begin. A Start intent
 * posts an ongoing notification, arms a timeout, runs a countdown and polls the repository,
 * writing each reported state to SessionStateStore. The first state that gets a notification, or
 * the timeout firing while still idle, sets isIdle to false, updates the notification and cancels
 * polling. A Stop intent resets the stored state to Created and stops the service. The single
 * notification builder is created in onCreate and changed in place afterwards, and every post uses
 * id 1, so each update replaces the foreground notification.
 */
package cz.beldavik.prinenix.feature.mapfueling.system

import actions.Actions
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import concurrency.AppDispatchers
import cz.beldavik.prinenix.R
import failures.onSessionStartFailed
import foreground.startForegroundCompat
import app.fuel.FuelingState
import app.fueling.sessionCountdown
import app.meldenor.flow.VelmetroTimerFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import session.DispatcherProvider
import session.FuelingAnalytics
import session.FuelingRepository
import session.SessionConfigProvider
import session.SessionStateStore
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class StartSessionPollingService : Service(), KoinComponent {

    private val configProvider by inject<SessionConfigProvider>()
    private val analyticsTracker by inject<FuelingAnalytics>()
    private val sessionStateStore by inject<SessionStateStore>()
    private val notificationManager by inject<NotificationManager>()
    private val dispatcherProvider by inject<DispatcherProvider>()
    private val fuelingRepository by inject<FuelingRepository>()
    /** The timer duration store, resolved on first use (KoinDependencyProvider's kind 5). */
    val getVelmetroTimerDurationUseCase: Lazy<VelmetroTimerFetcher> = inject<VelmetroTimerFetcher>()

    /**
     * The running poll. Start checks it so that repeat Starts made while polling is active are
     * ignored.
     */
    private var pollingJob: Job? = null
    private var timeoutJob: Job? = null
    /**
     * Stays true until showNotification begins. The timeout coroutine checks it, and the countdown
     * receives it as a lambda.
     */
    private var isIdle = true
    /**
     * Assigned in onCreate, which Android calls before onStartCommand.
     */
    private lateinit var curNotification: NotificationCompat.Builder

    /**
     * Uses the global context that startKoin fills in MainApplication.onCreate, which runs before
     * any service of the process is created.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Opens the disclaimer deep link. The intent is limited to this app's package, so only
        // this app's activities can resolve it.
        val resultIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("prinenix://app/maps/pay-to-fuel/disclaimer")
            setPackage(packageName)
        }
        val resultPendingIntent: PendingIntent? = PendingIntent.getActivity(
            this,
            0,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        curNotification =
            NotificationCompat.Builder(this, "ongoing_tasks_channel").setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(getString(R.string.map_pay_to_fuel_starting_notification_title))
                .setContentIntent(resultPendingIntent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            Actions.Start.name -> {
                // A null job gives null, which is not true, so the first Start gets in, as does a
                // Start after polling has ended.
                if (pollingJob?.isActive != true) {
                    // With CALL_TIMEOUT_MINUTES at 8, this is 480000 ms. If no state notification
                    // has started by then, the start is reported as failed.
                    val timeoutMillis = pollingTimeout.inWholeMilliseconds
                    CoroutineScope(AppDispatchers.computation).launch {
                        delay(timeoutMillis)
                        if (isIdle) {
                            handleStartFailure()
                        }
                    }
                    // From Q onward the compat helper is used. Older versions post under id 1, the
                    // same id that notify() uses later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startForegroundCompat(curNotification.build())
                    } else {
                        startForeground(1, curNotification.build())
                    }
                    // The session's countdown (its time left kept and shown as the notification's text each second while no
                    // state is shown)
                    CoroutineScope(AppDispatchers.computation).launch {
                        sessionCountdown(this@StartSessionPollingService, { isIdle }) { text ->
                            notificationManager.notify(1, curNotification.setContentText(text).build())
                        }
                    }

                    pollingJob?.cancel()
                    pollingJob = CoroutineScope(AppDispatchers.computation).launch {
                        // Polls for the same 8-minute span as the timeout and passes each state it
                        // receives to handleSessionState.
                        fuelingRepository.pollSession(pollingTimeout) { state ->
                            handleSessionState(state)
                        }
                    }
                }
            }

            Actions.Stop.name -> {
                // Resets the stored state to Created before stopping, so readers of the store no
                // longer see the last polled state.
                sessionStateStore.update(FuelingState.Created)
                stopSelf()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Replaces the notification's title, text and tap target, then ends polling.
     */
    private suspend fun showNotification(
        title: String,
        text: String?,
        deepLink: String,
    ) {
        // Set before the one-second delay. A timeout that wakes during that second therefore sees
        // false and does not report a second, failure outcome.
        isIdle = false
        delay(notificationDelay.inWholeMilliseconds)

        curNotification.run {
            setContentTitle(title)
            setSmallIcon(2131232072)
            setContentIntent(
                PendingIntent.getActivity(
                    this@StartSessionPollingService,
                    0,
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(deepLink)
                        setPackage(packageName)
                    },
                    PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            // A null text is replaced with an empty string, which clears any countdown text left
            // on the shared builder.
            if (text != null) {
                setContentText(text)
            } else {
                setContentText("")
            }
        }

        notificationManager.notify(1, curNotification.build())
        // Once a state's notification is shown the polling ends, as the countdown does (no longer idle); the session's
        // Stop, sent for these states, finds both ended
        pollingJob?.cancel()
    }

    /**
     * Reports the failure through onSessionStartFailed, stores Failed, and then shows the
     * invalid-PIN notification that links to the error summary.
     */
    private suspend fun handleStartFailure() {
        onSessionStartFailed(dispatcherProvider)
        sessionStateStore.update(FuelingState.Failed)
        showNotification(
            getString(R.string.map_pay_to_fuel_invalid_pin_notification_title),
            getString(R.string.map_pay_to_fuel_invalid_pin_notification_text),
            "prinenix://app/maps/pay-to-fuel/summary-error",
        )
        timeoutJob?.cancel()
    }

    private suspend fun handleSessionState(sessionState: FuelingState) {
        // Every state is stored, including those that get no notification. Such states leave the
        // notification and polling as they were.
        sessionStateStore.update(sessionState)
        // Branches on the state's position in FuelingState
        when (sessionState.ordinal) {
            // Ordinals 5, 7 and 8 all share the error notification. Ordinal 13 gets a success
            // title with no text.
            5, 7, 8 -> {
                showNotification(
                    getString(R.string.map_pay_to_fuel_error_notification_title),
                    getString(R.string.map_pay_to_fuel_error_notification_text),
                    "prinenix://app/maps/pay-to-fuel/summary-error",
                )
            }

            13 -> {
                showNotification(
                    getString(R.string.map_pay_to_fuel_stopping_success_notification_title),
                    null,
                    "prinenix://app/maps/pay-to-fuel/summary",
                )
            }
        }
        timeoutJob?.cancel()
    }

    companion object {
        /**
         * The constants are declared below this line, but a const val is inlined at compile time,
         * so the order does not matter. The values are 8 minutes and 1 second.
         */
        private val pollingTimeout =
            CALL_TIMEOUT_MINUTES.toDuration(DurationUnit.MINUTES)
        private val notificationDelay = NOTIFICATION_DELAY_SECONDS.toDuration(DurationUnit.SECONDS)

        private const val CALL_TIMEOUT_MINUTES = 8
        private const val NOTIFICATION_DELAY_SECONDS = 1
    }
}
