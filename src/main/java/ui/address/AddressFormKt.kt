/*
 * Renders an address entry form in Compose from a model AddressForm, stacking text fields in a
 * fixed order and forwarding text edits to one shared callback. The public addressForm calls the
 * private field composables from top to bottom. Each field reads its value and error from the form
 * and passes its new text straight to the callback, so the callback gets only the string, not
 * which field produced it. The tax number field appears only when showTaxNumber is set, and
 * showSaveAddressToggle chooses between a tappable country picker and a disabled country field
 * with a saved-address row.
 */
package ui.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.textfield.TextField
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import com.e.R
import model.AddressForm

/**
 * Emits every field as a sibling into the caller's layout, so the call order below is the order
 * the fields are laid out in, for example top to bottom inside a Column.
 */
@Composable
fun addressForm(
    addressForm: AddressForm,
    event: (String) -> Unit
) {
    firstNameField(addressForm, event)
    lastNameField(addressForm, event)
    addressLine1Field(addressForm, event)
    addressLine2Field(addressForm, event)
    zipcodeField(addressForm, event)
    cityField(addressForm, event)
    stateField(addressForm, event)
    taxNumberField(addressForm, event)

    // Exactly one country control is shown: the dropdown variant when the flag is true, otherwise
    // the disabled field followed by the saved-address row.
    if (addressForm.showSaveAddressToggle) {
        saveAddressToggle(addressForm, event)
    } else {
        countryReadOnly(addressForm, event)
    }
}

@Composable
private fun firstNameField(form: AddressForm, onFieldChange: (String) -> Unit) {
    // Sets errorMessage to the optional string resource whenever firstNameError is non-null and to
    // null otherwise, so the error value itself is never displayed. The other text fields below
    // follow the same pattern with their own error property.
    TextField(
        value = form.firstName,
        onValueChange = onFieldChange,
        modifier = testTagModifier("address_firstname"),
        placeholder = stringResource(R.string.address_first_name),
        errorMessage = if (form.firstNameError != null) stringResource(R.string.optional) else null,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )
}

@Composable
private fun lastNameField(form: AddressForm, onFieldChange: (String) -> Unit) {
    // Next on the keyboard moves focus on to the following field, as it does for every field up to
    // state.
    TextField(
        value = form.lastName,
        onValueChange = onFieldChange,
        modifier = testTagModifier("address_lastname"),
        placeholder = stringResource(R.string.address_last_name),
        errorMessage = if (form.lastNameError != null) stringResource(R.string.optional) else null,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )
}

@Composable
private fun addressLine1Field(form: AddressForm, onFieldChange: (String) -> Unit) {
    TextField(
        value = form.addressLine1,
        onValueChange = onFieldChange,
        modifier = testTagModifier("address_line1"),
        placeholder = stringResource(R.string.address_field_address_1),
        errorMessage = if (form.addressLine1Error != null) stringResource(R.string.optional) else null,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )
}

@Composable
private fun addressLine2Field(form: AddressForm, onFieldChange: (String) -> Unit) {
    TextField(
        value = form.addressLine2,
        onValueChange = onFieldChange,
        modifier = testTagModifier("address_line2"),
        placeholder = stringResource(R.string.address_field_address_2),
        errorMessage = if (form.addressLine2Error != null) stringResource(R.string.optional) else null,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )
}

@Composable
private fun zipcodeField(form: AddressForm, onFieldChange: (String) -> Unit) {
    TextField(
        value = form.zipcode,
        onValueChange = onFieldChange,
        modifier = testTagModifier("address_zipcode"),
        placeholder = stringResource(R.string.address_field_zipcode),
        errorMessage = if (form.zipcodeError != null) stringResource(R.string.optional) else null,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )
}

@Composable
private fun cityField(form: AddressForm, onFieldChange: (String) -> Unit) {
    TextField(
        value = form.city,
        onValueChange = onFieldChange,
        modifier = testTagModifier("address_city"),
        placeholder = stringResource(R.string.address_field_city),
        errorMessage = if (form.cityError != null) stringResource(R.string.optional) else null,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )
}

@Composable
private fun stateField(form: AddressForm, onFieldChange: (String) -> Unit) {
    // Read here during composition because the onDone lambda runs later, outside composition,
    // where the composition local cannot be read.
    val focusManager = LocalFocusManager.current
    TextField(
        value = form.state,
        onValueChange = onFieldChange,
        modifier = testTagModifier("address_state"),
        placeholder = stringResource(R.string.address_field_state),
        errorMessage = if (form.stateError != null) stringResource(R.string.optional) else null,
        // The state field is the last one unless the tax number follows it
        keyboardOptions = KeyboardOptions(imeAction = if (form.showTaxNumber) ImeAction.Next else ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
    )
}

@Composable
private fun taxNumberField(form: AddressForm, onFieldChange: (String) -> Unit) {
    // When showTaxNumber is false nothing is emitted, which matches stateField switching its
    // keyboard action to Done in the same case.
    if (form.showTaxNumber) {
        // Done is the final keyboard action here, so clearing focus closes the keyboard instead of
        // moving on.
        val focusManager = LocalFocusManager.current
        TextField(
            value = form.taxNumber,
            onValueChange = onFieldChange,
            modifier = testTagModifier("tax_number"),
            placeholder = stringResource(R.string.address_help_trc),
            errorMessage = if (form.taxNumberError != null) stringResource(R.string.optional) else null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )
    }
}

@Composable
private fun countryReadOnly(form: AddressForm, onFieldChange: (String) -> Unit) {
    // Disabled and read-only, with a no-op onValueChange, so the displayed country cannot be
    // edited or focused from this variant.
    TextField(
        value = form.country,
        onValueChange = {},
        modifier = testTagModifier("country"),
        enabled = false,
        readonly = true,
        placeholder = stringResource(R.string.address_field_country)
    )
    // The icon and label are tinted with the same primary color and padded by the medium bottom
    // spacing that testTagModifier gives the fields, keeping the row in step with the field
    // rhythm.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = SurfaceStyle.style.current.medium)
    ) {
        Image(
            painter = painterResource(id = R.drawable.user),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = SemanticColors.style.current.primary),
            modifier = Modifier.size(SurfaceStyle.style.current.iconSize)
        )
        Text(
            text = stringResource(R.string.user_profile_saved_address),
            style = TypographyDefaults.style.current.bodyLarge,
            modifier = Modifier.padding(start = SurfaceStyle.style.current.small),
            color = SemanticColors.style.current.primary
        )
    }
}

@Composable
private fun saveAddressToggle(form: AddressForm, onFieldChange: (String) -> Unit) {
    // Holds whether the dropdown is expanded. It starts closed and, being saveable, stays open or
    // closed across recreation such as a rotation.
    val isChecked = rememberSaveable { mutableStateOf(false) }

    // The Box stacks its children, so the field, the arrow icon, the click overlay and the menu
    // all share the same bounds. Its bottom padding replaces the one testTagModifier would add.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = SurfaceStyle.style.current.medium)
    ) {
        // Uses a bare testTag rather than testTagModifier, since the surrounding Box already
        // applies the bottom padding and using both would double the gap.
        TextField(
            value = form.country,
            onValueChange = {},
            modifier = Modifier.testTag("country"),
            enabled = true,
            readonly = true,
            placeholder = stringResource(R.string.address_field_country)
        )

        // Aligned to the Box's center end and inset by the large spacing, so the arrow sits inside
        // the right edge of the country field.
        Image(
            painter = painterResource(id = R.drawable.triangle_down),
            contentDescription = null,
            modifier = Modifier
                .padding(end = SurfaceStyle.style.current.large)
                .size(SurfaceStyle.style.current.iconSize)
                .align(Alignment.CenterEnd),
            colorFilter = ColorFilter.tint(color = SemanticColors.style.current.primary),
        )

        // Overlay over the whole field so a tap anywhere opens the menu
        Box(modifier = Modifier.matchParentSize().clickable { isChecked.value = true })

        // Expansion follows isChecked, and dismissing by an outside tap or back resets it to
        // false. The menu takes 80 percent of the available width on the surface color.
        DropdownMenu(
            expanded = isChecked.value,
            onDismissRequest = { isChecked.value = false },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .background(
                    color = SemanticColors.style.current.surface,
                    shape = RectangleShape
                )
        ) {
            // The only entry is the form's current country. Selecting it sends that same string
            // through the callback and then closes the menu.
            DropdownMenuItem(
                text = { Text(text = form.country) },
                onClick = {
                    onFieldChange(form.country)
                    isChecked.value = false
                }
            )
        }
    }
}

/**
 * Annotated as composable because it reads the SurfaceStyle composition local. Padding is applied
 * before the tag, so the tagged node includes the bottom spacing.
 */
@Composable
private fun testTagModifier(tag: String): Modifier =
    Modifier.padding(bottom = SurfaceStyle.style.current.medium)
        .testTag(tag)
