/*
 * Renders the theme row of the settings screen and its picker dialog, and adds two serializer
 * helpers. ThemeSettingsSection gets VehicleScanViewModel through Koin, ties it to the lifecycle,
 * collects its readState and hands the state and view-model callbacks to ThemeSettingsContent.
 * ThemeSettingsContent draws the picker only while state.showPicker is true, together with a row
 * whose click calls onShowPicker. In previews the view model is skipped, and ThemeSettingsPreview
 * shows the content with a default PreferencesState and no-op callbacks.
 */
@file:JvmName("SettingsUi")
package app.ui10

import app.ui9.isInPreview
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.SettingsItem
import app.screens2.VerticalSpacer
import app.theme2.LocalDimensions
import icons.ItemIcon
import org.koin.androidx.compose.koinViewModel
import app.scan.PreferencesState
import app.scan.VehicleScanViewModel
import app.ui9.ContentSurface
import app.ui9.resourceTag
import app.R

@Composable
fun ThemeSettingsSection(modifier: Modifier) {
  // Previews render static content instead of resolving the view model.
  if (isInPreview()) {
    ThemeSettingsPreview()
    return
  }
  val viewModel: VehicleScanViewModel = koinViewModel()
  viewModel.ObserveLifecycle()
  // collectAsState makes each new readState value recompose this function.
  val state = viewModel.readState.collectAsState().value
  ThemeSettingsContent(
    state = state,
    onShowPicker = remember(viewModel) { viewModel::onShowPicker },
    onPickTheme = remember(viewModel) { viewModel::onPickTheme },
    onDismissPicker = remember(viewModel) { viewModel::onDismissPicker },
    modifier = modifier
  )
}

@Composable
fun ThemeSettingsContent(
  state: PreferencesState,
  onShowPicker: () -> Unit,
  onPickTheme: (Int) -> Unit,
  onDismissPicker: () -> Unit,
  modifier: Modifier = Modifier
) {
  if (state.showPicker) {
    val title = state.title
    // A chosen item's Int goes to onPickTheme and a dismissal to onDismissPicker; the dialog only
    // closes once the view model turns showPicker off in its state.
    PreferencePicker(
      title = title,
      preferences = state.preferences,
      onItemSelected = onPickTheme,
      onDismissRequest = onDismissPicker,
      testableTagPrefix = "theme"
    )
  }

  SettingsItem(
    title = stringResource(id = 2131889608),
    modifier = modifier.resourceTag(
      R.string.settings_appearance
    ),
    leadingIcon = ItemIcon(state.selectedValue, 2131231464),
    onClick = onShowPicker,
    horizontalPadding = LocalDimensions.current.padding,
    testTag = "settings_general_item_appearance"
  )
  VerticalSpacer(
    modifier = Modifier.padding(horizontal = LocalDimensions.current.padding)
  )
}

@Composable
fun ThemeSettingsPreview() {
  ContentSurface(
    content = {
      ThemeSettingsContent(
        state = PreferencesState(),
        onShowPicker = {},
        onPickTheme = {},
        onDismissPicker = {}
      )
    }
  )
}

fun createMapSerializer(keySerializer: KSerializer<Any>, valueSerializer: KSerializer<Any>): KSerializer<Map<Any, Any>> {
  return MapSerializer(keySerializer, valueSerializer)
}

fun <T : Any> KSerializer<T>.asNullable(): KSerializer<T?> {
  // A serializer whose descriptor is already nullable is cast rather than wrapped a second time by
  // nullable.
  return if (descriptor.isNullable) this as KSerializer<T?> else this.nullable
}
