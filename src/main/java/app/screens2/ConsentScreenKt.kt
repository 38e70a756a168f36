/*
 * Shows a purchase consent screen and provides small byte, bounds, hex and database helpers.
 * PurchaseConsentScreen gets a PurchaseViewModel from Koin and collects its readState.
 * ConsentContent passes each state field to ConsentScreen and wires the switch back to
 * vm.onConsentToggle, so each toggle re-emits state and recomposes the screen. deleteAndInsert
 * runs two DAO tasks one after the other, either inline or on a database dispatcher. The remaining
 * functions are stand-alone byte and hex utilities.
 */
@file:JvmName("ConsentScreenKt")

package app.screens2

import androidx.compose.ui.res.stringResource
import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.compose.koinViewModel as viewModel
import app.background.BackgroundTask
import app.bytes.HexDigits
import app.consent2.ConsentDialogState
import app.consent2.PurchaseViewModel
import app.db.TransactionElement
import app.support.DatabaseDispatchers
import app.vehicle7.CapabilityDao
import app.vehicle7.DaoTask
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

@Composable
@JvmName("ConsentScreen")
fun PurchaseConsentScreen() {
    val vm: PurchaseViewModel = viewModel()
    ConsentContent(
        state = vm.readState.collectAsState().value,
        onConsentClick = vm::onConsentToggle
    )
}

@Composable
fun ConsentContent(
    state: ConsentDialogState,
    onConsentClick: () -> Unit
) {
    ConsentScreen(
        error = state.error,
        isLoading = state.isLoading,
        isProcessing = state.isProcessing,
        isConsented = state.isConsented,
        consentBody = state.consentBody,
        consentTitle = stringResource(R.string.skodaapp_disclaimer),
        titleId = R.string.skodaapp_consent,
        onSwitchClicked = onConsentClick
    )
}

/**
 * Compares byteCount bytes starting at aOffset in a and bOffset in b, and returns false at the
 * first mismatch. A byteCount of zero returns true. Offsets are not checked, so a range past
 * either array's end throws ArrayIndexOutOfBoundsException.
 */
fun arrayRangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // OR-ing offset and byteCount is negative when either one is, since the sign bit survives. The
    // size - offset form avoids the overflow that offset + byteCount could hit. For example,
    // size=10, offset=4 and byteCount=7 leaves 6 < 7, so it throws.
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * deleteTask always finishes before insertTask starts. A null entries list skips the insert, while
 * an empty list still runs it.
 */
suspend fun deleteAndInsert(dao: CapabilityDao, key: String, entries: ArrayList<*>?) {
    val deleteTask = BackgroundTask(29, dao, key, false)
    val database = dao.database
    // When the database is open and already in a transaction, the task runs on the current thread
    // instead of hopping dispatchers.
    if (database.isOpen() && database.inTransaction()) {
        deleteTask.call()
    } else {
        // inside a transaction its dispatcher is used, otherwise the database's query dispatcher
        val dispatcher = coroutineContext[TransactionElement.KEY]?.transactionDispatcher
            ?: DatabaseDispatchers.queryDispatcher(database)
        withContext(dispatcher) { deleteTask.call() }
    }
    if (entries != null) {
        val insertTask = DaoTask(0, dao, entries)
        val db = dao.database
        // The transaction state is read again here instead of reusing the first check, because the
        // delete may have run on another dispatcher.
        if (db.isOpen() && db.inTransaction()) {
            insertTask.call()
        } else {
            val dispatcher = coroutineContext[TransactionElement.KEY]?.transactionDispatcher
                ?: DatabaseDispatchers.queryDispatcher(db)
            withContext(dispatcher) { insertTask.call() }
        }
    }
}

/**
 * Swaps byte order by moving each byte to its mirror position, so 0x11223344 becomes 0x44332211.
 * Infix calls associate left, so `i and 0xff shl 24` means (i and 0xff) shl 24.
 */
fun reverseBytes(i: Int): Int =
    (i and 0xff shl 24) or
        ((i and -0x1000000 ushr 24) or (i and 0xff0000 ushr 8) or (i and 0xff00 shl 8))

fun Byte.toHexString(): String {
    val digits = HexDigits.chars
    // toInt() sign-extends, but both nibbles are masked with 0xf, so a negative byte such as -1
    // still yields two digits from index 15.
    val value = this.toInt()
    return charArrayOf(digits[value shr 4 and 0xf], digits[value and 0xf]).concatToString()
}

fun Int.toHexString(): String {
    // Zero returns early. Otherwise every nibble could be stripped below and leave an empty
    // string.
    if (this == 0) {
        return "0"
    }
    val digits = HexDigits.chars
    // shr is arithmetic, but each nibble is masked, so a negative value keeps all eight digits.
    // For example, -1 gives digits[15] eight times.
    val result = charArrayOf(
        digits[this shr 28 and 0xf], digits[this shr 24 and 0xf], digits[this shr 20 and 0xf],
        digits[this shr 16 and 0xf], digits[this shr 12 and 0xf], digits[this shr 8 and 0xf],
        digits[this shr 4 and 0xf], digits[this and 0xf]
    )
    // skip leading zeros
    var start = 0
    while (start < 8 && result[start] == '0') {
        start++
    }
    return result.concatToString(start, 8)
}
