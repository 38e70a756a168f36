package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import app.state5.BaseViewModel
import components.LifecycleHandler

/** Binds the view model to the calling screen's lifecycle, as [ActiveLifecycleEffect] does. */
@Composable
fun BaseViewModel<*>.ObserveLifecycle() = ActiveLifecycleEffect(this)

/** The same binding under the name that the screens of screens2 call. */
@Composable
fun BaseViewModel<*>.BindToLifecycle() = ActiveLifecycleEffect(this)

/** The same binding under the name that the fuel and onboarding screens call. */
@Composable
fun BaseViewModel<*>.BindViewModel() = ActiveLifecycleEffect(this)

/** The same binding under the name that the mode and units screens call. */
@Composable
fun BaseViewModel<*>.Bind() = ActiveLifecycleEffect(this)

/** The same binding under the name that the departure timers' screen calls. */
@Composable
fun BaseViewModel<*>.bind() = ActiveLifecycleEffect(this)

/** The same binding called on the view model (ItemListSection's and DepartureTimer's screens). */
@Composable
fun BaseViewModel<*>.ActiveLifecycleEffect() = ActiveLifecycleEffect(this)

@NonRestartableComposable
@Composable
internal fun ActiveLifecycleEffect(
viewModel: BaseViewModel<*>, activateOnStart: Boolean = false) {
    LifecycleHandler(
        onPause = viewModel::onInactive,
        onResume = viewModel::onActive,

        onStart = {
            if (activateOnStart) {
                viewModel.onActive()
            }
        },
    )
}

/**
 * [ActiveLifecycleEffect] under the names that its callers use, for Java callers and for calls
 * written on the file's class.
 */
object ViewModelBinder {
    /** `ViewModelBinder(viewModel)`, as the screens call it. */
    @Composable
    operator fun invoke(viewModel: BaseViewModel<*>, activateOnStart: Boolean = false) = ActiveLifecycleEffect(viewModel, activateOnStart)

    @Composable
    @JvmStatic
    fun bind(viewModel: BaseViewModel<*>, activateOnStart: Boolean = false) = ActiveLifecycleEffect(viewModel, activateOnStart)

    @Composable
    @JvmStatic
    fun Bind(viewModel: BaseViewModel<*>, activateOnStart: Boolean = false) = ActiveLifecycleEffect(viewModel, activateOnStart)

    @Composable
    @JvmStatic
    fun BindLifecycle(viewModel: BaseViewModel<*>, activateOnStart: Boolean = false) = ActiveLifecycleEffect(viewModel, activateOnStart)

    @Composable
    @JvmStatic
    fun BindViewModel(viewModel: BaseViewModel<*>) = ActiveLifecycleEffect(viewModel)

    @Composable
    @JvmStatic
    fun ActiveLifecycleEffect(viewModel: BaseViewModel<*>, activateOnStart: Boolean = false) =
        app.ui10.ActiveLifecycleEffect(viewModel, activateOnStart)
}

/** The same binding under the name that the test drive's date and time dialog calls. */
@Composable
fun BaseViewModel<*>.ObserveViewModelEvents() = ActiveLifecycleEffect(this)
