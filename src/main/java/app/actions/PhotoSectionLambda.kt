/*
 * Hosts several composable bodies behind one four-argument callable, where kind selects the body,
 * state and action carry that body's inputs, and every branch returns Unit. The second argument is
 * the page or item index and the third is the Composer. Only kind 1 reads the first argument, as
 * the field, and the fourth, as change flags. Kinds 0, 4, 5 and the else branch look up a list or
 * map entry by page. Kind 1 renders a configuration field, kind 2 an info screen, and kind 3 a
 * detail screen built from a navigation entry.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.actions

import app.wiring.Dependencies

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.ui10.ErrorScreens.showError
import android.content.Context
import android.net.Uri

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.ui9.H6

class PhotoSectionLambda(
    val kind: Int,
    val state: Any?,
    val action: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (kind) {
            0 -> {
                // page must lie inside the photo list; an out-of-range page throws on the list
                // lookup.
                val page = (second as Number).toInt()
                val composer = third as Composer
                val displayUri = (state as List<*>)[page] as Uri
                val contentScale: ContentScale = ContentScale.Crop
                val imageModifier = Modifier.fillMaxWidth(1.0f).height(
                    OnboardingPhotoUi.CardWidth.dp
                )
                // The state's value is read while composing this page, so a change to the loaded
                // flag recomposes the page and switches the fade overlay.
                val loaded = (action as MutableState<Boolean>).value as Boolean
                val overlay = FadeModifier(0, loaded)
                // The loaded state object itself is also handed to the photo component, alongside
                // the fade overlay.
                components.Images.photo(
                    displayUri,
                    null,
                    H6.c(imageModifier, c1.p_2.h, overlay),
                    null,
                    contentScale,
                    action,
                    null,
                    composer,
                    221184,
                    74
                )
                return Unit
            }
            1 -> {
                val presentation = first as app.zenredor.effects.ConfigFieldPresentation
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changedFlags = (fourth as Number).toInt()
                var changed: Int
                // When bits 6 of changedFlags are clear, the caller gave no answer for
                // presentation, so the composer is asked; bit 8 chooses changedInstance over
                // changed. The answer is recorded as 4 for changed or 2 for unchanged.
                if ((changedFlags and 6) == 0) {
                    val fieldChanged = if ((changedFlags and 8) == 0) {
                        (composer as Composer).changed(presentation)
                    } else {
                        (composer as Composer).changedInstance(presentation)
                    }
                    changed = (if (fieldChanged) 4 else 2) or changedFlags
                } else {
                    changed = changedFlags
                }
                // The same is done for index, where 32 marks it changed and 16 unchanged, unless
                // the caller already set one of the 0x30 bits.
                if ((changedFlags and 0x30) == 0) {
                    changed = changed or (if ((composer as Composer).e(index)) 32 else 16)
                }

                // Nothing changed since the last composition: skip the field.
                if ((changed and 0x93) == 146 && (composer as Composer).skipping) {
                    // The test above passes only when changed has bits 2, 16 and 128 set and bit 1
                    // clear; neither check adds 128, so it can only come from changedFlags.
                    composer.skipToGroupEnd()
                } else {
                    // The error message is passed only while showError is set; otherwise the field
                    // gets null and shows no error.
                    val visibleError: String? =
                        if (presentation.showError) presentation.errorMessage else null
                    // hasNext is false only for the last field: with three fields, index 2 gives
                    // false, while indexes 0 and 1 give true.
                    val hasNext: Boolean =
                        index != (state as app.zenredor.effects.PrivorioPairingUiState).configFields.lastIndex
                    val numericOnly: Boolean = presentation.type is privorio.PrivorioInputType
                    // Index-based component tag, e.g. index 2 gives
                    // "privorio_onboarding_configuration_component_2".
                    val configurationComponent = "privorio_onboarding_configuration_component_$index"
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(216042022)
                    val onFieldEvent = action as Function1<*, *>
                    // The value-change callback is rebuilt when the event callback changes, or
                    // when presentation is marked changed through bit 4 alone or through bit 8
                    // with a new instance; otherwise the remembered one is reused.
                    val changeHandler = composerImpl.changed(onFieldEvent) or
                            ((changed and 0xe) == 4 || (changed and 8) != 0 && composerImpl.changedInstance(presentation))
                    var changeHandlerValue = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // Composer.Empty means nothing is stored in this slot yet, as on first
                    // composition, so a handler is created then as well.
                    if (changeHandler || changeHandlerValue === empty) {
                        changeHandlerValue = callbacks.FieldCallbacks(5, onFieldEvent, presentation)
                        composerImpl.updateRememberedValue(changeHandlerValue)
                    }
                    val onValueChange = changeHandlerValue as (String) -> Unit
                    composerImpl.endReplaceGroup()
                    // Each remembered handler lives in its own group, opened and closed in a fixed
                    // order, so the slots line up on every recomposition.
                    composerImpl.startReplaceableGroup(216049256)
                    val clearHandler = composerImpl.changed(onFieldEvent)
                    var clearHandlerValue = composerImpl.rememberedValue()
                    if (clearHandler || clearHandlerValue === empty) {
                        // The clear callback depends only on the event callback, so changes to
                        // presentation leave it in place.
                        clearHandlerValue = handlers.FieldHandlers(22, onFieldEvent)
                        composerImpl.updateRememberedValue(clearHandlerValue)
                    }
                    val onClear = clearHandlerValue as () -> Unit
                    composerImpl.endReplaceGroup()

                    components.ConfigurationFields.configurationField(
                        presentation.label,
                        presentation.value,
                        visibleError,
                        onValueChange,
                        onClear,
                        hasNext,
                        numericOnly,
                        configurationComponent,
                        composerImpl,
                        0
                    )
                }
                return Unit
            }
            2 -> {
                val composer = third as Composer
                views.InfoView.infoScreen(state as String, action as () -> Unit, composer, 0)
                return Unit
            }
            3 -> {
                val backStackEntry = second as b4.l_2
                val composer = third as Composer
                // The "id" argument is read on every composition, but only a change in its value
                // rebuilds the event handler below.
                val requiredArgument = navigation.NavArguments.requireString(backStackEntry, "id")
                val dependenciesLocal = navigation.Locals.LocalDependencies
                val composerImpl = composer as Composer
                val dependencies = composerImpl.consume(dependenciesLocal) as auth.logout.Dependencies
                val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                composerImpl.startReplaceableGroup(745687627)
                val argumentChanged = composerImpl.changed(requiredArgument)
                var eventHandlerValue = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (argumentChanged || eventHandlerValue === empty) {
                    // action works as a factory that takes the dependencies and the id and returns
                    // the handler; since only the id is checked, a new dependencies object alone
                    // does not rebuild it.
                    eventHandlerValue = (action as Function2<Any?, Any?, Any?>)
                        .invoke(dependencies, requiredArgument) as Function1<*, *>
                    composerImpl.updateRememberedValue(eventHandlerValue)
                }
                val onEvent = eventHandlerValue as Function1<*, *>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceableGroup(745692570)
                val contextChanged = composerImpl.changedInstance(context)
                val onBack = state as Function0<*>
                // Unlike ||, or evaluates both calls, so both change checks run on every
                // composition.
                val handlerChanged = contextChanged or composerImpl.changed(onBack)
                var navigationHandlerValue = composerImpl.rememberedValue()
                if (handlerChanged || navigationHandlerValue === empty) {
                    navigationHandlerValue = intents.ContextCallbacks(19, context, onBack)
                    composerImpl.updateRememberedValue(navigationHandlerValue)
                }
                val onNavigate = navigationHandlerValue as Function1<*, *>
                composerImpl.endReplaceGroup()

                // The detail screen gets the remembered event handler and the remembered
                // context-based navigation handler.
                views.DetailView.detailScreen(onEvent, onNavigate, composerImpl, 0)
                return Unit
            }
            4 -> {
                val page = (second as Number).toInt()
                val composer = third as Composer
                val viewModel = state as app.viewmodel6.ActionsState
                // Both keys are built from the same section id and page; the map lookup gives null
                // when nothing is stored under the key, and actionCard receives that null.
                val actionId = model.ActionKey(viewModel.section.id, page)
                val item = model.ActionKey(viewModel.section.id, page)
                val localInlineContent = viewModel.itemsByKey.get(actionId) as items.ActionItem?
                val config: model.ActionConfig = viewModel.details.current.config
                val fullWidth = Modifier.fillMaxWidth(1.0f)
                val spacingLocal = theme.SpacingLocals.LocalSpacing
                // The card spans the full width, less the theme's screenPadding on the left and
                // right.
                val padded = fullWidth.padding(
                    horizontal = ((composer as Composer).consume(spacingLocal) as theme.AppSpacing).screenPadding
                )
                val enabled = viewModel.enabled

                components.ActionCards.actionCard(
                    padded,
                    item,
                    localInlineContent,
                    viewModel.options,
                    config,
                    action as Function1<Any?, Unit>,
                    enabled,
                    composer,
                    0
                )
                return Unit
            }
            5 -> {
                val page = (second as Number).toInt()
                val composer = third as Composer
                val pages = state as tutorial.TutorialPages
                // The page index selects which tutorial page is shown, and action is passed
                // through as its callback.
                views.TutorialPageView.tutorialPage(
                    pages.pages.get(page) as tutorial.TutorialPage,
                    action as Function1<Any?, Unit>,
                    composer,
                    8
                )
                return Unit
            }
            else -> {
                val page = (second as Number).toInt()
                val composer = third as Composer
                val features = state as features.FeatureList
                // The page index selects which feature is shown, and action is passed through as
                // its callback.
                views.FeatureView.featureItem(
                    features.items.get(page) as features.Feature,
                    action as Function1<Any?, Unit>,
                    composer,
                    8
                )
                return Unit
            }
        }
    }
}
