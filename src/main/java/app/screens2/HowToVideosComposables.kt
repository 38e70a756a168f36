/*
 * Renders a how-to-videos entry button and small circular text badges, and holds three HTTP cache
 * helpers. When isAccessibilityEnabled() returns true, the button shows a static preview with a
 * no-op click and never gets the view model. Otherwise it binds the Koin view model and sends taps
 * to opening the video list. Both badge variants turn their colour enum into theme colours and
 * draw through one shared label. The helpers hash a URL into a key, parse one decimal int line,
 * and collect Vary field names.
 */
@file:JvmName("HowToVideosComposables")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.howto.HowToVideosViewModel
import app.textfield.BadgeColor
import app.textfield.ListItemSurface
import app.textfield.OutlineColor
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import app.ui10.ViewModelBinder
import app.ui9.ContentSurface
import app.ui9.isAccessibilityEnabled
import okhttp3.Headers
import okhttp3.HttpUrl
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import org.koin.androidx.compose.koinViewModel
import java.io.IOException
import java.util.TreeSet

@Composable
fun HowToVideosButton(modifier: Modifier) {
    if (isAccessibilityEnabled()) {
        HowToVideosPreview()
        return
    }
    // The view model is only fetched on the non-preview path, so previews with accessibility on
    // need no Koin setup.
    val viewModel = koinViewModel<HowToVideosViewModel>()
    app.ui10.ViewModelBinder.bind(viewModel)
    ClickableButton(modifier, viewModel::onOpenHowToVideosList)
}

@Composable
private fun ClickableButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    ListItemSurface(
        modifier = modifier,
        onClick = onClick
    ) {
        HowToVideosLabel()
    }
}

/** The button's label: the video tutorials title. */
@Composable
private fun HowToVideosLabel() {
    androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(app.R.string.certificate_carnet_video_tutorials_tab))
}

@Composable
private fun HowToVideosPreview() {
    ContentSurface(false) {
        ClickableButton(onClick = {})
    }
}

@Composable
fun ColoredBadge(
    value: String,
    color: BadgeColor,
    modifier: Modifier,
    tag: String?
) {
    // Because this `when` is an expression with no else branch, adding a BadgeColor case will not
    // compile until it gets a colour here.
    val bg = when (color) {
        BadgeColor.Accent -> SemanticColorDefaults.style.current.primaryContainer
        BadgeColor.Warning    -> SemanticColorDefaults.style.current.tertiaryContainer
        BadgeColor.Success   -> SemanticColorDefaults.style.current.secondaryContainer
        BadgeColor.Info  -> SemanticColorDefaults.style.current.outlineVariant
        BadgeColor.Primary -> SemanticColorDefaults.style.current.surface
    }
    val textColor = SemanticColorDefaults.style.current.onSurface

    BadgeLabel(
        text = value,
        backgroundColor = bg,
        textColor = textColor,
        modifier = modifier,
        tag = tag
    )
}

@Composable
fun OutlinedBadge(
    value: String,
    color: OutlineColor,
    modifier: Modifier = Modifier,
    tag: String?
) {
    // Background and text colour come from two separate `when` blocks over the same enum, so a new
    // OutlineColor case needs a branch in both.
    val bg = when (color) {
        OutlineColor.Success   -> SemanticColorDefaults.style.current.background
        OutlineColor.Warning  -> SemanticColorDefaults.style.current.surface
    }
    val textColor = when (color) {
        OutlineColor.Success -> SemanticColorDefaults.style.current.onSurface
        OutlineColor.Warning -> SemanticColorDefaults.style.current.outline
    }

    BadgeLabel(
        text = value,
        backgroundColor = bg,
        textColor = textColor,
        modifier = modifier,
        tag = tag
    )
}

@Composable
private fun BadgeLabel(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier,
    tag: String?
) {
    Box(
        modifier = modifier
            .size(20.dp, 20.dp)
            .background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The 20dp circle shows at most three characters; for example, "1234" is drawn as "123". A
        // null tag falls back to the "badge_text" test tag.
        StyledText(
            text = text.take(3),
            color = textColor,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = TypographyDefaults.fontFamilies,
                // A single character gets no extra letter spacing
                letterSpacing = if (text.length == 1) 0.em else 0.02.em,
                lineHeight = 12.sp
            ),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp).testTag(tag ?: "badge_text")
        )
    }
}

fun urlKey(url: HttpUrl): String {
    // The key is the lowercase hex MD5 of the URL's UTF-8 string, always 32 characters, so equal
    // URL strings always give equal keys.
    return url.toString().encodeUtf8().md5().hex()
}

fun readInt(source: BufferedSource): Int {
    try {
        // The digits must fill the whole line. "42\n" gives 42, while "42 \n" leaves " " and fails
        // with the message "42 ".
        val result = source.readDecimalLong()
        val line = source.readUtf8LineStrict(Long.MAX_VALUE)
        // Negative values and values above Int.MAX_VALUE are rejected, for example "-1" or
        // "2147483648".
        if (result < 0L || result > Int.MAX_VALUE || line.isNotEmpty()) {
            throw IOException("expected an int but was \"$result$line\"")
        }
        return result.toInt()
    } catch (e: NumberFormatException) {
        // okio raises NumberFormatException when there are no digits or they overflow a long, and
        // this rethrows it as an IOException.
        throw IOException(e.message)
    }
}

fun varyFields(headers: Headers): Set<String> {
    // The set stays null until a Vary header is found, so a response without one returns
    // emptySet() and allocates nothing.
    var result: MutableSet<String>? = null
    for (i in 0 until headers.size) {
        if (!"Vary".equals(headers.name(i), ignoreCase = true)) {
            continue
        }
        val value = headers.value(i)
        if (result == null) {
            // The case-insensitive order merges names across repeated Vary headers. "Vary:
            // Accept-Encoding" plus "vary: accept-encoding, User-Agent" gives two entries.
            result = TreeSet(String.CASE_INSENSITIVE_ORDER)
        }
        for (varyField in value.split(',')) {
            result.add(varyField.trim())
        }
    }
    return result ?: emptySet()
}
