/*
 * Shows an account screen whose data comes from a Koin-provided view model, and provides helpers
 * that turn resource ids into painters. AuthScreen collects the view model's state and passes it,
 * with method-reference callbacks, to AuthScreenContent, which depends only on its parameters. The
 * content shows either an error screen or a scaffold with close and delete buttons around a
 * one-item list. A confirmation dialog and a progress indicator are added on top of the scaffold
 * when the state asks for them. resourcePainter parses XML vectors, caching them by id and theme,
 * and decodes every other resource as a bitmap.
 */
@file:JvmName("AuthScreenKt")

package app.screens2

import app.R
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.resources.ResourceLoadException
import app.session6.DeleteUserState
import app.session6.LoadingViewModel
import app.ui10.ErrorScreens
import java.lang.ref.WeakReference
import media.BffRetrofitQualifier
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ui.cache.ThemedResourceKey

@Composable
fun AuthScreen() {
    val viewModel: LoadingViewModel = koinViewModel()
    // The delegate reads the latest emitted state, so each new value from readState recomposes
    // this function and passes the fresh state down.
    val uiState by viewModel.readState.collectAsState()
    val api: BffRetrofitQualifier = koinInject(qualifier = named("bff-api-auth-no-ssl-pinning"))

    AuthScreenContent(
        state = uiState,
        api = api,
        onGoBack = viewModel::onGoBack,
        onOpenEmailLink = viewModel::onOpenEmailLink,
        onOpenPhoneLink = viewModel::onOpenPhoneLink,
        onCopyEmail = viewModel::onCopyEmail,
        onCopyPhone = viewModel::onCopyPhone,
        onDeleteUser = viewModel::onDeleteUser,
        onConfirmDeleteUser = viewModel::onConfirmDeleteUser,
        onCancelDeleteUser = viewModel::onCancelDeleteUser,
        onConsumeError = viewModel::onConsumeError
    )
}

@Composable
fun AuthScreenContent(
    state: DeleteUserState,
    api: BffRetrofitQualifier,
    onGoBack: () -> Unit,
    onOpenEmailLink: (String) -> Unit,
    onOpenPhoneLink: (String) -> Unit,
    onCopyEmail: (String) -> Unit,
    onCopyPhone: (String) -> Unit,
    onDeleteUser: () -> Unit,
    onConfirmDeleteUser: () -> Unit,
    onCancelDeleteUser: () -> Unit,
    onConsumeError: () -> Unit,
) {
    val error = state.error
    // An error takes over the whole screen: the early return skips the scaffold, dialog and
    // progress indicator. Retrying only consumes the error, so the normal layout returns on the
    // next state without one.
    if (error != null) {
        ErrorScreens.showError(
            error = error,
            onTryAgainClick = { onConsumeError() }
        )
        return
    }
    
    Scaffold(
        topBar = {
            IconButton(onClick = onGoBack) {
                Icon(imageVector = VectorResources.ic_close_cross(), contentDescription = null)
            }
        },
        bottomBar = {
            IconButton(onClick = onDeleteUser) {
                Icon(imageVector = VectorResources.ic_user_delete(), contentDescription = null)
            }
        }
    ) {
        LazyColumn {
            item {
                AuthEntryFieldCard(
                    state = state,
                    api = api,
                    onOpenEmailLink = onOpenEmailLink,
                    onOpenPhoneLink = onOpenPhoneLink,
                    onCopyEmail = onCopyEmail,
                    onCopyPhone = onCopyPhone,
                )
            }
        }
    }

    // Delete confirmation dialog
    if (state.showDeleteUserDialog) {
        CommonAlertDialog(
            title = stringResource(R.string.delete_id_proof),
            subtitle = stringResource(R.string.d2p_delete_id_proof_confirmation),
            actionButtonData = ActionButtonData(
                label = stringResource(R.string.common_ok),
                onClick = onConfirmDeleteUser
            ),
            dismissButtonData = ActionButtonData(
                label = stringResource(R.string.common_cancel),
                onClick = onCancelDeleteUser
            ),
            onDismissRequest = onCancelDeleteUser
        )
    }
    // Loading overlay
    if (state.isUserDeleting) {
        ProgressIndicator()
    }
}

@Composable
fun AlignedLayout(
    modifier: C2.q_2,
    alignment: Int,
    crossAlignment: Int = 0,
    content: @Composable J2.q_2.() -> Unit,
) {
    // The update block runs again whenever one of the values it sets changes, and crossAlignment
    // falls back to 0 when it is not passed.
    ComposeNode<Any, C2.b_2>(
        factory = J2.p_2.d,
        update = {
            set(modifier, J2.e_2.j)
            set(J2.b_2(crossAlignment), J2.e_2.k)
            // The alignment argument is ignored; 0 is always applied.
            set(J2.a_2(0), J2.e_2.l)
        },
        content = { J2.q_2.a.content() },
    )
}

@Composable
fun resourcePainter(id: Int): Painter {
    val context = LocalContext.current
    val resources = currentResources()
    // The TypedValue is remembered, so one object is reused across recompositions. getValue with
    // resolveRefs set to true overwrites it each time and follows references to the final
    // resource, whose string is its file path.
    val value = remember { TypedValue() }
    resources.getValue(id, value, true)
    val path = value.string
    // The file extension picks the branch: "res/drawable/icon.xml" takes the vector path, while
    // "icon.png" or a null path is decoded as a bitmap.
    return if (path != null && path.endsWith(".xml")) {
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val cache = LocalImageVectorCache.current
        // Parsed vectors are cached per resource id and theme.
        val key = ThemedResourceKey(id, theme)
        // The cache holds weak references, so null here means the key is missing or its entry has
        // been collected; either case triggers a reparse.
        var entry = cache.map[key]?.get()
        if (entry == null) {
            val xml = resources.getXml(id)
            var next = xml.next()
            // This skips the XML declaration, comments and whitespace up to the first element, and
            // stops at END_DOCUMENT if the file has none.
            while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                next = xml.next()
            }
            if (next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            // Only a root <vector> element is accepted, so other XML drawables such as selectors
            // are rejected here.
            if (xml.name != "vector") {
                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
            }
            entry = loadImageVectorEntry(theme, resources, xml, changingConfigurations)
            cache.map[key] = WeakReference(entry)
        }
        rememberVectorPainter(entry.imageVector)
    } else {
        val theme = context.theme
        // The decoded bitmap is kept until the path, id or theme changes. A drawable that is not a
        // BitmapDrawable fails the cast, and that failure is rethrown with the path attached.
        val image = remember(path, id, theme) {
            try {
                val drawable = resources.getDrawable(id, null) as BitmapDrawable
                drawable.bitmap.asImageBitmap()
            } catch (e: Exception) {
                throw ResourceLoadException("Error attempting to load resource: $path", e)
            }
        }
        // The painter draws the whole bitmap, starting at its top-left corner, at its full width
        // and height.
        BitmapPainter(image, IntOffset.Zero, IntSize(image.width, image.height))
    }
}
