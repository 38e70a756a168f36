/*
 * Builds the confirmation screen and maps API transfer objects onto app models, with Java callers
 * seeing these functions under the class name ScreenHelpers. ConfirmationScreen takes
 * ConfirmationViewModel from Koin and draws ConfirmationContent with its confirm and cancel
 * handlers. It also sends the system back press to the same cancel handler, and in preview mode it
 * shows the preview instead. The two mapper functions stand apart from the screen and keep no
 * state.
 */
@file:JvmName("ScreenHelpers")

package app.screens2

import app.theme2.AppTheme
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import confirmation.ConfirmationViewModel
import cz.prinenix.api.bff.v1.CardDto
import cz.prinenix.api.bff.v1.ParkingPriceDetailsDto
import java.math.BigDecimal
import money.Money
import org.koin.androidx.compose.koinViewModel
import evraNex.EvraNexParkingPriceDetails
import app.fuel.PaymentCard
import app.viewmodel6.PreviewContainer
import app.viewmodel6.isInPreviewMode
import app.theme2.body
import app.theme2.title
import app.theme2.screenBottom
import app.theme2.screenHorizontal
import app.theme2.screenTop

@Composable
public fun ConfirmationScreen() {
  // Previews cannot resolve the view model, so they get placeholder content instead.
  if (isInPreviewMode()) {
    ConfirmationScreenPreview()
    return
  }
  val viewModel: ConfirmationViewModel = koinViewModel()
  ConfirmationContent(onConfirm = viewModel::onConfirm, onCancel = viewModel::onCancel)
  // A system back press does exactly what the cancel button does.
  BackHandler(onBack = viewModel::onCancel)
}

@Composable
public fun ConfirmationContent(onConfirm: () -> Unit = {}, onCancel: () -> Unit = {}) {
  Column(
      modifier =
          Modifier.background(AppTheme.colors.background)
              .fillMaxSize()
              .padding(
                  start = AppTheme.spacing.screenHorizontal,
                  top = AppTheme.spacing.screenTop,
                  end = AppTheme.spacing.screenHorizontal,
                  bottom = AppTheme.spacing.screenBottom,
              ),
  ) {
    Text(text = stringResource(2131889684), style = AppTheme.typography.title)
    // The horizontal screen spacing is reused here as the vertical gap between title and body.
    Spacer(modifier = Modifier.height(AppTheme.spacing.screenHorizontal))
    Text(text = stringResource(2131889682), style = AppTheme.typography.body)
    // This weighted spacer takes all the leftover height, which pushes both buttons to the bottom
    // of the screen.
    Spacer(modifier = Modifier.weight(1f))
    PrimaryButton(
        text = stringResource(2131889683),
        onClick = onConfirm,
        modifier = Modifier.align(Alignment.CenterHorizontally),
    )
    Spacer(modifier = Modifier.height(AppTheme.spacing.screenHorizontal))
    SecondaryButton(
        text = stringResource(2131886780),
        onClick = onCancel,
        modifier = Modifier.align(Alignment.CenterHorizontally),
    )
  }
}

@Composable
public fun ConfirmationScreenPreview() {
  PreviewContainer { ConfirmationContent() }
}

/**
 * A missing name, type or description becomes an empty string, and the id and last digits are
 * turned into text with toString.
 */
public fun CardDto.toCardModel(): PaymentCard {
  return PaymentCard(
      default = isDefault,
      expiryMonth = expiryMonth,
      expiryYear = expiryYear,
      id = id.toString(),
      isExpired = isExpired,
      lastDigits = lastDigits.toString(),
      holderName = name ?: "",
      type = type ?: "",
      description = description ?: "",
  )
}

/**
 * Each amount is turned into text with toString before BigDecimal reads it, so the decimal holds
 * exactly the digits of that text. All three amounts use the given currencyId, and feeExcludingVat
 * is stored as feeNoVat.
 */
public fun ParkingPriceDetailsDto.toPriceModel(currencyId: String): EvraNexParkingPriceDetails {
  return EvraNexParkingPriceDetails(
      feeIncludingVat = Money(BigDecimal(feeIncludingVat.toString()), currencyId),
      feeNoVat = Money(BigDecimal(feeExcludingVat.toString()), currencyId),
      vat = Money(BigDecimal(vat.toString()), currencyId),
  )
}
