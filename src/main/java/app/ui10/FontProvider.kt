package app.ui10

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import core.currentWizardStep
import auth.logout.LocalDependencyScope
import factory.ScopedViewModelFactory
import fontresources.FontFamilyEntry
import fonts.FontFileInfo
import fontstyle.FontStyleExtractor
import onboarding.KolaWizardOnboardingUiState
import onboarding.KolaWizardOnboardingViewModel
import params.DefaultParameters
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Provides the root functionality to support dynamically loaded fonts.
 */
public abstract class FontProvider {
    /**
     * Nothing is stored by this block; it has no effect on instances.
     */
    init {
        // The created map is not kept.
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Create a [Typeface] from the given [FontFamilyEntry].
     *
     * @return A [Typeface] object to render the font, or `null` if the typeface could not
     * be created.
     */
    public abstract fun createFromFontInfo(
        context: Context,
        info: FontFamilyEntry,
        resources: Resources,
        cookie: Int,
    ): Typeface?

    /**
     * Create a [Typeface] from the given font files.
     *
     * @return A [Typeface] object to render the font or `null` if the typeface could not
     * be created.
     */
    public abstract fun createFromFontFiles(
        context: Context,
        files: Array<FontFileInfo>,
        style: Int,
    ): Typeface?

    /**
     * Copies the font resource [id] into a temporary cache file and creates a [Typeface] from it.
     * The temporary file is always deleted; [path] and [style] are not used.
     *
     * @return A [Typeface] object to render the font or null if the typeface could not be created.
     */
    public open fun loadFromCacheFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String,
        style: Int,
    ): Typeface? {
        // Without a cache file no font work is attempted.
        val file: File = cacheFile(context) ?: return null
        return try {
            if (!writeToFile(file, resources, id)) {
                return null
            }
            // The typeface is created before finally deletes the file, so the file must outlive
            // only this call.
            val typeface: Typeface = Typeface.createFromFile(file.path)
            typeface
        } catch (e: RuntimeException) {
            null
        } finally {
            // Deletion also runs on the early null return and on a caught exception.
            file.delete()
        }
    }

    /**
     * Returns the font closest to the requested [style]: weight differences count double,
     * an italic mismatch counts one. Returns null for an empty array.
     */
    public open fun findBestMatch(files: Array<FontFileInfo>, style: Int): FontFileInfo? {
        // Bit 0 of style selects weight 700 over 400, bit 1 selects italic.
        val styleExtractor = FontStyleExtractor(27)
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val targetItalic = (style and 2) != 0
        var best: FontFileInfo? = null
        var lowestScore = Int.MAX_VALUE
        for (font in files) {
            // Weight 500 against target 400 scores 200; an italic mismatch adds only 1, so weight
            // nearly always decides.
            val currentScore = Math.abs(styleExtractor.weight(font) - targetWeight) * 2 +
                (if (styleExtractor.isItalic(font) == targetItalic) 0 else 1)
            // Strict comparison keeps the first font among equal scores.
            if (best == null || lowestScore > currentScore) {
                best = font
                lowestScore = currentScore
            }
        }
        return best
    }

    companion object {

        // Runs the navigation effect whenever the state's navigation flag changes.
        @JvmStatic
        @Composable
        fun OnboardingNavigationEffect(
            onNavigationHandled: () -> Unit,
            addElectricPlanSelect: () -> Unit,
            state: KolaWizardOnboardingUiState,
        ) {
            val currentAddElectricPlanSelect by rememberUpdatedState(addElectricPlanSelect)
            // Keying on the flag restarts the effect only when it changes, not on every state
            // update.
            LaunchedEffect(state.navigateToElectricPlanSelect) {
                if (state.navigateToElectricPlanSelect == true) {
                    // The latest callback is invoked, so a lambda replaced during recomposition is
                    // not missed.
                    currentAddElectricPlanSelect()
                    // The handled call lets the view model reset the flag so the navigation does
                    // not fire again.
                    onNavigationHandled()
                }
            }
        }

        /**
         * The factory is rebuilt on each recomposition; the view model itself is retained by the
         * store.
         */
        @JvmStatic
        @Composable
        fun KolaWizardOnboardingScreen(addElectricPlanSelect: () -> Unit) {
            val parameters = remember { DefaultParameters(2) }
            val factory = ScopedViewModelFactory(parameters, LocalDependencyScope.current, 26)
            val viewModel = viewModel<KolaWizardOnboardingViewModel>(factory = factory)
            val state = viewModel.uiState.collectAsStateWithLifecycle().value
            OnboardingNavigationEffect(
                onNavigationHandled = { viewModel.onNavigationHandled() },
                addElectricPlanSelect = addElectricPlanSelect,
                state = state,
            )
            // UI events from the current step go straight to the view model.
            currentWizardStep().Content(viewModel::onUiEvent)
        }
    }
}
