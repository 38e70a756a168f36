/*
 * Sets up the process at start: it attaches a Phrase-wrapped context, sends file logs into the
 * cache, starts Koin, then creates the injected services and launches their background work on
 * AppScope. Every injected field is lazy, so no service exists until onCreate reads it, and each
 * read has to come after startKoin. Sync starts only when the feature flag is on. Translation
 * updates, push setup, push registration sync and push registration each run in their own
 * coroutine, with no fixed order among them.
 */
package cz.beldavik.prinenix.app.main.system

import android.app.Application
import android.content.Context
import app.push.NotificationController
import app.push.NotificationDependencies
import app.push.initialize
import app.push.registerForPushNotifications
import app.push.synchronizePushRegistration
import com.bosphere.filelogger.FL
import com.bosphere.filelogger.FLConfig
import com.bosphere.filelogger.FLConst
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.appCheck
import concurrency.AppDispatchers
import concurrency.AppScope
import firebase.FirebaseService
import flags.FeatureFlags
import java.io.File
import kotlinx.coroutines.launch
import logging.writeLog
import logmessage.createLogMessage
import logs.LogStorage
import logs.log
import logs.logTag
import com.phrase.android.sdk.Phrase
import com.phrase.android.sdk.PhraseInstance
import com.phrase.android.sdk.PhraseLog
import monitoring.MonitoringService
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import phrase.PhraseInitializer
import sync.SyncManager

class MainApplication : Application() {

    /**
     * Created on first read, which resolves from the Koin context started in onCreate.
     */
    private val monitoringService by inject<MonitoringService>()
    private val syncManager by inject<SyncManager>()
    private val phraseInitializer by inject<PhraseInitializer>()
    private val pushService by inject<NotificationDependencies>()
    private val firebaseService by inject<FirebaseService>()
    private val notificationService by inject<NotificationController>()

    override fun attachBaseContext(base: Context?) {
        // Wraps the context so resource lookups made through it go through Phrase.
        if (base != null) {
            super.attachBaseContext(Phrase.wrap(base))
        } else {
            // With no base context there is nothing to wrap: null is passed on unchanged and the
            // case is logged at level 4.
            super.attachBaseContext(null)
            writeLog("*MS:" + logTag(), 4, createLogMessage("No base context provided for Phrase"))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the logger config, because dir() below reads this directory.
        LogStorage.logDirectory = File(cacheDir, "logs/")

        // Keeps info level and above, writes to files, and holds at most 2 files, pruned by file
        // count rather than by age.
        val config = FLConfig.Builder(this)
            .logger(null)
            .minLevel(FLConst.Level.I)
            .logToFile(true)
            .maxFileCount(2)
            .retentionPolicy(FLConst.RetentionPolicy.FILE_COUNT)
            .dir(LogStorage.logDirectory)

        // build() validates the file logger configuration and fills in its defaults: an empty
        // default tag falls back to the app's label, the formatter to the library's own.
        FL.init(config.build())
        FL.setEnabled(true)

        // Must run before any injected field below is read, since each field resolves from this
        // context.
        startKoin {
            androidContext(this@MainApplication)
            // WorkManager builds its workers, the widget worker among them, through Koin.
            workManagerFactory()
            modules(appModules)
        }

        // Resolves the dependency eagerly
        monitoringService

        val firebase = firebaseService
        // The default FirebaseApp has to exist before Firebase.appCheck is used on the next line.
        FirebaseApp.initializeApp(this)
        Firebase.appCheck.installAppCheckProviderFactory(firebase.providerFactory)

        val sync = syncManager
        // sync.start() suspends, so it runs on AppScope and onCreate is not held up.
        if (FeatureFlags.instance().config.enabled) {
            sync.log { "Sync enabled" }
            AppScope.launch {
                sync.start()
            }
        }

        val phrase = phraseInitializer
        // An instance that already exists is kept; a new one is created only when none is set. The
        // app version is then set on whichever instance is present, and the null branch only logs.
        if (Phrase.instance != null) {
            PhraseLog.log(3, "Phrase has been already initialized", null)
        } else {
            PhraseLog.log(4, "Initializing Phrase SDK 3.9.1", null)
            Phrase.instance = PhraseInstance(applicationContext)
        }
        val phraseInstance = Phrase.instance
        if (phraseInstance != null) {
            PhraseLog.i("Setting custom Application Version: " + "7.8.2")
            phraseInstance.appVersion = "7.8.2"
        } else {
            PhraseLog.e("Phrase has not been initialized")
        }
        // Runs on the IO dispatcher, which suits the network and disk work of fetching
        // translations.
        AppScope.launch(AppDispatchers.io) {
            phrase.updateTranslations()
        }

        val push = pushService
        // The three push steps are separate coroutines, so none of them waits for another to
        // finish.
        AppScope.launch {
            initialize(push, this@MainApplication)
        }
        AppScope.launch {
            synchronizePushRegistration(push)
        }
        AppScope.launch {
            registerForPushNotifications(push)
        }

        // Resolves the dependency eagerly
        notificationService

        log { "Application created" }
    }

    companion object {
        /** Java readers (LogMessageSupplier) read it only to load this class; no flags are set at start. */
        @JvmField
        val INITIAL_FLAGS: Int = 0
    }
}
