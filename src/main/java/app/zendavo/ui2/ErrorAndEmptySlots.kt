/*
 * Keeps each composable slot as a stored lambda in an object, so it is created once and every read
 * returns that same instance. The typed vals carry the scope each slot needs: ErrorScope,
 * LoadingScope or LazyItemScope. The ContentSlot fields then expose those same instances as
 * untyped JVM fields for Java callers, indexed by declaration order.
 */
package app.zendavo.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.LoadingSpinner
import app.screens2.StyledText
import errors.ErrorMessage
import loadingcontent.ErrorScope
import loadingcontent.LoadingScope
import resources.localizedString
import theme.LocalAppTypography
import androidx.compose.foundation.layout.Spacer

/**
 * Slot lambdas for the loading and error states and for the list items of the charging card screens.
 */
object ErrorAndEmptySlots {

    /**
     * Shows the same localized message as detailErrorContent, cardErrorContent and
     * listErrorContent; changing one of them leaves the others unchanged.
     */
    val errorContent: @Composable ErrorScope.() -> Unit = {
        ErrorMessage(localizedString(2131888203))
    }

    /**
     * Draws only the spinner, with no text; cardLoadingContent and listLoadingContent are
     * identical to it.
     */
    val loadingContent: @Composable LoadingScope.() -> Unit = {
        LoadingSpinner()
    }

    val detailErrorContent: @Composable ErrorScope.() -> Unit = {
        ErrorMessage(localizedString(2131888203))
    }

    val cardErrorContent: @Composable ErrorScope.() -> Unit = {
        ErrorMessage(localizedString(2131888203))
    }

    val cardLoadingContent: @Composable LoadingScope.() -> Unit = {
        LoadingSpinner()
    }

    /**
     * With headerSpacer (8 dp) and bottomSpacer (32 dp), these are the only fixed vertical gaps
     * among the list slots.
     */
    val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * The style is read from LocalAppTypography during composition, so the headline follows
     * whatever typography is provided above this item.
     */
    val headerText: @Composable LazyItemScope.() -> Unit = {
        StyledText(
            text = localizedString(2131888166),
            style = LocalAppTypography.current.headline
        )
    }

    val headerSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    val descriptionText: @Composable LazyItemScope.() -> Unit = {
        StyledText(
            text = localizedString(2131888162),
            style = LocalAppTypography.current.body
        )
    }

    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
    }

    val listErrorContent: @Composable ErrorScope.() -> Unit = {
        ErrorMessage(localizedString(2131888203))
    }

    val listLoadingContent: @Composable LoadingScope.() -> Unit = {
        LoadingSpinner()
    }

    // The slots by their order above, as the Java lambda caches (CallbackCacheA-D) read them.
    @JvmField val ContentSlot0: Any = errorContent
    /**
     * These fields must stay below the typed vals, because object properties initialize from top
     * to bottom, and a slot field placed earlier would read a value that is not yet set.
     */
    @JvmField val ContentSlot1: Any = loadingContent
    @JvmField val ContentSlot2: Any = detailErrorContent
    @JvmField val ContentSlot3: Any = cardErrorContent
    @JvmField val ContentSlot4: Any = cardLoadingContent
    @JvmField val ContentSlot5: Any = topSpacer
    @JvmField val ContentSlot6: Any = headerText
    @JvmField val ContentSlot7: Any = headerSpacer
    @JvmField val ContentSlot8: Any = descriptionText
    @JvmField val ContentSlot9: Any = bottomSpacer
    @JvmField val ContentSlot10: Any = listErrorContent
    @JvmField val ContentSlot11: Any = listLoadingContent
}
