/*
 * Shows a license text screen and converts engine range data between a stored entity and the
 * domain model. ScreenWithViewModel gets a PermissionViewModel from the current
 * ViewModelStoreOwner and Koin scope, ties it to the lifecycle, collects its read state and hands
 * that state with a back callback to ContentScreen, which only renders. The other members are
 * extension helpers: a regex search built from a Matcher's pattern, and two mappers between
 * EngineRangeEntity and EngineRange.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import app.consent2.LicenseContentState
import app.consent2.PermissionViewModel
import app.fuel.level.EngineRangeEntity
import app.measure.Distance
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui10.ViewModelBinder
import app.ui9.createViewModel
import app.ui9.viewModelCreationExtras
import org.koin.compose.currentKoinScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import vehicle.fuel.EngineRange
import vehicle.fuel.EngineType
import java.util.regex.Matcher

object ScreenDestinations {

    @Composable
    fun ScreenWithViewModel() {
        // Fails with an IllegalStateException carrying this message when composed outside any
        // ViewModelStoreOwner, because the store is needed to create and keep the view model.
        val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = viewModelCreationExtras(viewModelStoreOwner)
        val scope = currentKoinScope()
        // The cast throws ClassCastException if the created instance is not a PermissionViewModel.
        val viewModel = createViewModel(
            PermissionViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            scope,
            null,
        ) as PermissionViewModel
        ViewModelBinder.ActiveLifecycleEffect(viewModel, activateOnStart = false)
        val state by viewModel.readState.collectAsState()
        // Each new value from readState recomposes this screen and passes the latest state down;
        // the back press goes straight to the view model through the method reference.
        ContentScreen(state, viewModel::onGoBack)
    }

    @Composable
    fun ContentScreen(
        readState: LicenseContentState,
        onGoBack: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            Toolbar(
                title = readState.licenseName,
                navigation = BackItem(onClick = onGoBack),
            )
            // The scroll modifier comes before padding, so the padding lies inside the scrolled
            // area and moves with the text.
            StyledText(
                text = readState.content,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .padding(SurfaceStyle.style.current.padding),
                style = TypographyDefaults.style.current.bodyMedium,
                color = SemanticColorDefaults.style.current.tertiary,
            )
        }
    }

    /**
     * Builds a new Regex from the matcher's pattern on every call and searches original from
     * startIndex, ignoring the matcher's own input and position; returns null when nothing
     * matches, and Regex.find throws IndexOutOfBoundsException when startIndex is outside the
     * input.
     */
    fun Matcher.findMatch(startIndex: Int, original: CharSequence): MatchResult? {
        return pattern().toRegex().find(original, startIndex)
    }

    /**
     * Engine type names are matched case-sensitively against EngineType entries, so a name that
     * matches none, or differs only in case, becomes EngineType.Unknown. A null remaining range
     * stays null rather than becoming a zero distance.
     */
    @Suppress("FunctionNaming")
    fun EngineRangeEntity.toDomainModel() = EngineRange(
        engineType = EngineType.entries.find { it.name == this.engineType } ?: EngineType.Unknown,
        currentSoCInPct = currentSoCInPct,
        currentFuelLevelPct = currentFuelLevelPct,
        remainingRange = remainingRange?.let { Distance(it.toDouble()) },
    )

    /**
     * toInt truncates meters toward zero, so 1234.9 becomes 1234, and values beyond the Int range
     * saturate. An Unknown engine type is written back under its own name, so an unrecognized name
     * read earlier is not restored.
     */
    @Suppress("FunctionNaming")
    fun EngineRange.toTransferModel() = EngineRangeEntity(
        engineType = this.engineType.name,
        currentSoCInPct = this.currentSoCInPct,
        currentFuelLevelPct = this.currentFuelLevelPct,
        remainingRange = this.remainingRange?.meters?.toInt(),
    )

}
