/*
 * Hosts the app's single activity, connecting injected handlers to Android system services and to
 * the activity lifecycle. onCreate installs the splash screen and registers the activity-result
 * launchers. It hands weak references and system managers to the handlers and launches
 * lifecycle-scoped collectors. It then derives the system theme and the country and sets the
 * Compose content. onStart and onStop pair up the receivers and jobs that run only while the
 * activity is visible, onResume and onPause attach and detach the accelerometer, and onDestroy
 * unregisters the launchers and callbacks and drops the activity references. The references read
 * in onStart and onDestroy must already have been stored by onCreate.
 */
package cz.beldavik.prinenix.app.main.system

import activityevents.ActivityEventsObserver
import activityresult.ActivityResultHandler
import actions.ActivityActionHandler
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.telephony.TelephonyManager
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import app.navigation4.SplashExitListener
import app.trip.sync.copyToClipboardCollector
import app.widget.StatusWidgetContent
import app.ui3.FileResponseConverter
import appstate.AppStateRepositoryImpl
import clipboard.ClipboardHandler
import com.google.firebase.perf.metrics.Trace
import configuration.ConfigurationHandler
import concurrency.AppScope
import country.CountryRepositoryImpl
import app.download.DownloadHandler
import effects.ActivityEffectsHandler
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.RequestResultCallback
import launcher.ResultLauncherHandler
import locale.CountryHandler
import locale.LocaleHandler
import locale.observeLocaleRequests
import locale.observeLocaleUpdates
import locale.updateActivityLocale
import location.LocationHandler
import location.activityReference
import location.isTimerScheduled
import location.locationJob
import location.observeLocationRequests
import location.observeLocationSettings
import location.observeLocationUpdates
import location.timerTask
import logging.writeLog
import logmessage.createLogMessage
import mainactivity.AppFullyDrawnMetricInteractor
import mainactivity.AppStartObserver
import mainactivity.IntentEventHandler
import mainactivity.MainActivityContent
import mainactivity.SplashScreenHandler
import monitoring.AppMonitor
import motion.Sample
import app.network.NetworkMonitor
import org.koin.android.ext.android.inject
import overlay.OverlayHandler
import permissionevents.PermissionCheckRequested
import permissions.PermissionHandler
import permissions.activityReference
import permissions.events
import permissions.observePermissionRequests
import permissions.observePermissionResults
import permissions.permissionCallback
import permissions.permissionEvents
import permissions.permissionJob
import permissions.permissionRequestLauncher
import permission.AudioPermission as AppPermission
import receivers.registerReceiverCompat
import session.ActivitySessionHandler
import shake.ShakeHandler
import shake.shakeDetector
import speech.SpeechRecognitionHandler
import speech.speechRecognizer
import systemevents.IntentProcessor
import systemevents.LocaleChangeObserver
import theme.NightModeHandler
import thememodel.ThemeMode
import utils.configureWindow
import utils.logEvent
import utils.logInfo
import utils.logTag
import app.widget.WidgetWorkerConfig
import widget.WidgetActionHandler
import windowsetup.prepareWindow

/**
 * Every dependency is resolved lazily by Koin's inject() on first access, so a handler is created
 * only when a lifecycle method first touches it.
 */
class MainActivity : AppCompatActivity() {
    private val activityEventsObserver: ActivityEventsObserver by inject()
    private val clipboardHandler: ClipboardHandler by inject()
    private val activityResultHandler: ActivityResultHandler by inject()
    private val configurationHandler: ConfigurationHandler by inject()
    private val locationHandler: LocationHandler by inject()
    private val shakeHandler: ShakeHandler by inject()
    private val intentEventHandler: IntentEventHandler by inject()
    private val appFullyDrawnMetricInteractor: AppFullyDrawnMetricInteractor by inject()
    private val permissionHandler: PermissionHandler by inject()
    private val speechRecognitionHandler: SpeechRecognitionHandler by inject()
    private val activityActionHandler: ActivityActionHandler by inject()
    private val splashScreenHandler: SplashScreenHandler by inject()
    private val localeChangeObserver: LocaleChangeObserver by inject()
    private val intentProcessor: IntentProcessor by inject()
    private val appMonitor: AppMonitor by inject()
    private val appStartObserver: AppStartObserver by inject()
    private val nightModeHandler: NightModeHandler by inject()
    private val networkMonitor: NetworkMonitor by inject()
    private val activityEffectsHandler: ActivityEffectsHandler by inject()
    private val localeHandler: LocaleHandler by inject()
    private val downloadHandler: DownloadHandler by inject()
    private val widgetActionHandler: WidgetActionHandler by inject()
    private val activitySessionHandler: ActivitySessionHandler by inject()
    private val resultLauncherHandler: ResultLauncherHandler by inject()
    private val overlayHandler: OverlayHandler by inject()
    private val countryHandler: CountryHandler by inject()
    private val intentLauncher: app.launcher.IntentLauncher by inject()
    private val serviceBinding: app.service.ServiceBinding by inject()
    /**
     * Assigned in onStart and cancelled and reset in onStop, so each visible period starts one new
     * download-request collector instead of adding to an old one.
     */
    private var downloadRequestsJob: Job? = null
    /**
     * Paired with the locale-change receiver: both are set up in onStart and torn down together in
     * onStop.
     */
    private var localeChangesJob: Job? = null

    /**
     * Refreshes the configuration and then re-applies the first application-chosen locale. When
     * the application locale list is empty, index 0 yields null, so only the refresh runs.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationHandler.refresh()
        val locales = localeHandler
        val locale = AppCompatDelegate.getApplicationLocales()[0]
        if (locale != null) {
            locales.applyLocale(locale)
            // The activity's locale is updated from a coroutine tied to this activity's lifecycle.
            lifecycle.coroutineScope.launch { updateActivityLocale(this@MainActivity) }
        }
    }

    /**
     * Wires every handler in a fixed order and ends with setContent, so the collectors launched
     * here are already running before the UI is composed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val metricInteractor = appFullyDrawnMetricInteractor
        // The startup trace is only recorded while the app has not been fully drawn yet
        if (!(metricInteractor.appStateRepository as AppStateRepositoryImpl).appState.appFullyDrawn.value) {
            // The trace is started before super.onCreate, so it also covers the rest of the
            // activity setup. It is handed to the interactor, which waits for the fully-drawn
            // condition.
            val trace = Trace.create("app_fully_drawn")
            trace.start()
            lifecycleScope.launch {
                metricInteractor.waitTillAppFullyDrawnConditionMet(this@MainActivity, trace)
            }
        }

        super.onCreate(savedInstanceState)
        val sdkInt = Build.VERSION.SDK_INT
        // prepareWindow runs only on Android 12 (API level S) and newer. The window can be null,
        // hence the let.
        if (sdkInt >= Build.VERSION_CODES.S) {
            window?.let { prepareWindow(it) }
        }

        val splashHandler = splashScreenHandler
        // The splash screen stays visible for as long as shouldKeepOnScreen() keeps returning
        // true. The condition is checked again each time the splash screen is about to be drawn.
        val splash = installSplashScreen()
        splash.setKeepOnScreenCondition { splashHandler.shouldKeepOnScreen() }
        if (sdkInt >= Build.VERSION_CODES.S) {
            // splashScreen is the platform splash screen API, which only exists from API level S,
            // hence the second version check.
            splashScreen.setOnExitAnimationListener(SplashExitListener())
        }

        val eventsObserver = activityEventsObserver
        // Each of the three streams gets its own coroutine, so a suspended collector on one stream
        // does not hold up the others.
        lifecycleScope.launch { eventsObserver.observeEvents(this@MainActivity) }
        lifecycleScope.launch { eventsObserver.observeCommands(this@MainActivity) }
        lifecycleScope.launch { eventsObserver.observeRequests(this@MainActivity) }

        val clipboard = clipboardHandler
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        lifecycle.coroutineScope.launch { clipboard.copyToClipboardCollector(clipboardManager) }

        val resultHandler = activityResultHandler
        // registerForActivityResult must be called before the activity reaches STARTED. Calling it
        // here, like the permission and intent-sender launchers below, meets that rule. onDestroy
        // unregisters this launcher.
        resultHandler.resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler.resultCallback)
        lifecycleScope.launch { resultHandler.observeResultRequests(this@MainActivity) }

        // The same refresh also runs in onConfigurationChanged, so the handler sees both the
        // initial configuration and every later one.
        configurationHandler.refresh()

        val location = locationHandler
        // The handler holds the activity only weakly. onStart reads the reference back and
        // onDestroy clears it.
        location.activityReference = WeakReference(this)
        location.locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val scope = lifecycleScope
        scope.launch { location.observeLocationRequests() }
        scope.launch { location.observeLocationSettings(this@MainActivity) }

        // onCreate cannot suspend, so the launch intent is offered without suspending. onNewIntent
        // pushes each later intent the same way.
        intentEventHandler.intents.tryEmit(intent)

        val permissions = permissionHandler
        permissions.activityReference = WeakReference(this)
        // Results of multi-permission requests go to the handler's own callback. onDestroy
        // unregisters this launcher.
        permissions.permissionRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), permissions.permissionCallback)
        lifecycleScope.launch { permissions.observePermissionRequests() }

        val speech = speechRecognitionHandler
        // The handler itself serves as the recognition listener. The recognizer is null-checked
        // before use and is destroyed in onDestroy.
        val recognizer = SpeechRecognizer.createSpeechRecognizer(this)
        speech.speechRecognizer = recognizer
        recognizer?.setRecognitionListener(speech)
        lifecycleScope.launch { speech.observeStartRequests() }
        lifecycleScope.launch { speech.observeStopRequests() }

        val actions = activityActionHandler
        lifecycleScope.launch { actions.observeActions(this@MainActivity) }

        val processor = intentProcessor
        // The same processing and notification cancelling run again in onNewIntent for intents
        // that reach an existing activity.
        processor.process(intent)
        // A push notification's button opened the app: that notification (and its group's last one) is dismissed
        notificationCanceller().cancelGroupNotification(intent)

        val monitor = appMonitor
        lifecycleScope.launch { monitor.observeAppState() }
        lifecycleScope.launch { monitor.observeUserState() }

        val startObserver = appStartObserver
        lifecycleScope.launch { startObserver.observe() }

        val theme = nightModeHandler
        lifecycleScope.launch { theme.observeThemeChanges() }
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits. For example,
        // UI_MODE_NIGHT_YES maps to Dark. Any other masked value is logged at level 4 and treated
        // as Automatic.
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val systemTheme = when (nightMode) {
            Configuration.UI_MODE_NIGHT_UNDEFINED -> ThemeMode.Automatic
            Configuration.UI_MODE_NIGHT_NO -> ThemeMode.Light
            Configuration.UI_MODE_NIGHT_YES -> ThemeMode.Dark
            else -> {
                writeLog(
                    "*MS:" + logTag(this),
                    4,
                    createLogMessage("No night mode defined for flag $nightMode"),
                )
                ThemeMode.Automatic
            }
        }
        theme.themeState.systemTheme = systemTheme

        val network = networkMonitor
        // The connected flag keeps the default-network callback from being registered twice. It
        // records that the callback is registered, not the actual connectivity. onDestroy
        // unregisters the callback and resets the flag, so a recreated activity registers it
        // again.
        if (!network.connected) {
            network.connectivityManager.registerDefaultNetworkCallback(network.callback)
            network.connected = true
        }

        val widgetHandler = widgetActionHandler
        val widget = StatusWidgetContent::class
        val request = WidgetWorkerConfig.refreshRequest
        // Opening the app from a widget tap is reported with the widget size
        if (intent.dataString.orEmpty().startsWith("glance-action:/CALLBACK")) {
            // The extra defaults to false, so a widget callback without it is reported as a
            // small-widget tap. onNewIntent repeats this check and also notifies the widget
            // handler.
            val eventName = if (intent.getBooleanExtra("WIDGET_ACTION_MEDIUM", false)) {
                "vehicle_widget_medium_tap_to_open_app"
            } else {
                "vehicle_widget_small_tap_to_open_app"
            }
            logEvent(widgetHandler) { eventName }
        }
        val workManager = WorkManager.getInstance(this)
        val glanceManager = GlanceAppWidgetManager(this)
        // Widgets are refreshed each time the activity is created, using the status widget class,
        // the Glance manager and WorkManager.
        lifecycleScope.launch { widgetHandler.updateWidgets(glanceManager, widget, workManager) }

        val session = activitySessionHandler
        val sessionReference = WeakReference(this)
        session.activityReference = sessionReference
        // The reference was just created from this activity, which is still strongly reachable, so
        // get() cannot return null here.
        val sessionActivity = requireNotNull(sessionReference.get()) { "onCreate() method should be called firstly" }
        sessionActivity.lifecycle.coroutineScope.launch { session.onActivityCreated() }

        val launcherHandler = resultLauncherHandler
        launcherHandler.activity = this
        // IntentSender results are passed to a RequestResultCallback built around the same handler
        // that receives the launcher.
        launcherHandler.launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), RequestResultCallback(launcherHandler))

        val overlay = overlayHandler
        lifecycle.coroutineScope.launch { overlay.observeOverlays(this@MainActivity) }

        val locales = localeHandler
        // Falls back to the device default locale when no application locale is set. The chosen
        // locale is logged before it is applied.
        val locale = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
        logInfo(locales) { locale.toString() }
        locales.applyLocale(locale)
        lifecycleScope.launch { locales.observeLocaleRequests(this@MainActivity) }
        lifecycleScope.launch { locales.observeLocaleUpdates(this@MainActivity) }

        val effects = activityEffectsHandler
        lifecycleScope.launch { effects.observeEffects(this@MainActivity) }
        lifecycleScope.launch { effects.observeCommands(this@MainActivity) }
        lifecycleScope.launch { effects.observeRequests(this@MainActivity) }
        // The event hub's app intents and installed-app checks (app.deeplink's handlers), and the urls the screens open
        lifecycleScope.launch { app.launcher.LaunchErrorCollector(intentLauncher).run() }
        lifecycleScope.launch { app.launcher.MessageFlowCollector(intentLauncher).run() }
        // Each service launcher receives the activity lifecycle together with the shared service
        // binding.
        lifecycleScope.launch { app.service.OpenUrlLauncher(lifecycle, serviceBinding).launch() }
        lifecycleScope.launch { app.service.ExportFileLauncher(lifecycle, serviceBinding).launch() }
        lifecycleScope.launch { app.service.ShareTextLauncher(lifecycle, serviceBinding).launch() }
        lifecycleScope.launch { app.service.ShareLinkLauncher(lifecycle, serviceBinding).launch() }
        // Effect events are collected last, after the launchers they may rely on have been
        // started.
        lifecycleScope.launch { effects.observeEvents(this@MainActivity) }

        val countries = countryHandler
        val currentLocale = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The country comes from the locale's country code, for example "GB" for en_GB.
        var countryCode = currentLocale.country
        // Falls back to the network country when the locale has no country
        if (countryCode.isBlank()) {
            // For a locale such as plain "en", the network country is used instead.
            // TelephonyManager reports it in lowercase, for example "gb", and it can be empty when
            // no network country is known.
            countryCode = telephonyManager.networkCountryIso
        }
        (countries.countryRepository as CountryRepositoryImpl).countryFlow.update { countryCode }

        // The window is configured before setContent, so the Compose content is attached to an
        // already prepared window.
        configureWindow(window, true)
        setContent { MainActivityContent(this@MainActivity) }
    }

    /** Dismisses the push notification whose button (app.notifications.NotificationFactory.addAction) an intent comes from. */
    private fun notificationCanceller() =
        app.notifications.NotificationCanceller(getSystemService(android.app.NotificationManager::class.java)!!)

    /**
     * Stores the new intent as the activity's intent so that later getIntent() readers see it,
     * then routes it through the same handlers as onCreate. Intents that carry data also signal
     * the result handler's newIntentEvents.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
        intentEventHandler.intents.tryEmit(intent)
        val resultHandler = activityResultHandler
        if (intent.data != null) {
            resultHandler.state.newIntentEvents.tryEmit(Unit)
        }
        intentProcessor.process(intent)
        notificationCanceller().cancelGroupNotification(intent)
        val widgetHandler = widgetActionHandler
        if (intent.dataString.orEmpty().startsWith("glance-action:/CALLBACK")) {
            val eventName = if (intent.getBooleanExtra("WIDGET_ACTION_MEDIUM", false)) {
                "vehicle_widget_medium_tap_to_open_app"
            } else {
                "vehicle_widget_small_tap_to_open_app"
            }
            logEvent(widgetHandler) { eventName }
            // This is launched in AppScope rather than the activity's lifecycle scope, so its
            // cancellation does not follow this activity's lifecycle.
            AppScope.launch { widgetHandler.onWidgetOpened() }
        }
    }

    /**
     * Releases the accelerometer whenever the activity leaves the foreground. A non-null sensor
     * means that onResume registered a listener.
     */
    override fun onPause() {
        super.onPause()
        val detector = shakeHandler.shakeDetector
        if (detector.sensor != null) {
            // Returns all queued samples to the pool before stopping the detector
            val queue = detector.window
            while (true) {
                // Pops the head sample and pushes it onto the front of the pool's linked list held
                // in delegate. For example, window A->B with pool P ends as pool B->A->P and an
                // empty window.
                val removed = queue.head as Sample? ?: break
                queue.head = removed.next
                val pool = queue.pool as FileResponseConverter
                removed.next = pool.delegate as Sample?
                pool.delegate = removed
            }
            // Once the window is drained, the tail and both counters are reset, so the window
            // reads as empty.
            queue.tail = null
            queue.count = 0
            queue.flaggedCount = 0
            // Nulling the manager and the sensor lets the sensor == null check in onResume
            // register the listener again on the next resume.
            detector.sensorManager.unregisterListener(detector, detector.sensor)
            detector.sensorManager = null
            detector.sensor = null
        }
    }

    /**
     * Registers the shake detector's accelerometer listener only if no sensor is held yet. Without
     * an accelerometer the sensor stays null, so every resume tries again and nothing needs to be
     * released in onPause.
     */
    override fun onResume() {
        super.onResume()
        val shake = shakeHandler
        val sensorManager = ContextCompat.getSystemService(shake.context, SensorManager::class.java)
        if (sensorManager != null) {
            val detector = shake.shakeDetector
            if (detector.sensor == null) {
                val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                detector.sensor = accelerometer
                if (accelerometer != null) {
                    detector.sensorManager = sensorManager
                    // SENSOR_DELAY_GAME sets the rate at which accelerometer samples are delivered
                    // to the detector.
                    sensorManager.registerListener(detector, accelerometer, SensorManager.SENSOR_DELAY_GAME)
                }
            }
        } else {
            // Logged at level 4. Shake detection stays off until a later resume finds a
            // SensorManager.
            writeLog(
                "*MS:" + logTag(shake),
                4,
                createLogMessage("Unable to start ShakeDetector. SensorManager is not available."),
            )
        }
    }

    /**
     * Starts the permission, location, download and locale work that should run only while the
     * activity is visible. requireNotNull throws IllegalArgumentException if onCreate has not
     * stored the activity reference or onDestroy has already cleared it.
     */
    override fun onStart() {
        super.onStart()
        val permissions = permissionHandler
        val permissionActivity = requireNotNull(permissions.activityReference?.get()) {
            "onCreate() method should be called firstly"
        }
        // The job is stored so that onStop can cancel it. A fresh collector is launched on every
        // start.
        permissions.permissionJob = permissionActivity.lifecycle.coroutineScope.launch {
            permissions.observePermissionResults(permissionActivity)
        }
        val permissionEvents = permissions.permissionEvents
        // One PermissionCheckRequested is emitted for each AppPermission entry, so every
        // permission is re-checked each time the activity becomes visible.
        for (permission in AppPermission.entries) {
            permissionEvents.events.tryEmit(PermissionCheckRequested(permission))
        }

        val location = locationHandler
        val locationActivity = requireNotNull(location.activityReference?.get()) {
            "onCreate() method should be called firstly"
        }
        location.locationJob = locationActivity.lifecycle.coroutineScope.launch { location.observeLocationUpdates() }

        // Any pending result request is cleared each time the activity starts.
        activityResultHandler.pendingRequest = null

        val download = downloadHandler
        val receiver = download.downloadReceiver
        val listener = download.downloadListener
        // The receiver holds the listener only weakly. onStop swaps in an empty reference after
        // unregistering the receiver.
        receiver.listener = WeakReference(listener)
        registerReceiverCompat(this, download.downloadReceiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"))
        // The download collector's job is kept on the handler, while the request collector's job
        // is kept on the activity. onStop cancels both.
        download.downloadFileJob = lifecycle.coroutineScope.launch { download.observeDownloads() }
        downloadRequestsJob =
            lifecycle.coroutineScope.launch { download.observeDownloadRequests(this@MainActivity) }

        val localeObserver = localeChangeObserver
        localeChangesJob =
            lifecycleScope.launch { localeObserver.observeLocaleChanges() }
        // Registered together with its collector job. onStop unregisters the receiver and cancels
        // the job.
        registerReceiver(localeObserver.localeChangeReceiver, IntentFilter("android.intent.action.LOCALE_CHANGED"))
    }

    /**
     * Tears down, group by group, what onStart set up, so each start is balanced by exactly one
     * stop.
     */
    override fun onStop() {
        super.onStop()
        val permissions = permissionHandler
        permissions.permissionJob?.cancel()
        permissions.permissionJob = null

        val location = locationHandler
        location.locationJob?.cancel()
        location.locationJob = null
        // compareAndSet clears the scheduled flag atomically, so only the caller that switches it
        // from true to false cancels and drops the timer task.
        if (location.isTimerScheduled.compareAndSet(true, false)) {
            location.timerTask?.cancel()
            location.timerTask = null
        }

        val download = downloadHandler
        unregisterReceiver(download.downloadReceiver)
        download.downloadReceiver.listener = WeakReference(null)
        // The download job is assigned in every onStart, so it is cancelled here without a null
        // check.
        download.downloadFileJob.cancel()
        downloadRequestsJob?.cancel()
        downloadRequestsJob = null

        val localeObserver = localeChangeObserver
        unregisterReceiver(localeObserver.localeChangeReceiver)
        localeChangesJob?.cancel()
        localeChangesJob = null
    }

    /**
     * Unregisters the launchers created in onCreate and clears the weak activity references held
     * by the handlers.
     */
    override fun onDestroy() {
        super.onDestroy()
        val permissions = permissionHandler
        permissions.permissionRequestLauncher.unregister()
        permissions.activityReference?.clear()
        permissions.activityReference = null

        val location = locationHandler
        location.activityReference?.clear()
        location.activityReference = null

        activityResultHandler.resultLauncher.unregister()

        val network = networkMonitor
        // Mirrors the registration in onCreate: the callback is unregistered only while the flag
        // says it is registered, and the flag is then reset.
        if (network.connected) {
            network.connectivityManager.unregisterNetworkCallback(network.callback)
            network.connected = false
        }

        val session = activitySessionHandler
        val sessionActivity = requireNotNull(session.activityReference?.get()) {
            "onCreate() method should be called firstly"
        }
        sessionActivity.lifecycle.coroutineScope.launch { session.onActivityDestroyed() }
        // The session handler's reference is dropped after the destroy notification has been
        // launched.
        session.activityReference = null

        val speech = speechRecognitionHandler
        // Releases the recognizer created in onCreate and clears the handler's reference to it.
        speech.speechRecognizer?.destroy()
        speech.speechRecognizer = null
    }
}
