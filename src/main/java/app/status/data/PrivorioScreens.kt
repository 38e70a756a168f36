/*
 * Builds Compose screens for a naming flow and a requirements page, plus two standalone helpers: a
 * timestamp reader over a ParsableByteArray and a guarded URL opener. The composables keep no
 * state of their own. The caller owns the entered text and the error and success flags, and user
 * events leave through ActionCallback lambdas as PrivorioInputCallback or
 * PrivorioNavigationCallback values. LordeRiaEditor stacks NameTextField above ChangeNameResponse,
 * which draws its messages with StatusMessage.
 */
package app.status.data

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.media3.common.C
import androidx.media3.common.util.ParsableByteArray
import app.R
import app.actions.ActionCallback
import app.actions.PrivorioInputCallback
import app.actions.PrivorioNavigationCallback
import app.common.DescriptionText
import app.common.TitleText
import app.common.errorTag
import app.common.screenPadding
import ui.loadingcontent.PagingFactory
import app.compose.ParkingScenario
import app.logging.messages.logMessage
import app.logging.FileLogger
import app.screens2.LabelRenderer
import app.screens.SecondaryStyledButton
import app.screens.SettingsToggle
import app.screens.StyledButton
import app.screens2.StyledText
import app.textfield.ResourceLabel
import app.textfield.TextInputField
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import java.net.URL

/**
 * The primary button emits NavigateToSchedulingEntity and the secondary button emits
 * NavigateToSettings, both through onAction.
 */
@Composable
fun LanveZoRequirements(
    onAction: (ActionCallback) -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)
  ) {
    LabelRenderer(
      text = stringResource(R.string.plug_and_charge_setup_header),
      style = TypographyDefaults.style.current.displayMedium,
      modifier = Modifier.testTag("plug_and_charge_requirements_header")
    )

    SettingsToggle(
      title = stringResource(R.string.plug_and_charge_requirements_item_one_title),
      description = stringResource(R.string.plug_and_charge_requirements_item_one_description),
      icon = ResourceLabel(R.drawable.ic_power_off_solid),
      modifier = Modifier
        .padding(vertical = 8.dp)
        .testTag("plug_and_charge_requirements_item_one")
    )

    SettingsToggle(
      title = stringResource(R.string.plug_and_charge_requirements_item_two_title),
      description = stringResource(R.string.plug_and_charge_requirements_item_two_description),
      icon = ResourceLabel(R.drawable.ic_tap_card),
      modifier = Modifier
        .padding(vertical = 8.dp)
        .testTag("plug_and_charge_requirements_item_two")
    )

    // Takes the leftover height of the full-size Column, which pins both buttons to the bottom on
    // any screen height.
    Spacer(modifier = Modifier.weight(1f))

    StyledButton(
      modifier = Modifier
        .padding(start = 72.dp, top = 24.dp, end = 72.dp, bottom = 16.dp)
        .testTag("plug_and_charge_requirements_cta"),
      label = stringResource(R.string.qr_code_requirements_cta_label),
      onClick = {
        onAction(PrivorioNavigationCallback.NavigateToSchedulingEntity)
      },
      fullWidth = true
    )

    SecondaryStyledButton(
      modifier = Modifier
        .padding(start = 72.dp, end = 72.dp, bottom = 32.dp)
        .testTag("plug_and_charge_requirements_cancel"),
      label = stringResource(R.string.cancel),
      onClick = {
        onAction(PrivorioNavigationCallback.NavigateToSettings)
      },
      fullWidth = true
    )
  }
}

/**
 * Each flag is checked separately, so both messages show, error first, when both are true, and
 * neither shows when both are false.
 */
@Composable
fun ChangeNameResponse(
  showNameChangerError: Boolean,
  sendPayload: Boolean
) {
  if (showNameChangerError) {
    StatusMessage(
      text = stringResource(R.string.invalid_privorio_name_message),
      icon = ImageVector.vectorResource(R.drawable.ic_circle_exclamation),
      tint = SemanticColorDefaults.style.current.scrim,
      contentDescription = "error icon",
      testTag = "privorio_change_name_response_text_error"
    )
  }

  if (sendPayload) {
    StatusMessage(
      text = stringResource(R.string.privorio_name_success_message),
      icon = ImageVector.vectorResource(R.drawable.ic_check),
      tint = SemanticColorDefaults.style.current.errorContainer,
      contentDescription = "success icon",
      testTag = "privorio_change_name_response_text_success"
    )
  }
}

@Composable
fun NameTextField(
  privorioValue: String,
  onAction: (ActionCallback) -> Unit,
  onChangeName: () -> Unit
) {
  // Kept so that any IME action, including Done, first drops focus from the field and only then
  // calls onChangeName.
  val focusManager = LocalFocusManager.current

  // The field is controlled: each keystroke goes out as PrivorioInputCallback, and the shown text
  // changes only when the caller passes a new privorioValue back in.
  TextInputField(
    value = privorioValue,
    label = stringResource(R.string.privorio_name_label),
    onValueChange = { value ->
      onAction(PrivorioInputCallback(value))
    },
    modifier = Modifier.testTag("privorio_change_name_response_text"),
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.Words,
      imeAction = ImeAction.Done
    ),
    keyboardActions = KeyboardActions(
      onAny = {
        focusManager.clearFocus()
        onChangeName()
      }
    )
  )
}

/**
 * The test tag sits on the whole Row, so tests find the icon and label as one node; both are
 * vertically centered with a 4 dp gap.
 */
@Composable
fun StatusMessage(
  text: String,
  icon: ImageVector,
  tint: Color,
  contentDescription: String,
  testTag: String
) {
  Row(
    modifier = Modifier.testTag(testTag)
  ) {
    Image(
      painter = rememberVectorPainter(icon),
      contentDescription = contentDescription,
      modifier = Modifier.align(Alignment.CenterVertically),
      colorFilter = ColorFilter.tint(tint)
    )

    StyledText(
      text = text,
      modifier = Modifier
        .align(Alignment.CenterVertically)
        .padding(start = 4.dp),
      style = TypographyDefaults.style.current.labelLarge,
    )
  }
}

@Composable
fun ChangeNameScreen(
  uiState: ParkingScenario,
  event: (ActionCallback) -> Unit,
) {
  // The header and bottom bar share the same event lambda, while dimensions and windowSize get
  // empty lambdas.
  PagingFactory(
    uiState = uiState,
    dimensions = {},
    windowSize = {},
    bottomBar = { ChangeNameBottomBar(onAction = event) },
    header = { ChangeNameHeader(onAction = event) },
  )
}

/**
 * Stacks the title, description, name field and result message with 24, 8, 24 and 20 dp gaps;
 * sendPayload defaults to false, so the success message shows only when a caller passes true.
 */
@Composable
fun LordeRiaEditor(
  modifier: Modifier,
  value: String,
  showNameChangerError: Boolean,
  sendPayload: Boolean = false,
  onLordeRiaUpdate: (ActionCallback) -> Unit,
  onSave: () -> Unit
) {
  Column(modifier = modifier.fillMaxWidth()) {
    Spacer(
      modifier = Modifier.height(24.dp)
    )
    // Main title
    TitleText(
      modifier = Modifier,
      text = stringResource(R.string.privorio_name_title),
    )

    Spacer(
      modifier = Modifier.height(8.dp)
    )

    // Title for details
    DescriptionText(
      modifier = Modifier,
      text = stringResource(R.string.privorio_name_description),
    )

    Spacer(
      modifier = Modifier.height(24.dp)
    )

    NameTextField(
      privorioValue = value,
      onAction = onLordeRiaUpdate,
      onChangeName = onSave
    )

    Spacer(
      modifier = Modifier.height(20.dp)
    )

    ChangeNameResponse(
      showNameChangerError = showNameChangerError,
      sendPayload = sendPayload
    )
  }
}

/**
 * carComponent and spotButtonRow each receive a 16 dp horizontal padding modifier, which takes
 * effect only if they apply it.
 */
@Composable
fun TwoPaneLayout(
  guestButtonRow: @Composable (() -> Unit)? = null,
  carComponent: @Composable (Modifier) -> Unit,
  spotButtonRow: @Composable (Modifier) -> Unit,
  termsRow: @Composable () -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxSize().screenPadding()
  ) {
    guestButtonRow?.invoke()
    carComponent(Modifier.padding(horizontal = 16.dp))
    // Pushes the spot button row down so that it ends 32 dp above the Column's bottom edge.
    Spacer(modifier = Modifier.weight(1f))
    spotButtonRow(Modifier.padding(horizontal = 16.dp))
    Spacer(modifier = Modifier.height(32.dp))
  }
  // Emitted after and outside the Column, so its placement depends on the caller's layout, not on
  // this Column.
  termsRow()
}

// Reads the timestamp from the packet's adaptation field, or C.TIME_UNSET when it is absent.
fun parseTimeValue(data: ParsableByteArray, position: Int, payloadReadFlags: Int): Long {
  // Every read below advances from here, so the order of the checks decides which bytes each check
  // sees.
  data.setPosition(position)
  if (data.bytesLeft() < 5)
    return C.TIME_UNSET
  val timeBits = data.readInt()
  if ((0x800000 and timeBits) != 0)
    return C.TIME_UNSET
  // Bits 8 to 20 must equal payloadReadFlags; a word of 0x00012330 yields 0x123, so only a
  // payloadReadFlags of 0x123 passes.
  if (((0x1fff00 and timeBits) shr 8) != payloadReadFlags)
    return C.TIME_UNSET
  val hasPts = (0x20 and timeBits) != 0
  // Checked left to right, stopping at the first failure: the next byte must be at least 7, seven
  // bytes must then remain, and the byte after that needs bit 0x10 set; each read consumes its
  // byte even when its test fails.
  if (hasPts && data.readUnsignedByte() >= 7 && data.bytesLeft() >= 7 && (data.readUnsignedByte() and 0x10) == 16) {
    val timestampBytes = ByteArray(6)
    data.readBytes(timestampBytes, 0, 6)
    // Joins 33 bits: bytes 0 to 3 fill bits 32 to 1 and the top bit of the fifth byte fills bit 0,
    // with the 0xff masks keeping negative bytes from sign-extending. For example, bytes 00 00 00
    // 01 80 give (1 shl 1) or 1 = 3.
    return ((timestampBytes[0].toLong() and 0xffL) shl 25) or
      ((timestampBytes[1].toLong() and 0xffL) shl 17) or
      ((timestampBytes[2].toLong() and 0xffL) shl 9) or
      ((timestampBytes[3].toLong() and 0xffL) shl 1) or
      ((timestampBytes[4].toLong() and 0xffL) shr 7)
  }
  return C.TIME_UNSET
}

fun openUrl(
  url: String,
  onUrl: (URL) -> Unit
) {
  // Catches anything thrown by the URL constructor, such as for a string with no protocol, and
  // anything thrown by onUrl itself.
  runCatching {
    onUrl(URL(url))
  }.onFailure {
    // Logs at level 4 with the exception message and the original string, then swallows the
    // failure, so callers get no sign of it.
    FileLogger.log("*MS:" + errorTag(it), 4, logMessage("${it.message}: $url"))
  }
}
