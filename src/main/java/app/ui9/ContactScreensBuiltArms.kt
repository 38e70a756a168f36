@file:JvmName("ContactScreens")

package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import app.action6.ActionWrapper
import app.screens2.PrimaryButton
import app.ui10.ViewModelBinder
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.poi.ContactState
import app.poi.url
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.screens2.VerticalSpacer
import app.theme2.SurfaceStyle

// What compiles of ContactScreens and its callers use (ContactScreens.kt, the same file class, also holds the contact
// route's continue layout (ActionButton over app.layout.ResponsiveLayout, app.options.LayoutOptions and ContinueButton)
// and a placeholder box (PlaceholderBox, a made-up M0.s_2 colour), which no file declares; it is left out of the build):
// the contact card of a place or service partner (app.actions' compose lambda and service partner screen), and the
// contact route (the home screen's) with its continue layout written on the public API.

/**
 * Vertical group displaying contact information with phone and web actions.
 *
 * @param contact Contact data object
 * @param onCallPhone Phone number handler
 * @param onOpenWeb Callback invoked when the open web event occurs
 * @param modifier Modifier applied to the column
 */
@Composable
fun ContactCard(
	contact: ContactState,
	onCallPhone: (String) -> Unit,
	onOpenWeb: (String) -> Unit,
	modifier: Modifier,
	enabled: Boolean = true,
) {
	Column(modifier = modifier.fillMaxWidth()) {

		// Shown only when there is a phone number or a website
		val website = contact.website
		val phone = contact.phone
		// Entered when the phone is non-null and non-empty, or when any website is present; an
		// empty phone string with no website shows nothing.
		if (phone != null && phone.length != 0 || website != null) {
			VerticalSpacer(
				modifier = Modifier.padding(
					top = SurfaceStyle.style.current.medium, bottom = SurfaceStyle.style.current.medium
				)
			)

			val title = stringResource(2131887260)

			val typography = ThemeUtils.getTypography()

			val titleTextStyle = typography.titleStyle

			val spacing = ThemeUtils.getSpacing()

			StyledText(
				text = title,
				modifier = Modifier.padding(bottom = spacing.medium),
				style = titleTextStyle
			)

			Row {
				// Shown only for a non-null, non-empty phone string, so a block opened by the
				// website alone has no phone icon.
				if (phone != null && phone.length != 0) {
					Icon(
						painter = painterResource(2131231738),
						contentDescription = null,
						tint = ThemeUtils.currentColors().onSurface
					)
					val typography11 = ThemeUtils.getTypography()
					val phoneTextStyle = typography11.bodyStyle
					val textModifier = Modifier.padding(start = spacing.small)
					StyledText(
						text = phone,
						modifier = textModifier.clickable {
							// The callback receives the same phone string that is displayed,
							// captured when this row is composed.
							onCallPhone(phone)
						},
						style = phoneTextStyle
					)
				}
			}

			// The website row gets top padding so it sits below the phone row; with no phone it
			// still keeps that gap under the title.
			if (website != null) {
				val value = spacing.small
				val rowModifier = Modifier.padding(top = value)

				Row(modifier = rowModifier) {
					Icon(
						painter = painterResource(2131231614),
						contentDescription = null,
						tint = ThemeUtils.currentColors().onSurface
					)
					val typography10 = ThemeUtils.getTypography()
					val webTextStyle = typography10.bodyStyle
					StyledText(
						text = website.url,
						modifier = Modifier.padding(start = spacing.small).clickable {
							// The handler receives the raw url shown in the text, not a parsed or
							// normalized form.
							onOpenWeb(website.url)
						},
						style = webTextStyle
					)
				}
			}
		}
	}
}

/**
 * Screen layout with a continue action: the continue button at the foot of the screen (the original lays it out
 * through app.layout.ResponsiveLayout with LayoutOptions(22, true), which no file declares).
 *
 * @param onClick Callback invoked on continue
 */
@Composable
fun ActionButton(onClick: () -> Unit = {}) {
	Box(
		modifier = Modifier.fillMaxSize().padding(SurfaceStyle.style.current.medium),
		contentAlignment = Alignment.BottomCenter
	) {
		PrimaryButton(fillMaxWidth = true, text = stringResource(app.R.string.button_continue), onClick = onClick)
	}
}

@Composable
fun ContactRoute() {
	// Resolve the ViewModel from Koin for the current ViewModelStoreOwner
	val actionWrapperViewModel = koinViewModel<ActionWrapper>()

	// Bind the ViewModel to the lifecycle
	ViewModelBinder.BindLifecycle(actionWrapperViewModel)

	// A bound method reference keeps the callback tied to this ViewModel instance across
	// recompositions.
	val onContinue = actionWrapperViewModel::onContinue

	ActionButton(onContinue)
}
