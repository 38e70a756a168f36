@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens2

import android.content.res.Resources
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.R
import app.session6.GuestUser
import app.session6.GuestUsersState
import app.session6.InfoMessage
import app.session6.RouteListViewModel
import app.session6.onBack
import app.session6.onErrorConsumed
import app.session6.onOpenGuestUserDetail
import app.session6.onRefresh
import app.text.CombinedText
import app.text.HtmlPluralText
import app.text.HtmlStringText
import app.text.PluralText
import app.text.ResourceText
import app.text.SimpleText
import app.text.StringText
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.caption
import app.ui10.ErrorDialog
import androidx.compose.ui.unit.dp
import app.ui10.ViewModelBinder
import coil.ImageLoader
import coil.compose.AsyncImage
import okhttp3.OkHttpClient as BffRetrofitQualifier
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

// What the callers of GuestUserScreens use, in the same class: the guest users screen, written on the public Compose
// API (GuestUserScreens.kt holds R8's compiled form of it, whose detail message is an inlined ConstraintLayout over
// that library's internal Measurer, which no code outside it can reach; the file is left out of the build), and the
// string helpers, copied unchanged.

object GuestUserScreens {

    /** The guest list's message (no guests yet, or why the list failed), centred on the screen. */
    @JvmStatic
    @Composable
    fun UserDetailScreen(message: InfoMessage) {
        val dimensions = LocalDimensions.current
        Column(
            Modifier.fillMaxSize().background(LocalSemanticColors.current.background).padding(dimensions.contentPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(dimensions.contentPadding, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StyledText(message.title, style = LocalTypography.current.headlineSmall, modifier = Modifier.testTag("guest_users_message_title"))
            StyledText(message.body, style = LocalTypography.current.body(), modifier = Modifier.testTag("guest_users_message_body"))
        }
    }

    /**
     * One guest: the nickname over the name, the profile picture (loaded with the signed-in [httpClient] client) before
     * them and a chevron after; tapping it hands the guest to [onSelect]. A guest whose access is not valid
     * ([enabled] false) is dimmed.
     */
    @JvmStatic
    @Composable
    @JvmName("guestUserListItem")
    fun GuestUserListItem(item: GuestUser, httpClient: BffRetrofitQualifier, onSelect: (GuestUser) -> Unit, enabled: Boolean) {
        val context = LocalContext.current
        val imageLoader = remember(httpClient) { ImageLoader.Builder(context).okHttpClient(httpClient).build() }
        ListItem(
            headlineContent = { StyledText(item.nickname, style = LocalTypography.current.body()) },
            supportingContent = { StyledText(item.fullName, style = LocalTypography.current.caption) },
            leadingContent = {
                AsyncImage(
                    model = item.profilePictureUrl,
                    imageLoader = imageLoader,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).clip(CircleShape).alpha(if (enabled) 1f else 0.5f),
                )
            },
            trailingContent = { Icon(painterResource(R.drawable.ic_chevron_right), contentDescription = null) },
            modifier = Modifier.clickable { onSelect(item) }.padding(horizontal = LocalDimensions.current.contentPadding)
                .testTag("guest_user_item"),
        )
    }

    /** The same row for a caller that holds the composer (MultiComposeLambda's restart of the row): composed on [composer]. */
    @JvmStatic
    fun GuestUserListItem(
        item: GuestUser,
        httpClient: BffRetrofitQualifier,
        onSelect: (GuestUser) -> Unit,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        val row: @Composable () -> Unit = { GuestUserListItem(item, httpClient, onSelect, enabled) }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** The guests, those with valid access first, then the others (dimmed). */
    @JvmStatic
    @Composable
    fun GuestUsersContent(state: GuestUsersState, httpClient: BffRetrofitQualifier, onSelect: (GuestUser) -> Unit) {
        LazyColumn(Modifier.fillMaxSize()) {
            items(state.activeGuestUsers.orEmpty()) { GuestUserListItem(it, httpClient, onSelect, true) }
            items(state.inactiveGuestUsers.orEmpty()) { GuestUserListItem(it, httpClient, onSelect, false) }
        }
    }

    /** The guest users screen as the navigation opens it, on its view model (RouteListViewModel). */
    @JvmStatic
    @Composable
    fun GuestUsersRoute() {
        val viewModel: RouteListViewModel = koinViewModel()
        ViewModelBinder.bind(viewModel, false)
        val state = viewModel.readState.collectAsState().value as GuestUsersState
        val httpClient: BffRetrofitQualifier = koinInject(qualifier = named("bff-api-auth-no-ssl-pinning"))
        val onSelect = remember(viewModel) { { user: GuestUser -> viewModel.onOpenGuestUserDetail(user) } }
        val onRefresh = remember(viewModel) { { viewModel.onRefresh() } }
        val onBack = remember(viewModel) { { viewModel.onBack() } }
        val onErrorConsumed = remember(viewModel) { { viewModel.onErrorConsumed() } }
        GuestUsersLayout(state, httpClient, onSelect, onRefresh, onBack, onErrorConsumed)
    }

    /**
     * The screen: its bar (title, back), then, pulled to refresh, the error (a dialog, dropped with
     * [onErrorConsumed]), else the list's message, else the guests.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Composable
    fun GuestUsersLayout(
        state: GuestUsersState,
        httpClient: BffRetrofitQualifier,
        onSelect: (GuestUser) -> Unit,
        onRefresh: () -> Unit,
        onBack: () -> Unit,
        onErrorConsumed: () -> Unit,
    ) {
        BackHandler(onBack = onBack)
        val refreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
        Column(Modifier.fillMaxSize()) {
            Toolbar(modifier = Modifier.fillMaxWidth(), title = stringResource(R.string.guest_users_title), navigation = BackItem(onClick = onBack))
            Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
                val error = state.error
                val infoMessage = state.infoMessage
                when {
                    error != null -> ErrorDialog(error) { onErrorConsumed() }
                    infoMessage != null -> UserDetailScreen(infoMessage)
                    else -> GuestUsersContent(state, httpClient, onSelect)
                }
                PullRefreshIndicator(state.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }

    /**
     * Only when html is true is each newline turned into a line break tag, e.g. "a\nb" becomes
     * "a<br>b"; null stays null.
     */
    @JvmStatic
    fun convertNewlinesToHtml(text: String?, html: Boolean): String? {
        var result = text
        if (html) {
            result = if (text != null) text.replace("\n", "<br>") else null
        }
        return result
    }

    @JvmStatic
    fun resolveText(resources: Resources, text: ResourceText): String {
        return when (text) {
            is SimpleText -> text.text
            is StringText -> {
                val args = text.args
                if (args == null) {
                    resources.getString(text.resId)
                } else {
                    // Format arguments are passed through only when present, so a string with no
                    // args is read unformatted.
                    resources.getString(text.resId, *args.toTypedArray())
                }
            }
            is HtmlStringText -> {
                val args = text.args
                if (args == null) {
                    resources.getString(text.resId)
                } else {
                    resources.getString(text.resId, *args.toTypedArray())
                }
            }
            is PluralText -> {
                val args = text.args
                if (args == null) {
                    // The quantity picks the plural form; the same quantity is not added as a
                    // format argument.
                    resources.getQuantityString(text.resId, text.quantity)
                } else {
                    resources.getQuantityString(text.resId, text.quantity, *args.toTypedArray())
                }
            }
            is HtmlPluralText -> {
                val args = text.args
                if (args == null) {
                    resources.getQuantityString(text.resId, text.quantity)
                } else {
                    resources.getQuantityString(text.resId, text.quantity, *args.toTypedArray())
                }
            }
            is CombinedText -> {
                val html = text.isHtml
                // Separator, prefix and suffix get newline conversion when html is set; the items
                // are resolved as they are.
                val separator = text.separator?.let { convertNewlinesToHtml(it, html) }
                val prefix = text.prefix?.let { convertNewlinesToHtml(it, html) }
                val suffix = text.postfix?.let { convertNewlinesToHtml(it, html) }
                val builder = StringBuilder()
                val items = text.items
                val lastIndex = items.size - 1
                // Each item is wrapped in prefix and suffix; e.g. items A, B with separator ", "
                // and prefix "- " give "- A, - B". An empty list gives "".
                items.forEachIndexed { index, item ->
                    if (prefix != null) {
                        builder.append(prefix)
                    }
                    builder.append(resolveText(resources, item as ResourceText))
                    if (suffix != null) {
                        builder.append(suffix)
                    }
                    // No separator after the last item.
                    if (lastIndex != index && separator != null) {
                        builder.append(separator)
                    }
                }
                builder.toString()
            }
            else -> throw IllegalArgumentException("Unknown text type: $text")
        }
    }

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun stringResourceWithArgs(resId: Int, args: Array<Any?>, composer: Composer?): String {
        return composer!!.consume(LocalContext).resources.getString(resId, *args)
    }

    /** The same string with its format arguments, for composable callers (the composition's composer). */
    @Composable
    fun stringResourceWithArgs(resId: Int, args: Array<out Any?>): String =
        LocalContext.current.resources.getString(resId, *args)

    @Composable
    @JvmName("stringResourceWithFormatArgs")
    fun stringResourceWithArgs(id: Int, vararg formatArgs: Any?): String = stringResourceWithArgs(id, formatArgs)

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun stringResource(composer: Composer?, resId: Int): String {
        return composer!!.consume(LocalContext).resources.getString(resId)
    }

    /** The same string for composable callers (the composition's composer). */
    @Composable
    fun stringResource(resId: Int): String = androidx.compose.ui.res.stringResource(resId)

    /** The same string under the name some screens first read it by. */
    @Composable
    fun getString(resId: Int): String = stringResource(resId)

    /** The same string under its short name. */
    @Composable
    fun string(resId: Int): String = stringResource(resId)
}
