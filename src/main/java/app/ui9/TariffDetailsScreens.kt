/*
 * Renders tariff condition groups as Compose lists and holds two small mappers used alongside
 * them. TariffConditionsGroup draws an optional title and then one TariffDetailItem per condition,
 * with a divider between neighbours. Each item puts the caption, an optional sub-caption and a
 * right-aligned value on one baseline, with an optional description below. vasHost picks a backend
 * host for each Environment. toUiResult turns a network Result into kotlin.Result and replaces API
 * errors that carry details with a MessageException.
 */
@file:JvmName("TariffDetailsScreens")
package app.ui9

import app.screens2.StyledText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import api.error.ApiErrorException
import app.theme2.TypographyDefaults
import config.Environment
import app.screens2.VerticalSpacer
import designsystem.colors
import designsystem.typography
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.error.MessageException
import app.network.result.Result
import results.mapFailure
import app.ui10.unwrapResult
import app.tariff3.TariffCondition
import app.tariff3.TariffConditionGroup

@Composable
internal fun TariffDetailItem(condition: TariffCondition, index: Int) {

    // Rows with a description get 8dp of vertical padding instead of 12dp. The same 8dp then
    // separates the value row from the description.
    val verticalPadding = when (condition.showDescription) {
        true -> 8
        else -> 12
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = verticalPadding.dp),
    ) {
        // Every text in the row aligns by its first baseline, so the labelMedium value lines up
        // with the labelLarge caption. Each text is capped at one line.
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            StyledText(
                text = condition.caption,
                modifier = Modifier
                    .alignByBaseline()
                    .testTag("tariff_details_caption_${index}"),
                style = typography().labelLarge,
                color = colors().textPrimary,
                maxLines = 1,
            )

            if (condition.showSubCaption) {
                StyledText(
                    text = condition.subCaption,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .alignByBaseline()
                        .testTag("tariff_details_sub_caption_${index}"),
                    style = typography().labelLarge,
                    color = colors().textPrimary,
                    maxLines = 1,
                )
            }

            // Pushes the value to the end of the row
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )

            StyledText(
                text = condition.value,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .alignByBaseline()
                    .testTag("tariff_details_value_${index}"),
                style = typography().labelMedium,
                color = colors().textPrimary,
                maxLines = 1,
            )
        }

        // The description's test tag has no index, so every description on the screen shares one
        // tag.
        if (condition.showDescription) {
            StyledText(
                text = condition.description,
                modifier = Modifier
                    .padding(top = verticalPadding.dp)
                    .testTag("tariff_details_description"),
                style = typography().bodySmall,
                color = colors().textSecondary,
            )
        }
    }
}

/**
 * index numbers the group inside testTag, which is joined with no separator: testTag "tariff_"
 * with index 2 gives "tariff_conditions_group_2". titleSpacing becomes the title's top padding in
 * dp, and it only applies when the title is shown.
 */
@Composable
internal fun TariffConditionsGroup(
    conditionGroup: TariffConditionGroup,
    index: Int,
    testTag: String,
    titleSpacing: Float,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .testTag("${testTag}conditions_group_$index"),
    ) {
        if (conditionGroup.showTitle) {
            StyledText(
                text = conditionGroup.title,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = titleSpacing.dp, bottom = 20.dp)
                    .testTag("tariff_details_title"),
                style = TypographyDefaults.style.current.titleLarge,
            )
        }
        
        // Conditions are numbered from 0 within this group, so item tags repeat across groups. A
        // divider follows every item except the last. Three conditions give dividers after items 0
        // and 1, and an empty list draws nothing.
        conditionGroup.conditions.forEachIndexed { conditionIndex, condition ->
            TariffDetailItem(condition, conditionIndex)
            if (conditionIndex != conditionGroup.conditions.lastIndex) {
                VerticalSpacer(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
        }
    }
}

/**
 * The when has no else branch, so it has to cover every Environment value. Live and Local map to
 * the live host; Staging, Dev and Mock map to the sandbox host.
 */
val Environment.vasHost: String
    get() = when (this) {
        Environment.Live, Environment.Local -> "service-live.backend.example"
        Environment.Staging, Environment.Dev, Environment.Mock -> "service-sandbox.backend.example"
    }

/**
 * The failure lambda only replaces an ApiErrorException whose errorDetails is non-null. The new
 * message is errorDetails.debugMessage, falling back to the exception's errorMessage and then to a
 * fixed placeholder. Any other throwable, and an ApiErrorException without details, is passed on
 * unchanged.
 */
fun <T> Result<T, *>.toUiResult(): kotlin.Result<T> =
    unwrapResult()
        .mapFailure { failureThrowable ->
            val errorDetails: MessageException? = (failureThrowable as? ApiErrorException)
                ?.errorDetails
                ?.let {
                    MessageException(
                        it.debugMessage ?: (failureThrowable as ApiErrorException).errorMessage ?: "-missing-message-"
                    )
                }
            errorDetails ?: failureThrowable
        }
