/*
 * Builds the test-drive contact form and an analytics consent dialog in Jetpack Compose.
 * testDriveRoute gets ContactFormViewModel from Koin, collects its readState, and hands the
 * resulting ActionState and the view model's callbacks to testDriveContent. testDriveContent
 * either shows an error screen or lays out a scrolling Scaffold of section composables. Each
 * section looks up its field by FieldKind, draws nothing when that field is absent, and reads
 * current input from the state's maps keyed by FieldKind. Edits go back up through the callbacks,
 * so no composable here holds form data of its own. analyticsConsent follows the same pattern with
 * DialogViewModel.
 */
@file:JvmName("TestDriveFormKt")
package app.ui10

import app.ui10.ErrorScreens.showError
import app.theme2.LocalAppDimensions
import app.theme2.LocalAppTypography
import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.contact.ActionState
import app.contact.ContactFormViewModel
import app.contact.onBack
import app.contact.onClose
import app.contact.onErrorConsumed
import app.contact.onToggleTradeInSection
import app.contact.onConsentLink
import app.contact.onConsentChecked
import app.contact.onFormValueChanged
import app.contact.onFormOptionChanged
import app.contact.onFormOptionsChanged
import app.contact.onConfirm
import app.theme2.disabled
import app.dialog.DialogState
import app.dialog.DialogViewModel
import app.ui10.FormChoiceButtons as ActionButtons
import app.screens2.ValueUtils
import app.testdrive.FieldKind
import app.testdrive.FieldLabel
import app.testdrive.FieldOption
import app.testdrive.TestDriveConsent
import app.testdrive.TestDriveField
import app.testdrive.kind
import app.textfield.CheckState
import app.textfield.FormTextField
import app.theme2.LocalAppColors
import app.ui9.ContentSurface
import app.ui9.PlainText
import app.ui9.isInPreview
import org.koin.androidx.compose.koinViewModel

/**
 * Renders the consent dialog inside ContentSurface with a fixed DialogState and no-op callbacks,
 * so it can be drawn without resolving any view model.
 */
@Composable
public fun analyticsConsentPreview() {
    ContentSurface {
        analyticsConsentDialog(DialogState(true, ""), {}, {}, {})
    }
}

@Composable
public fun analyticsConsent() {
    // Previews cannot resolve the view model, so they show the static dialog instead
    if (isInPreview()) {
        analyticsConsentPreview()
        return
    }
    // readState is collected as Compose state, so each new DialogState the view model emits
    // recomposes the dialog with the new visibility and link.
    val viewModel: DialogViewModel = koinViewModel()
    val state by viewModel.readState.collectAsState()
    analyticsConsentDialog(state, viewModel::onAcceptAnalytics, viewModel::onDeclineAnalytics, viewModel::onOpenPolicy)
}

/**
 * Holds no state of its own and draws nothing unless state.isDialogVisible is true. The fourth
 * string resource is formatted with state.link, and taps on links inside it are passed to
 * onOpenPolicy. Confirming maps to accepting analytics and dismissing maps to declining, so
 * closing the dialog without confirming counts as a decline.
 */
@Composable
public fun analyticsConsentDialog(
    state: DialogState,
    onAcceptAnalytics: () -> Unit,
    onDeclineAnalytics: () -> Unit,
    onOpenPolicy: (String) -> Unit
) {
    if (state.isDialogVisible) {
        ConfirmDialog(
            stringResource(2131886433),
            stringResource(2131886778),
            stringResource(2131886787),
            stringResource(2131886432, state.link),
            onLinkClick = onOpenPolicy,
            onConfirm = onAcceptAnalytics,
            onDismiss = onDeclineAnalytics
        )
    }
}

/**
 * Runs only when state.fields contains a CustomerType field. The options form a single choice: a
 * button is selected when its code equals the code of the option stored under CustomerType in
 * state.options. For example, with options Private and LegalEntity and a stored LegalEntity, only
 * the second button is highlighted. A null options list produces the heading but no buttons.
 */
@Composable
public fun customerDetails(
    state: ActionState,
    onFormValueChanged: (TestDriveField, String) -> Unit,
    onFormOptionChanged: (TestDriveField, FieldOption) -> Unit
) {
    val field = state.fields.firstOrNull { it.kind == FieldKind.CustomerType }
    if (field != null) {
        Column {
            Text(
                text = stringResource(2131889753),
                style = LocalAppTypography.current.bodyLarge
            )
            Spacer(Modifier.height(LocalAppDimensions.current.medium))
            field.options?.forEach { option ->
                val selected = state.options[FieldKind.CustomerType]?.value?.code == option.code
                ActionButtons.ActionButton(
                    selected,
                    fieldLabel(option.code),
                    { onFormOptionChanged(field, option) }
                )
            }
            // The company name field is composed whenever the state exposes one, even while
            // hidden. Its height is forced to 0 instead of leaving composition, so
            // animateContentSize can grow and shrink it.
            val companyNameField = state.companyNameField
            if (companyNameField != null) {
                // The value can be null before any input. errorText appears whenever
                // ValueUtils.matchesPattern rejects the current value, independent of whether the
                // field is visible.
                val value = state.values[FieldKind.CompanyName]?.value
                FormTextField(
                    value = value,
                    label = stringResource(2131889749),
                    onValueChange = { onFormValueChanged(companyNameField, it) },
                    // The company name collapses unless the state asks for it
                    modifier = Modifier.animateContentSize()
                        .then(if (state.companyNameVisible) Modifier.wrapContentHeight() else Modifier.height(0.dp)),
                    helperText = stringResource(2131889768),
                    errorText = if (!ValueUtils.matchesPattern(companyNameField, value)) stringResource(2131889756) else null
                )
            }
        }
        // Sits outside the Column, so the gap after this section appears only when the
        // CustomerType field exists.
        Spacer(Modifier.height(LocalAppDimensions.current.medium))
    }
}

/**
 * Renders a multi-choice checkbox group for the FinanceOptions field, and only when that field
 * exists. Each tap passes the single option to onFormOptionsChanged, leaving the add-or-remove
 * decision to the caller.
 */
@Composable
public fun financeOptions(state: ActionState, onFormOptionsChanged: (TestDriveField, FieldOption) -> Unit) {
    val field = state.fields.firstOrNull { it.kind == FieldKind.FinanceOptions }
    if (field != null) {
        Column {
            Text(
                text = stringResource(2131889760),
                style = LocalAppTypography.current.bodyLarge
            )
            Spacer(Modifier.height(LocalAppDimensions.current.medium))
            field.options?.forEach { option ->
                val selected = state.selectedOptions[FieldKind.FinanceOptions]?.value ?: emptySet()
                // Unlike the single-choice sections, membership is tested on the FieldOption
                // itself rather than on its code, so it relies on FieldOption equality.
                val checkState = if (selected.contains(option)) CheckState.Checked else CheckState.Unchecked
                ActionButtons.CheckboxButton(
                    checkState,
                    fieldLabel(option.code),
                    { onFormOptionsChanged(field, option) }
                )
            }
            Spacer(Modifier.height(LocalAppDimensions.current.large))
        }
    }
}

/**
 * One optional consent as a checkbox next to its text. The box is checked exactly when
 * state.accepted contains this consent, and a tap only reports the consent upward.
 */
@Composable
public fun consentItem(
    state: ActionState,
    consent: TestDriveConsent,
    onConsentChecked: (TestDriveConsent) -> Unit,
    onConsentLink: (String) -> Unit
) {
    Row {
        val textStyle = LocalAppTypography.current.bodyMedium
        val lineHeight = with(LocalDensity.current) { textStyle.lineHeight.toDp() }
        val checkboxSize = LocalDimensions.current.huge
        // Centres the first text line against the checkbox
        val verticalPadding = remember(lineHeight) { (checkboxSize - lineHeight) / 2 }
        toggleSwitch(
            checked = state.accepted.contains(consent),
            onClick = { onConsentChecked(consent) }
        )
        PlainText(
            text = consent.text,
            modifier = Modifier.padding(vertical = verticalPadding),
            style = textStyle,
            onLinkClick = onConsentLink
        )
    }
}

/**
 * The heading appears when either list has entries. Consents in state.consents get checkboxes
 * through consentItem. Consents in state.required are shown as text only, so they cannot be
 * toggled from this list. Every link tap, from either list, goes to onConsentLink.
 */
@Composable
public fun consentList(
    state: ActionState,
    onConsentChecked: (TestDriveConsent) -> Unit,
    onConsentLink: (String) -> Unit
) {
    if (state.consents.isNotEmpty() || state.required.isNotEmpty()) {
        Column {
            Text(
                text = stringResource(2131889765),
                style = LocalAppTypography.current.bodyLarge
            )
            Spacer(Modifier.height(LocalAppDimensions.current.small))
            for (consent in state.consents) {
                consentItem(state, consent, onConsentChecked, onConsentLink)
            }
            for (consent in state.required) {
                PlainText(
                    text = consent.text,
                    style = LocalAppTypography.current.bodyMedium,
                    onLinkClick = onConsentLink
                )
            }
        }
    }
}

/**
 * Draws up to six text fields in a fixed order, each only when its field exists. Name, surname,
 * email and phone come from dedicated state properties, while the second surname and city are
 * found by kind in state.fields.
 */
@Composable
public fun personalDetails(state: ActionState, onFormValueChanged: (TestDriveField, String) -> Unit) {
    Column {
        val values = state.values

        val nameField = state.nameField
        if (nameField != null) {
            val value = values[FieldKind.Name]?.value
            // Helper text shows only for a mandatory field whose value is null or blank. A
            // mandatory name holding "  " still shows it, because isBlank ignores whitespace.
            FormTextField(
                value = value,
                label = stringResource(2131889764),
                onValueChange = { onFormValueChanged(nameField, it) },
                helperText = if (nameField.mandatory && (value == null || value.isBlank())) stringResource(2131889768) else null,
                errorText = if (!ValueUtils.matchesPattern(nameField, value)) stringResource(2131889756) else null
            )
            Spacer(Modifier.height(LocalAppDimensions.current.medium))
        }

        val surnameField = state.surnameField
        if (surnameField != null) {
            val value = values[FieldKind.Surname]?.value
            FormTextField(
                value = value,
                label = stringResource(2131889775),
                onValueChange = { onFormValueChanged(surnameField, it) },
                helperText = if (surnameField.mandatory && (value == null || value.isBlank())) stringResource(2131889768) else null,
                errorText = if (!ValueUtils.matchesPattern(surnameField, value)) stringResource(2131889756) else null
            )
            Spacer(Modifier.height(LocalAppDimensions.current.medium))
        }

        val secondSurnameField = state.fields.firstOrNull { it.kind == FieldKind.Surname2 }
        if (secondSurnameField != null) {
            val value = values[FieldKind.Surname2]?.value
            FormTextField(
                value = value,
                label = stringResource(2131889776),
                onValueChange = { onFormValueChanged(secondSurnameField, it) },
                helperText = if (secondSurnameField.mandatory && (value == null || value.isBlank())) stringResource(2131889768) else null,
                errorText = if (!ValueUtils.matchesPattern(secondSurnameField, value)) stringResource(2131889756) else null
            )
            Spacer(Modifier.height(LocalAppDimensions.current.medium))
        }

        val emailField = state.email
        if (emailField != null) {
            val value = values[FieldKind.Email]?.value
            // Email gets its own error string and an email keyboard. The pattern check itself
            // stays in ValueUtils.matchesPattern.
            FormTextField(
                value = value,
                label = stringResource(2131889754),
                onValueChange = { onFormValueChanged(emailField, it) },
                helperText = if (emailField.mandatory && (value == null || value.isBlank())) stringResource(2131889768) else null,
                errorText = if (!ValueUtils.matchesPattern(emailField, value)) stringResource(2131889755) else null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
            )
            Spacer(Modifier.height(LocalAppDimensions.current.medium))
        }

        val phoneField = state.phone
        if (phoneField != null) {
            val value = values[FieldKind.Phone]?.value
            // Phone likewise uses a dedicated error string and the phone keyboard type.
            FormTextField(
                value = value,
                label = stringResource(2131889766),
                onValueChange = { onFormValueChanged(phoneField, it) },
                helperText = if (phoneField.mandatory && (value == null || value.isBlank())) stringResource(2131889768) else null,
                errorText = if (!ValueUtils.matchesPattern(phoneField, value)) stringResource(2131889767) else null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
            )
            Spacer(Modifier.height(LocalAppDimensions.current.medium))
        }

        val cityField = state.fields.firstOrNull { it.kind == FieldKind.City }
        if (cityField != null) {
            val value = values[FieldKind.City]?.value
            FormTextField(
                value = value,
                label = stringResource(2131889783),
                onValueChange = { onFormValueChanged(cityField, it) },
                helperText = if (cityField.mandatory && (value == null || value.isBlank())) stringResource(2131889768) else null,
                errorText = if (!ValueUtils.matchesPattern(cityField, value)) stringResource(2131889756) else null
            )
            Spacer(Modifier.height(LocalAppDimensions.current.medium))
        }

        // This trailing gap is drawn even when none of the six fields exist, so the section always
        // takes at least this much height.
        Spacer(Modifier.height(LocalAppDimensions.current.large))
    }
}

/**
 * Single-choice buttons for the ContactMethod field, with the same code comparison as
 * customerDetails. Its trailing spacer sits outside the Column, so it is skipped when the field is
 * absent.
 */
@Composable
public fun contactMethod(state: ActionState, onFormOptionChanged: (TestDriveField, FieldOption) -> Unit) {
    val field = state.fields.firstOrNull { it.kind == FieldKind.ContactMethod }
    if (field != null) {
        Column {
            Text(
                text = stringResource(2131889761),
                style = LocalAppTypography.current.bodyLarge
            )
            Spacer(Modifier.height(LocalAppDimensions.current.medium))
            field.options?.forEach { option ->
                val selected = state.options[FieldKind.ContactMethod]?.value?.code == option.code
                ActionButtons.ActionButton(
                    selected,
                    fieldLabel(option.code),
                    { onFormOptionChanged(field, option) }
                )
            }
        }
        Spacer(Modifier.height(LocalAppDimensions.current.medium))
    }
}

/**
 * Single-choice buttons for the Salutation field. Here the closing spacer is inside the Column,
 * and it uses the extraLarge gap as the first section of the form.
 */
@Composable
public fun salutation(state: ActionState, onFormOptionChanged: (TestDriveField, FieldOption) -> Unit) {
    val field = state.fields.firstOrNull { it.kind == FieldKind.Salutation }
    if (field != null) {
        Column {
            Text(
                text = stringResource(2131889769),
                style = LocalAppTypography.current.bodyLarge
            )
            Spacer(Modifier.height(LocalAppDimensions.current.medium))
            field.options?.forEach { option ->
                val selected = state.options[FieldKind.Salutation]?.value?.code == option.code
                ActionButtons.ActionButton(
                    selected,
                    fieldLabel(option.code),
                    { onFormOptionChanged(field, option) }
                )
            }
            Spacer(Modifier.height(LocalAppDimensions.current.extraLarge))
        }
    }
}

/**
 * Wraps TriStateCheckbox as a two-state control: checked maps to On and unchecked maps to Off, so
 * Indeterminate is never shown.
 */
@Composable
public fun toggleSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The toggleable modifier receives the same state, disables the ripple with indication null,
    // and exposes Role.Checkbox to accessibility services.
    val toggleState = if (checked) ToggleableState.On else ToggleableState.Off
    // Colours come from the app palette, and every disabled variant shares colors.disabled.
    val colors = LocalAppColors.current
    TriStateCheckbox(
        state = toggleState,
        onClick = onClick,
        modifier = modifier.triStateToggleable(
            state = toggleState,
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            role = Role.Checkbox,
            onClick = onClick
        ),
        colors = CheckboxDefaults.colors(
            checkedColor = colors.primary,
            uncheckedColor = colors.outline,
            checkmarkColor = colors.onPrimary,
            disabledCheckedColor = colors.disabled,
            disabledUncheckedColor = colors.disabled,
            disabledIndeterminateColor = colors.disabled
        )
    )
}

/**
 * Screen entry point. It resolves ContactFormViewModel from Koin and passes it to ViewModelBinder
 * before collecting readState. Every callback is a function reference to an extension from
 * app.contact, so the content composable stays free of view-model types.
 */
@Composable
public fun testDriveRoute() {
    val viewModel: ContactFormViewModel = koinViewModel()
    ViewModelBinder(viewModel = viewModel)
    val state by viewModel.readState.collectAsState()
    testDriveContent(
        state = state,
        onErrorConsumed = viewModel::onErrorConsumed,
        onBack = viewModel::onBack,
        onClose = viewModel::onClose,
        onToggleTradeInSection = viewModel::onToggleTradeInSection,
        onConsentLink = viewModel::onConsentLink,
        onConsentChecked = viewModel::onConsentChecked,
        onFormValueChanged = viewModel::onFormValueChanged,
        onFormOptionChanged = viewModel::onFormOptionChanged,
        onFormOptionsChanged = viewModel::onFormOptionsChanged,
        onConfirm = viewModel::onConfirm
    )
}

/**
 * Stateless screen body. Because it receives everything as parameters, previews and tests can
 * drive it with any ActionState.
 */
@Composable
public fun testDriveContent(
    state: ActionState,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onErrorConsumed: () -> Unit,
    onToggleTradeInSection: () -> Unit,
    onConsentLink: (String) -> Unit,
    onConsentChecked: (TestDriveConsent) -> Unit,
    onConfirm: () -> Unit,
    onFormValueChanged: (TestDriveField, String) -> Unit,
    onFormOptionChanged: (TestDriveField, FieldOption) -> Unit,
    onFormOptionsChanged: (TestDriveField, FieldOption) -> Unit
) {
    val error = state.error
    // An error takes precedence over the form. The whole Scaffold, bars included, is replaced by
    // showError until onErrorConsumed clears the error from the state.
    if (error != null) {
        showError(error, { onErrorConsumed() })
        return
    }
    // The bottom bar receives the state so it can reflect the form, and onConfirm is wired only
    // there.
    Scaffold(
        topBar = { TestDriveTopBar(onBack = onBack, onClose = onClose, state = state) },
        bottomBar = { TestDriveBottomBar(state = state, onConfirm = onConfirm) }
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            // The section order is fixed here, while each section decides for itself whether it
            // renders anything.
            salutation(state, onFormOptionChanged)
            personalDetails(state, onFormValueChanged)
            customerDetails(state, onFormValueChanged, onFormOptionChanged)
            financeOptions(state, onFormOptionsChanged)
            contactMethod(state, onFormOptionChanged)
            tradeInSection(state, onToggleTradeInSection, onFormValueChanged)
            consentList(state, onConsentChecked, onConsentLink)
        }
    }
}

/**
 * Runs only when state.tradeInEnabled is true. Whether the section is open is read from
 * state.tradeInExpanded and changed only through onToggleTradeInSection, so it survives
 * recomposition without any local flag.
 */
@Composable
public fun tradeInSection(
    state: ActionState,
    onToggleTradeInSection: () -> Unit,
    onFormValueChanged: (TestDriveField, String) -> Unit
) {
    if (state.tradeInEnabled) {
        Column {
            // Remembered so the angle persists across recompositions. It starts at 0, so a section
            // first composed as expanded animates from 0 to 180 degrees.
            val rotation = remember { Animatable(0f) }
            val expanded = state.tradeInExpanded
            // Turns the chevron whenever the section opens or closes
            LaunchedEffect(expanded) {
                rotation.animateTo(if (state.tradeInExpanded) 180f else 0f)
            }
            // The whole full-width header row is the tap target for toggling, not just the
            // chevron.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onToggleTradeInSection() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131889782),
                    modifier = Modifier.weight(1f),
                    style = LocalAppTypography.current.bodyLarge
                )
                Icon(
                    painter = painterResource(2131231456),
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation.value)
                )
            }
            // When collapsed, the body keeps its fields composed but clamps its height to 0.
            // animateContentSize then animates the change in either direction.
            Column(
                Modifier.animateContentSize()
                    .then(if (expanded) Modifier.wrapContentHeight() else Modifier.height(0.dp))
            ) {
                Spacer(Modifier.height(LocalAppDimensions.current.medium))
                val values = state.values

                val brandField = state.fields.firstOrNull { it.kind == FieldKind.TradeInBrand }
                if (brandField != null) {
                    val value = values[FieldKind.TradeInBrand]?.value
                    // enabled follows tradeInExpanded, so fields squeezed to zero height cannot be
                    // edited while the section is closed.
                    FormTextField(
                        value = value,
                        label = stringResource(2131889778),
                        onValueChange = { onFormValueChanged(brandField, it) },
                        enabled = state.tradeInExpanded,
                        errorText = if (!ValueUtils.matchesPattern(brandField, value)) stringResource(2131889756) else null
                    )
                    Spacer(Modifier.height(LocalAppDimensions.current.medium))
                }

                val modelField = state.fields.firstOrNull { it.kind == FieldKind.TradeInModel }
                if (modelField != null) {
                    val value = values[FieldKind.TradeInModel]?.value
                    FormTextField(
                        value = value,
                        label = stringResource(2131889781),
                        onValueChange = { onFormValueChanged(modelField, it) },
                        enabled = state.tradeInExpanded,
                        errorText = if (!ValueUtils.matchesPattern(modelField, value)) stringResource(2131889756) else null
                    )
                    Spacer(Modifier.height(LocalAppDimensions.current.medium))
                }

                // The year field uses a numeric keyboard and its own error string. It has no
                // trailing spacer because it is the last field in the body.
                val yearField = state.fields.firstOrNull { it.kind == FieldKind.TradeInYear }
                if (yearField != null) {
                    val value = values[FieldKind.TradeInYear]?.value
                    FormTextField(
                        value = value,
                        label = stringResource(2131889779),
                        onValueChange = { onFormValueChanged(yearField, it) },
                        enabled = state.tradeInExpanded,
                        errorText = if (!ValueUtils.matchesPattern(yearField, value)) stringResource(2131889780) else null,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                }
            }
            Spacer(Modifier.height(LocalAppDimensions.current.extraLarge))
        }
    }
}

/**
 * Maps each FieldLabel to its string resource. The when has no else branch, so adding a FieldLabel
 * constant will not compile until it is mapped here. Option buttons pass option.code straight into
 * this function.
 */
@Composable
public fun fieldLabel(label: FieldLabel): String {
    return when (label) {
        FieldLabel.Male -> stringResource(2131889772)
        FieldLabel.Female -> stringResource(2131889773)
        FieldLabel.Mrs -> stringResource(2131889771)
        FieldLabel.Mr -> stringResource(2131889774)
        FieldLabel.Private -> stringResource(2131889770)
        FieldLabel.Other -> stringResource(2131889758)
        FieldLabel.LegalEntity -> stringResource(2131889757)
        FieldLabel.ByPost -> stringResource(2131889759)
        FieldLabel.ByPhone -> stringResource(2131889752)
        FieldLabel.ByEmail -> stringResource(2131889751)
        FieldLabel.ByMobilePhone -> stringResource(2131889762)
        FieldLabel.ByMessage -> stringResource(2131889763)
    }
}
