/*
 * Shows a screen that reads state from a Koin view model and renders either an error or a scaffold
 * with two titled lists, and provides compact hash table helpers. Buckets hold 1-based entry
 * numbers, with 0 meaning empty, in a byte, short or int array picked by length. Each entries word
 * keeps the hash bits above the mask in its high part and the next entry's number in its low part.
 */
@file:JvmName("CompactHashingKt")
package app.ui10

import app.ui10.ErrorScreens.showError
import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dispatch5.ListViewModel
import app.dispatch5.EvraNexState2
import app.route.RouteLambda
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

@Composable
fun ScreenWithViewModel() {
    val viewModel: ListViewModel = koinViewModel()

    val state = viewModel.readState.collectAsState().value

    ScreenContent(
        state = state,
        onGoBack = viewModel::onGoBack,
        onErrorDismiss = viewModel::onErrorDismiss
    )
}

@Composable
fun ScreenContent(state: EvraNexState2, onGoBack: () -> Unit, onErrorDismiss: () -> Unit) {
    val error = state.error
    // While an error is set it replaces the whole screen and the scaffold is not composed.
    if (error != null) {
        showError(error, { onErrorDismiss() })
        return
    }

    Scaffold(
        topBar = { TopBar(onBack = onGoBack) },
        content = { Column { DetailsSection(state) } }
    )
}

@Composable
fun DetailsSection(state: EvraNexState2) {
    val title = stringResource(R.string.facility_description)
    Text(
        text = title,
        style = TypographyDefaults.style.current.headlineMedium
    )

    Spacer(Modifier.height(SurfaceStyle.style.current.small))

    ItemList(state.evraNexSupportedCountries)

    Spacer(Modifier.height(SurfaceStyle.style.current.mediumLarge))
    val secondTitle = stringResource(R.string.airports)
    Text(
        text = secondTitle,
        style = TypographyDefaults.style.current.headlineMedium
    )

    Spacer(Modifier.height(SurfaceStyle.style.current.small))

    ItemList(state.payToFuelSupportedCountries)
}

@Composable
fun ItemList(list: List<*>) {
    // Keyed on the list, so the content is rebuilt only when a different list arrives.
    val content = remember(list) { RouteLambda(2, list as List<Any>) }
    LazyColumn(content = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit)
}

// Unlinks the entry matching key (and value, when values are given) from its bucket chain; returns its index or -1
fun findEntryIndex(
    key: Any?,
    value: Any?,
    mask: Int,
    hashTable: Any,
    entries: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?
): Int {
    val hash = spreadHash(key)
    val startSlot = hash and mask
    var slot = readTableEntry(startSlot, hashTable)

    if (slot != 0) {
        // Bits above the mask don't pick the bucket, so they are compared instead: with mask 7 and
        // hash 0x2B the bucket is 3 and the prefix 0x28, and entry word 0x2D matches that prefix
        // and links to number 5, which is index 4.
        val hashMask = mask.inv()
        val hashPrefix = hash and hashMask
        var prevSlot = -1

        while (true) {
            val entrySlot = slot - 1
            val keyValuePrefix = entries[entrySlot]
            slot = keyValuePrefix and mask

            // The cheap prefix check runs first; values count only when a values array is passed.
            if ((keyValuePrefix and hashMask) == hashPrefix &&
                nullSafeEquals(key, keys[entrySlot]) &&
                (values == null || nullSafeEquals(value, values[entrySlot]))
            ) {
                // A match at the head is unlinked by pointing the bucket at its successor.
                // Otherwise the predecessor keeps its prefix and takes the successor's number. The
                // matched entry's word, key and value stay as they were.
                if (prevSlot == -1) {
                    writeTableEntry(startSlot, slot, hashTable)
                } else {
                    entries[prevSlot] = (entries[prevSlot] and hashMask) or (slot and mask)
                }
                return entrySlot
            }

            // Number 0 ends the chain.
            if (slot == 0) {
                return -1
            }

            prevSlot = entrySlot
        }
    }

    return -1
}

fun readTableEntry(index: Int, table: Any): Int {
    // Masking reads stored values as unsigned: 200 written to a byte table is kept as -56 and read
    // back as 200.
    return when (table) {
        is ByteArray -> table[index].toInt() and 0xFF
        is ShortArray -> table[index].toInt() and 0xFFFF
        else -> (table as IntArray)[index]
    }
}

fun createTable(length: Int): Any {
    // For example 300 fails, 256 gets bytes, 512 up to 65536 get shorts, and larger lengths get
    // ints.
    require(length >= 2 && length <= 1_073_741_824 && Integer.highestOneBit(length) == length) {
        "must be power of 2 between 2^1 and 2^30: $length"
    }

    return when {
        length <= 0x100 -> ByteArray(length)
        length <= 0x1_0000 -> ShortArray(length)
        else -> IntArray(length)
    }
}

fun writeTableEntry(index: Int, value: Int, table: Any) {
    when (table) {
        is ByteArray -> table[index] = value.toByte()
        is ShortArray -> table[index] = value.toShort()
        else -> (table as IntArray)[index] = value
    }
}

/** The key's hash code smeared with [mixHash], so that close hash codes land in distant buckets. */
private fun spreadHash(key: Any?): Int = mixHash(key?.hashCode() ?: 0)

@Composable
private fun TopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}
