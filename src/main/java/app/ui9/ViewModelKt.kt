/*
 * Gives screens a scrolling two-slot column, a flow layout wrapper over FlowMeasurePolicy, and a
 * Koin-backed view model lookup. resolveViewModel builds a KoinViewModelFactory and wraps the
 * given store in a ViewModelProvider. It then picks the store key from the explicit key, else from
 * the qualifier, else from the class's qualified name, so the same inputs return the same stored
 * instance.
 */
@file:JvmName("ViewModelKt")
package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider as StoreProvider
import org.koin.viewmodel.factory.KoinViewModelFactory
import app.flow.layout.ArrangementSpec
import app.flow.layout.CrossAxisAlignment as CrossAlignment
import app.flow.layout.FlowMeasurePolicy
import app.flow.layout.SizeMode
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Each slot gets a modifier with 16dp horizontal padding, which it must apply itself. Besides the
 * weighted spacer, 20dp always separates the slots, and 32dp follows the second slot.
 */
@Composable
@JvmName("SlotContent")
fun TwoSlotWeightRow(
    first: @Composable (Modifier) -> Unit,
    second: @Composable (Modifier) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenModifier()
            .verticalScroll(rememberScrollState())
    ) {
        first.invoke(Modifier.padding(horizontal = 16.dp))
        // Takes up the remaining height between the two slots
        Spacer(Modifier.weight(1f, fill = true))
        Spacer(Modifier.height(20.dp))
        second.invoke(Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
fun FlowLayout(
    modifier: Modifier,
    sizeMode: SizeMode,
    horizontalArrangement: ArrangementSpec,
    spacing: Dp,
    crossAlignment: CrossAlignment,
    crossSpacing: Dp,
    verticalArrangement: ArrangementSpec,
    content: @Composable () -> Unit
) {
    // FlowMeasurePolicy does all measuring and placing. Its argument order differs from this
    // function's parameters: spacing comes before sizeMode, and crossSpacing before the
    // arrangements, so any change must follow that constructor's order.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = FlowMeasurePolicy(
            spacing,
            sizeMode,
            crossSpacing,
            horizontalArrangement,
            verticalArrangement,
            crossAlignment
        )
    )
}

/**
 * Forwards every argument unchanged to FlowLayout. Unless the caller overrides them, it uses Wrap
 * sizing, Start cross alignment, and a vertical arrangement equal to the horizontal one.
 */
@Composable
fun FlowLayoutRow(
    modifier: Modifier,
    sizeMode: SizeMode = SizeMode.Wrap,
    horizontalArrangement: ArrangementSpec,
    spacing: Dp,
    crossAlignment: CrossAlignment = CrossAlignment.Start,
    crossSpacing: Dp,
    verticalArrangement: ArrangementSpec = horizontalArrangement,
    content: @Composable () -> Unit
) {
    FlowLayout(
        modifier,
        sizeMode,
        horizontalArrangement,
        spacing,
        crossAlignment,
        crossSpacing,
        verticalArrangement,
        content
    )
}

fun resolveViewModel(
    vmClass: KClass<out ViewModel>,
    viewModelStore: ViewModelStore,
    key: String?,
    extras: CreationExtras,
    qualifier: Qualifier?,
    scope: Scope,
    parameters: org.koin.core.parameter.ParametersDefinition?
): ViewModel {
    val modelClass = vmClass.java
    // The factory is used only when the store holds nothing under the chosen key, so qualifier and
    // parameters affect only the first creation.
    val factory = KoinViewModelFactory(vmClass, scope, qualifier, parameters)
    val provider = StoreProvider(viewModelStore, factory, extras)
    val canonicalName = modelClass.canonicalName

    // Without an explicit key, a qualifier yields "<qualifier>_<canonical class name>"
    val resolvedKey = key ?: if (qualifier != null) {
        "${qualifier.value}" + (canonicalName?.let { "_$it" } ?: "")
    } else {
        null
    }

    return if (resolvedKey != null) {
        provider.get(resolvedKey, modelClass.kotlin)
    } else {
        // With neither a key nor a qualifier, the key is built from the default-key prefix plus
        // the qualified name. A class with no qualified name is rejected before the store is
        // touched.
        val kClass = modelClass.kotlin
        val qualifiedName = kClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", kClass)
    }
}
