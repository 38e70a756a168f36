package cz.beldavik.prinenix.app.main.system

import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties.TestTag
import androidx.compose.ui.semantics.getOrNull
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import app.billing.session.FeedRepository
import app.measure.Distance
import backend.BackendStandIn
import cz.beldavik.prinenix.feature.widget.system.WidgetReceiver
import data.store.VehicleStatus
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/**
 * The main screen's bottom bar after sign-in (as SignInJobTest signs in): the bar shows its tabs on the signed-in
 * home with the home tab selected (its label shown), and pressing the last tab (settings, for a signed-in user
 * outside the demo) opens the settings tab, whose label the bar then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BottomBarJobTest : JobScreen() {

    @Test
    fun `the bottom bar shows on home and its settings tab opens the settings`() {
        val activity = signIn()
        assertTrue("the bar's home tab is selected", waitForText(activity, activity.getString(app.R.string.rpa_natv_bottom_nav_home_title)))
        // The bar's tabs: home, map, the car, discover and settings
        val tabs = views(activity).flatMap { nodes(it) }.mapNotNull { it.config.getOrNull(TestTag) }.filter { it.startsWith("navigation_action_") }
        assertEquals(listOf("navigation_action_0", "navigation_action_1", "navigation_action_2", "navigation_action_3", "navigation_action_4"), tabs)
        // The settings tab tapped on the screen where it is drawn, as a finger does
        val (view, tab) = views(activity).flatMap { view -> nodes(view).map { view to it } }.first { it.second.config.getOrNull(TestTag) == "navigation_action_4" }
        val at = tab.boundsInWindow.center
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, it, at.x, at.y, 0)); idle() }
        // (its permissions header, near the top: the list scrolls, and its rows put the appearance row below the screen)
        assertTrue("the settings tab shows", waitForText(activity, activity.getString(app.R.string.settings_item_permissions)))
        assertTrue("the bar's settings tab is selected", waitForText(activity, activity.getString(app.R.string.rpa_natv_bottom_nav_profile_title)))
    }

    /**
     * The signed-in user's car is a delivered one (the stand-in's, chosen at sign-in by its VIN): the home tab shows
     * that car's screen, its status card with the car's lock state as the stand-in holds it (locked) and its climate card.
     */
    @Test
    fun `the home tab shows the delivered car's screen for the delivered car`() {
        val car = BackendStandIn.state.garage.values.flatten().first()
        val activity = signIn()
        assertTrue(car.locked)
        assertTrue("the car's lock state shows", waitForText(activity, activity.getString(app.R.string.lock_status_locked)))
        assertTrue("its climate card shows the car's air conditioning (off)", waitForText(activity, activity.getString(app.R.string.air_conditioning_label_off)))
    }

    /**
     * The home-screen widget placed after sign-in: the launcher binds a widget id to the app's receiver and sends it
     * APPWIDGET_UPDATE; the receiver schedules its worker, which WorkManager builds through Koin once the network is up;
     * it fetches the car's widget status from the stand-in and stores it, and the widget's view model reads it back as
     * the mapper shows it: the car's name, range and lock. (Glance's own layouts cannot be inflated here: their ids are
     * not in the app's R, so the rendered widget is not read.)
     */
    @Test
    fun `the widget placed on the home screen gets the car's name, range and lock`() {
        // The app's process is named after its package, as on a phone: WorkManager runs work only in that process
        RuntimeEnvironment.getApplication().applicationInfo.let { it.processName = it.packageName }
        val activity = signIn()
        val widgets = AppWidgetManager.getInstance(activity)
        val receiver = ComponentName(activity, WidgetReceiver::class.java)
        val id = 1
        val info = AppWidgetProviderInfo().apply { provider = receiver; minWidth = 110; minHeight = 40 }
        shadowOf(widgets).addInstalledProvider(info)
        shadowOf(widgets).addBoundWidget(id, info)
        activity.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // The widget's stored status as its view model reads it, once the worker has stored it
        val stored = AtomicReference<VehicleStatus>()
        val feed = GlobalContext.get().get<FeedRepository>()
        Thread { runBlocking { stored.set(feed.cache.first()) } }.start()
        // The phone's network, validated, as the system reports it to the callbacks registered for it
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val validated = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        assertTrue("the widget's worker stored the car's status", waitUntil(600) {
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, validated) }
            stored.get() != null
        })
        val car = stored.get()
        assertEquals(listOf("My car", Distance(288_000.0), true), listOf(car.name, car.drivingRange, car.isDoorLocked))
    }

    /**
     * The widget placed: its periodic work goes to the phone's job scheduler, which runs it (once the app's process is
     * gone) through WorkManager's job service; the job names a service that the app declares.
     */
    @Test
    fun `the widget's periodic work goes to a job service the app declares`() {
        RuntimeEnvironment.getApplication().applicationInfo.let { it.processName = it.packageName }
        val activity = start().get()
        val receiver = ComponentName(activity, WidgetReceiver::class.java)
        activity.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        // The scheduler as WorkManager holds it (its own namespace of the phone's job scheduler)
        val scheduler = WorkManagerImpl.getInstance(activity).schedulers.filterIsInstance<SystemJobScheduler>().single()
        val jobs = ReflectionHelpers.getField<JobScheduler>(scheduler, "mJobScheduler")
        assertTrue("the widget's work is scheduled", waitUntil { jobs.allPendingJobs.isNotEmpty() })
        jobs.allPendingJobs.forEach { assertEquals(it.service.className, activity.packageManager.getServiceInfo(it.service, 0).name) }
    }
}
