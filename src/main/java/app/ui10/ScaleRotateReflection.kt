/*
 * Holds a composable route for tariff checkout and a one-time reflective lookup of the media3
 * ScaleAndRotateTransformation.Builder members. The lookup stores those members in top-level
 * fields.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import app.compose.LambdaDispatcher
import app.mlb.dispatch.CheckoutViewModel
import app.di.injectedViewModel

@Composable
fun TariffSelectionRoute(
    tariffName: String?,
    onBack: LambdaDispatcher
) {
    // The factory receives tariffName, onBack and the argument injectedViewModel passes into the
    // lambda.
    val checkoutViewModel: CheckoutViewModel = injectedViewModel { CheckoutViewModel(tariffName, onBack, it) }
    val screenRenderer = rememberScreenRenderer()
    // The state stream is collected as UI state and drawn as a sheet; UI events go straight back
    // to the view model.
    val state by checkoutViewModel.state.collectAsUiState()
    screenRenderer.renderSheet(
        viewState = state,
        onUiEvent = checkoutViewModel::onUiEvent
    )
}

// Resolves the media3 ScaleAndRotateTransformation.Builder members once via reflection
fun loadBuilderReflection() {
    // The lookup runs while any of the three fields is null, so later calls do nothing once all
    // are set. Class.forName and getMethod throw if the class or a member is absent.
    if (builderConstructor == null || rotationMethod == null || buildMethod == null) {
        val clazz = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")
        builderConstructor = clazz.getConstructor()
        // setRotationDegrees takes a primitive float, so the primitive class is required; the
        // boxed Float class would not match.
        rotationMethod = clazz.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
        buildMethod = clazz.getMethod("build")
    }
}

/**
 * Exposed as a plain static field and null until loadBuilderReflection resolves it.
 */
@JvmField
var builderConstructor: Constructor<*>? = null

@JvmField
var buildMethod: Method? = null

@JvmField
var rotationMethod: Method? = null
