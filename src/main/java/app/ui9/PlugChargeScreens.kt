/*
 * Provides the Compose screens of a charging flow and a helper that routes key events the way
 * newer platform versions do. LanveZoFlowScreen builds a navigation host whose graph receives the
 * vin, two saveable flags and wrapped callbacks. ServicePanel shows either a placeholder or a
 * view-model-backed ServiceItem. For key events, dispatchKeyEventCompat hands everything to the
 * delegate on API 28 and above. Below that, it tries an activity path or a dialog path in a fixed
 * order of handlers. The four mutable fields are shared by every call, so each reflective lookup
 * is attempted once and its result, including a failed lookup, is reused.
 */
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.screens2.GuestUserScreens
import app.theme2.LocalSemanticColors
import androidx.compose.ui.res.stringResource
import app.R
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.battery.describedCard
import app.booking2.ServiceDescriptionState
import app.booking2.ServiceListViewModel
import app.compose.util.ComposeUtils
import app.view.KeyEventDelegate
import app.view.PendingKeyTag
import app.view.ViewKeyEvents
import com.google.android.gms.internal.measurement.ListenerCasts
import org.koin.androidx.compose.koinViewModel
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object PlugChargeScreens {

    /**
     * Set to true after the first attempt to read Dialog's private key listener field, whether or
     * not that attempt succeeds, so the lookup never repeats; onKeyListenerField stays null if the
     * field was not found.
     */
    @JvmField
    var listenerChecked = false
    @JvmField
    var onKeyListenerField: Field? = null
    /**
     * Plays the same once-only role as listenerChecked for the action bar's onMenuKeyEvent method;
     * a failed lookup leaves onMenuKeyEventMethod null for all later calls.
     */
    @JvmField
    var menuKeyChecked = false
    @JvmField
    var onMenuKeyEventMethod: Method? = null

    @Composable
    fun LanveZoFlowScreen(vin: String, onNavigateBack: @Composable () -> Unit) {
        val navigator = ComposeUtils.rememberViewModelNavigator("LanveZoFlowScreen")

        // Both flags survive recreation through rememberSaveable, and only the collectors below
        // write them, so the graph reads their current values rather than snapshots.
        val vehicleImageMissing = rememberSaveable { mutableStateOf(false) }
        val navIcon = rememberSaveable { mutableStateOf(false) }
        // Each identity lambda is remembered, so the wrapped callback keeps one instance across
        // recompositions and does not invalidate the navLoomHost key list below.
        val onCustomerService = navigator.wrapBlock(remember { { it } })
        val onNavigateToPlugCharge = navigator.wrapBlock(remember { { it } })

        // The error collector sets vehicleImageMissing to true and the image URL collector sets it
        // back to false, so whichever emits last decides the flag; each handler is rebuilt only
        // when its flag holder changes.
        val errorStateFlow = navigator.collectWithState(
            remember(vehicleImageMissing) { { _, _ -> vehicleImageMissing.value = true } }
        )
        val imageUrlStateFlow = navigator.collectWithState(
            remember(vehicleImageMissing) { { _, _ -> vehicleImageMissing.value = false } }
        )
        val eds = navigator.collectWithState(
            remember(navIcon) { { _, _ -> navIcon.value = true } }
        )

        val navigationConfig = navigator.navController
        // The graph lambda is rebuilt whenever any of these nine inputs changes identity; passing
        // a new onNavigateBack lambda on every recomposition would therefore rebuild the graph
        // each time.
        val navLoomHost = remember(
            vin,
            errorStateFlow,
            imageUrlStateFlow,
            eds,
            onCustomerService,
            vehicleImageMissing,
            onNavigateToPlugCharge,
            navIcon,
            onNavigateBack
        ) {
            {
                lanveZoGraph(
                    vin,
                    errorStateFlow,
                    imageUrlStateFlow,
                    eds,
                    onCustomerService,
                    onNavigateToPlugCharge,
                    vehicleImageMissing,
                    navIcon,
                    onNavigateBack
                )
            }
        }

        // The host begins at "/overview", so lanveZoGraph must register that route.
        navHost(
            navController = navigationConfig,
            startDestination = "/overview",
            navLoomHost = navLoomHost
        )
    }

    @Composable
    fun ServicePanel(modifier: Modifier) {
        val isAccessibility = TextComposables.isAccessibilityEnabled()

        // In accessibility mode no view model is resolved or observed, and only the placeholder
        // surface is drawn.
        if (isAccessibility) {
            PlugChargePreview()
        } else {
            val metaViewModel = koinViewModel<ServiceListViewModel>()
            // The view model is tied to the lifecycle before its state is read.
            ActiveLifecycleEffect(metaViewModel, true)
            val serviceData = metaViewModel.readState.collectAsState().value

            // The bound reference is created once per view model instance, so ServiceItem receives
            // a stable onClick.
            val descriptionText = remember(metaViewModel) { metaViewModel::onOpenService }
            ServiceItem(
                serviceData,
                modifier,
                descriptionText
            )
        }
    }

    @Composable
    fun ServiceItem(
        serviceData: ServiceDescriptionState,
        modifier: Modifier = Modifier,
        descriptionText: () -> Unit = {}
    ) {
        val descriptionTextValue = GuestUserScreens.stringResource(R.string.charging_service_desciption)
        val valueNew = serviceData.descriptionText
        val menuItem = modifier.padModifier(
            R.string.charging_service_desciption
        )
        // A card without a service partner is tinted with the semantic shadow color; otherwise it
        // uses surface.
        val imageAsset = if (serviceData.noServicePartner) {
            LocalSemanticColors.current.shadow
        } else {
            LocalSemanticColors.current.surface
        }

        // The title and the padModifier call use the same string resource, while the body text
        // comes from the state's descriptionText.
        describedCard(
            descriptionTextValue,
            valueNew,
            R.drawable.ic_wallet,
            menuItem,
            color = imageAsset,
            onClick = descriptionText
        )
    }

    @Composable
    fun PlugChargePreview() {
        TextComposables.ContentSurface {}
    }

    fun dispatchPendingKeyEvent(view: View, event: KeyEvent): Boolean {
        // On API 28 and above this always returns false without touching the view's tags.
        return if (Build.VERSION.SDK_INT < 28) {
            var pendingTag = view.getTag(R.id.tag_unhandled_key_event_manager) as PendingKeyTag?

            if (pendingTag == null) {
                // A per-view tracker is created lazily and stored as a tag, so later calls on the
                // same view share its captured keys and last event.
                pendingTag = PendingKeyTag().apply {
                    viewsWithListeners = null
                    capturedKeys = null
                    lastDispatchedEvent = null
                }
                view.setTag(R.id.tag_unhandled_key_event_manager, pendingTag)
            }

            // The identity check makes a second call with the same event object skip the lookup
            // and return false, so an event is matched only once.
            if (pendingTag.lastDispatchedEvent?.get() !== event) {
                pendingTag.lastDispatchedEvent = WeakReference(event)

                if (pendingTag.capturedKeys == null) {
                    pendingTag.capturedKeys = SparseArray()
                }

                val unhandledKeyEvents = pendingTag.capturedKeys!!

                // A key release consumes the view captured for that key code
                var reference: WeakReference<View>? = null
                // On ACTION_UP, the captured entry for that key code is removed as it is read. For
                // example, an up event for a captured code returns true once, and a repeat with a
                // new event object finds nothing and returns false.
                if (event.action == KeyEvent.ACTION_UP) {
                    val index = unhandledKeyEvents.indexOfKey(event.keyCode)
                    if (index >= 0) {
                        reference = unhandledKeyEvents.valueAt(index)
                        unhandledKeyEvents.removeAt(index)
                    }
                }
                // For other actions, or when nothing was removed, the entry is read and left in
                // place.
                if (reference == null) {
                    reference = unhandledKeyEvents.get(event.keyCode)
                }

                if (reference != null) {
                    val retainedEvent = reference.get()
                    if (retainedEvent != null && retainedEvent.isAttachedToWindow) {
                        val callbacks = retainedEvent.getTag(R.id.tag_unhandled_key_listeners) as java.util.ArrayList<*>?

                        if (callbacks != null) {
                            for (i in callbacks.size - 1 downTo 0) {
                                ListenerCasts.castListener(callbacks[i])
                                throw NullPointerException()
                            }
                        }
                    }

                    // True is returned whenever a reference existed for the key code, even if its
                    // view was collected or is detached.
                    return true
                }
            }

            false
        } else {
            false
        }
    }

    fun dispatchKeyEventCompat(delegate: KeyEventDelegate?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
        if (delegate == null) {
            return false
        }

        // The delegate handles everything here, and none of the fallbacks below run.
        if (Build.VERSION.SDK_INT >= 28) {
            return delegate.superDispatchKeyEvent(event)
        }

        if (callback is Activity) {
            val activity = callback
            // The user interaction is reported before any handler sees the event, as on the
            // activity path of the platform.
            activity.onUserInteraction()

            val window = activity.getWindow()
            if (window.hasFeature(8)) {
                val actionBar = activity.getActionBar()
                // Only the menu key with a present action bar takes the reflective route; a false
                // result falls through to the window.
                if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // The action bar's menu key handler is only reachable through reflection
                    if (!menuKeyChecked) {
                        try {
                            onMenuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                        } catch (e: NoSuchMethodException) {
                        }
                        menuKeyChecked = true
                    }

                    val menuKeyEventMethod = onMenuKeyEventMethod
                    var returnValue = false
                    if (menuKeyEventMethod != null) {
                        try {
                            val result = menuKeyEventMethod.invoke(actionBar, event)
                            // A null result, a failed invocation or a missing method all count as
                            // not handled.
                            if (result != null) {
                                returnValue = result as Boolean
                            }
                        } catch (e: IllegalAccessException) {
                        } catch (e: InvocationTargetException) {
                        }
                    }

                    if (returnValue) {
                        return true
                    }
                }
            }

            if (window.superDispatchKeyEvent(event)) {
                return true
            }

            // The decor view gets a pre-callback chance, then KeyEvent.dispatch runs with the
            // activity as receiver and the decor view's dispatcher state.
            val decorView = window.getDecorView()
            return ViewKeyEvents.dispatchBeforeCallback(decorView, event)
                    || event.dispatch(activity, decorView?.keyDispatcherState, activity)

        } else {
            var listener: DialogInterface.OnKeyListener? = null

            if (callback is Dialog) {
                val dialog = callback

                if (!listenerChecked) {
                    try {
                        // The dialog's private listener is read reflectively so that it can be
                        // consulted before the window, as dialogs do on newer platforms.
                        onKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        onKeyListenerField?.setAccessible(true)
                    } catch (e: NoSuchFieldException) {
                    }
                    listenerChecked = true
                }

                val field = onKeyListenerField
                if (field != null) {
                    try {
                        listener = field.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                    }
                }

                // A missing listener or a false result falls through to the dialog's window.
                if (listener?.onKey(dialog, event.keyCode, event) == true) {
                    return true
                }

                val window = dialog.window!!
                return if (window.superDispatchKeyEvent(event)) {
                    true
                } else {
                    val decorView = window.getDecorView()

                    ViewKeyEvents.dispatchBeforeCallback(decorView, event)
                            || event.dispatch(dialog, decorView?.keyDispatcherState, dialog)
                }
            }

            // For any other callback, the view's pre-callback dispatch runs only when a view is
            // given, and the delegate is tried whenever that step does not consume the event.
            return view != null && ViewKeyEvents.dispatchBeforeCallback(view, event)
                    || delegate.superDispatchKeyEvent(event)
        }
    }
}
