/*
 * Builds both halves of an exposed dropdown for choosing a country. The box-kind instance draws a
 * read-only text field. It then creates a menu-kind instance as the content of the dropdown menu,
 * which shares the same state, onSelect and dropdownState. dropdownState.value is the only
 * expanded flag. The icon reads it, the menu reads it, and both a chosen item and a dismiss
 * request set it to false.
 */
package app.koin2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.dispatch5.EvraNexState2
import app.screens2.GuestUserScreens
import app.textfield.TextFieldDefaults
import app.theme2.LocalColors
import app.ui9.UiHelpers

/**
 * Content of the country dropdown: [kind] 0 renders the menu items, any other kind renders the
 * text field together with the menu.
 */
class DropdownMenuContent private constructor(
    private val kind: Int,
    private val state: EvraNexState2,
    private val onSelect: (Any?) -> Unit,
    private val dropdownState: MutableState<Boolean>
) : @Composable (Any?) -> Unit {

    /**
     * Both public constructors take the same types; only the order of arguments picks the kind.
     * Swapping them turns a menu into a box or the reverse.
     */
    constructor(
        state: EvraNexState2,
        onSelect: (Any?) -> Unit,
        dropdownState: MutableState<Boolean>
    ) : this(0, state, onSelect, dropdownState)

    constructor(
        state: EvraNexState2,
        dropdownState: MutableState<Boolean>,
        onSelect: (Any?) -> Unit
    ) : this(1, state, onSelect, dropdownState)

    @Composable
    override fun invoke(scope: Any?) {
        // The scope is cast only for kind 1, so a box instance must be invoked inside an
        // ExposedDropdownMenuBox. Kind 0 ignores the scope entirely.
        if (kind == 0) ExposedMenu() else ExposedMenuBox(scope as ExposedDropdownMenuBoxScope)
    }

    @Composable
    private fun ExposedMenu() {
        for (country in state.evraNexSupportedCountries) {
            // Keying on onSelect and country keeps the same click lambda across recompositions.
            // dropdownState is not a key because it is fixed for the instance.
            val onClick = remember(onSelect, country) {
                {
                    onSelect(country)
                    // The value is set only after onSelect runs, so the callback sees the menu
                    // still open.
                    dropdownState.value = false
                }
            }
            DropdownMenuItem(
                onClick = onClick,
                modifier = Modifier.background(LocalColors.current.background, RectangleShape)
            ) {
                Text(text = country.name)
            }
        }
    }

    @Composable
    private fun ExposedMenuBox(scope: ExposedDropdownMenuBoxScope) {
        // The field is read-only, so onValueChange is not reached by typing. The trailing icon
        // resource flips with the expanded flag.
        TextFieldDefaults.TextFieldValue(
            value = state.selectedCountry,
            label = GuestUserScreens.stringResource(2131888689),
            onValueChange = onSelect,
            modifier = UiHelpers.height(Modifier, state.licensePlate).fillMaxWidth(),
            readOnly = true,
            trailingIcon = if (dropdownState.value) 2131231466 else 2131231456
        )
        // Reading value here subscribes this composable to the flag, so toggling it recomposes
        // both the icon and the menu.
        val expanded = dropdownState.value
        // No keys are given, so the lambda is created once and keeps closing this instance's
        // dropdownState.
        val onDismissRequest = remember {
            { dropdownState.value = false }
        }
        scope.ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            content = DropdownMenuContent(state, onSelect, dropdownState)
        )
    }
}
