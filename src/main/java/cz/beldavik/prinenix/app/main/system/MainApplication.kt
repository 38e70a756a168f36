package cz.beldavik.prinenix.app.main.system

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.appCheck
import concurrency.AppDispatchers
import concurrency.AppScope
import diagnostics.LogMessage
import firebase.FirebaseService
import flags.FeatureFlags
import java.io.File
import kotlinx.coroutines.launch
import logs.LogStorage
import logs.log
import logs.logTag
import monitoring.MonitoringService
import notifications.NotificationService
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import phrase.PhraseInitializer
import push.PushService
import sync.SyncManager

class MainApplication : Application() {

    private val monitoringService by inject<MonitoringService>()
    private val syncManager by inject<SyncManager>()
    private val phraseInitializer by inject<PhraseInitializer>()
    private val pushService by inject<PushService>()
    private val firebaseService by inject<FirebaseService>()
    private val notificationService by inject<NotificationService>()

    /**
     * The incoming context is wrapped before it reaches super, so the whole application resolves
     * resources through the wrapper. A null base is passed through unwrapped and only logged.
     */
    override fun attachBaseContext(base: Context?) {
        if (base != null) {
            super.attachBaseContext(Md.c_2.b(base))
        } else {
            super.attachBaseContext(null)
            K6.b_2.e("*MS:" + logTag(), Log.INFO, LogMessage.of("No base context provided for Phrase"))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This is set first because the file logger config below reads this path as its directory.
        LogStorage.logDirectory = File(cacheDir, "logs/")

        val config = q9.a_2(this)
        config.b = null
        config.f = 2
        config.g = true
        config.i = 2
        config.h = 1
        config.d = LogStorage.logDirectory.absolutePath

        // Validates the file logger configuration and fills in its defaults
        val context = config.a
        // An empty app name falls back to the label resource, then the non-localized label, then
        // "App".
        if (TextUtils.isEmpty(config.e)) {
            val applicationInfo = context.applicationInfo
            val labelRes = applicationInfo.labelRes
            config.e = if (labelRes > 0) {
                context.getString(labelRes)
            } else if (!TextUtils.isEmpty(applicationInfo.nonLocalizedLabel)) {
                applicationInfo.nonLocalizedLabel.toString()
            } else {
                "App"
            }
        }
        if (config.g) {
            if (config.c == null) {
                config.c = f9.j(15)
            }
            // The external "log" directory is only a fallback; here d is already set from
            // LogStorage, so it stays unused unless that path is empty.
            if (TextUtils.isEmpty(config.d)) {
                val externalFilesDir = context.getExternalFilesDir("log")
                if (externalFilesDir != null) {
                    config.d = externalFilesDir.absolutePath
                } else {
                    Log.e("FileLogger", "failed to resolve default log file directory")
                }
            }
            // Negative retention values are rejected. Policy 1 also needs a positive max file
            // count, which i = 2 satisfies.
            val retentionPolicy = config.h
            if (retentionPolicy < 0) {
                throw IllegalArgumentException("invalid retention policy: " + config.h)
            }
            if (retentionPolicy == 1 && config.i <= 0) {
                throw IllegalArgumentException("max file count must be > 0")
            }
        }
        K6.b_2.b = Zu.j(config, 22)
        K6.b_2.a = true

        // Koin must start before any injected property is read, because `by inject` resolves on
        // first access.
        startKoin {
            androidContext(this@MainApplication)
        }

        // Resolves the dependency eagerly
        monitoringService

        val firebase = firebaseService
        // FirebaseApp has to be initialized before App Check can install its provider factory.
        FirebaseApp.initializeApp(this)
        Firebase.appCheck.installAppCheckProviderFactory(firebase.providerFactory)

        val sync = syncManager
        if (FeatureFlags.instance().config.enabled) {
            sync.log { "Sync enabled" }
            AppScope.launch {
                sync.start()
            }
        }

        val phrase = phraseInitializer
        // This guard keeps a repeated onCreate path from replacing an existing Phrase instance.
        if (Md.c_2.a != null) {
            pc.d_2.m(3, "Phrase has been already initialized", null)
        } else {
            pc.d_2.m(4, "Initializing Phrase SDK 3.9.1", null)
            Md.c_2.a = L8.g_2(applicationContext, 1)
        }
        // The version override is applied only when an instance exists, whether it was new or
        // already there.
        val phraseInstance = Md.c_2.a
        if (phraseInstance != null) {
            pc.d_2.j("Setting custom Application Version: " + "7.8.2")
            phraseInstance.h = "7.8.2"
        } else {
            pc.d_2.k("Phrase has not been initialized")
        }
        AppScope.launch(AppDispatchers.io) {
            phrase.updateTranslations()
        }

        // Each push task gets its own coroutine, so a long-running observer cannot block
        // registration or the other observer.
        val push = pushService
        AppScope.launch {
            push.register(this@MainApplication)
        }
        AppScope.launch {
            push.observeTokens()
        }
        AppScope.launch {
            push.observeMessages()
        }

        // Resolves the dependency eagerly
        notificationService

        log { "Application created" }
    }
}
