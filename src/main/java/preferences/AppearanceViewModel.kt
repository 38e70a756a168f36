package preferences

import androidx.lifecycle.viewModelScope
import app.resources.StringResource
import app.state5.BaseViewModel
import app.state5.Listener
import climate.CommandProcessor
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import options.SettingOption
import place.ItemRepository

/** The appearance settings screen: its title and one option per appearance, the stored one selected. */
data class AppearanceState(val title: String = "", val options: List<SettingOption> = emptyList()) : Listener

class AppearanceViewModel(
    private val repository: ItemRepository,
    val strings: StringResource,
) : BaseViewModel<AppearanceState>(AppearanceState()) {
    init {
        // Each stored appearance rebuilds the options (kind 4 of the screens' collector).
        viewModelScope.launch {
            repository.commission.map { it.themeType }.distinctUntilChanged().collect(CommandProcessor(this@AppearanceViewModel, 4))
        }
    }
}

/** The units settings screen: its title and one option per units system, the stored one selected. */
data class UnitsState(val title: String = "", val options: List<SettingOption> = emptyList()) : Listener

class UnitsViewModel(
    private val repository: ItemRepository,
    val strings: StringResource,
) : BaseViewModel<UnitsState>(UnitsState()) {
    init {
        // Each stored units system rebuilds the options (kind 5 of the screens' collector).
        viewModelScope.launch {
            repository.commission.map { it.unitsType }.distinctUntilChanged().collect(CommandProcessor(this@UnitsViewModel, 5))
        }
    }
}
