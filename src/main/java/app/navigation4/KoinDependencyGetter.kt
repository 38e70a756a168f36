/*
 * Looks up one dependency from the Koin scope reached through the captured ComponentCallbacks,
 * with variant picking the class to ask for. The result is typed Any?, so each caller casts it to
 * the type it expects. Each instance stays bound to one variant, and invoke repeats the lookup on
 * every call without caching anything.
 */
package app.navigation4

import app.result.ParkingScenario
import accounts.AccountStore
import alerts.AlertRepository
import android.content.ComponentCallbacks
import backup.BackupService
import cloud.CloudConnector
import org.koin.android.ext.android.getKoinScope
import firmware.FirmwareChecker
import help.HelpCenter
import keys.KeyManager
import kotlin.jvm.internal.Lambda
import login.LoginManager
import maps.MapFactory
import messaging.MessageCenter
import navigation.NavigationPlanner
import notifications.NotificationPresenter
import pushstore.NotificationRepository
import onboarding.OnboardingFlow
import permissions.PermissionController
import purchases.PurchaseRepository
import queue.QueueObserver
import queue.TaskQueue
import app.maptiles.RemoteService
import routing.RouteService
import sdk.SdkModel
import telemetry.TelemetryTracker
import themes.ThemeRepository
import warnings.WarningCenter
import wear.WearSync

/** Resolves one of the activity's dependencies from Koin, selected by [variant]. */
class KoinDependencyGetter(val captured: ComponentCallbacks, val variant: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Whether repeated calls return the same object depends on how Koin defines the chosen class
     * (single or factory), not on this code.
     */
    override fun invoke(): Any? {
        // Variants 0 through 28 map to fixed classes. Any other value, including negatives, falls
        // through to PurchaseRepository. Variants 11 and 28 both pick NotificationRepository, so
        // they resolve the same definition.
        val kClass = when (variant) {
            0 -> RouteService::class
            1 -> ThemeRepository::class
            2 -> MainNavigator::class
            3 -> TaskQueue::class
            4 -> QueueObserver::class
            5 -> MessageCenter::class
            6 -> MainViewModel::class
            7 -> LoginManager::class
            8 -> BackupService::class
            9 -> AlertRepository::class
            10 -> WearSync::class
            11 -> NotificationRepository::class
            12 -> KeyManager::class
            13 -> RemoteService::class
            14 -> SdkModel::class
            15 -> PermissionController::class
            16 -> OnboardingFlow::class
            17 -> NotificationPresenter::class
            18 -> TelemetryTracker::class
            19 -> CloudConnector::class
            20 -> AccountStore::class
            21 -> FirmwareChecker::class
            22 -> WarningCenter::class
            23 -> ParkingScenario::class
            24 -> MainStateHolder::class
            25 -> NavigationPlanner::class
            26 -> MapFactory::class
            27 -> HelpCenter::class
            28 -> NotificationRepository::class
            else -> PurchaseRepository::class
        }
        // kClass alone selects the definition. The type argument is Any?, so there is no
        // compile-time check that the caller's cast matches the class chosen above.
        return this.captured.getKoinScope().get<Any?>(kClass)
    }
}
