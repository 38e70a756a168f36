/*
 * Two helpers: one builds a Room database but first rejects a null or blank name, and one formats
 * Money as currency in the app's chosen locale. The formatter drops fraction digits for whole
 * amounts and puts a space after a leading currency code.
 */
package app.ui10

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.Room
import androidx.room.RoomDatabase
import money.Money
import java.math.BigDecimal
import java.math.BigInteger
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String?): RoomDatabase.Builder<T> {
    require(!name.isNullOrBlank()) { "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder" }
    return Room.databaseBuilder(context, klass, name)
}

fun Money.formatCurrency(maxFractionDigits: Int): String {
    // The first locale set through AppCompat is used; if none is set, the JVM default is used.
    val locale = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
    val format = NumberFormat.getCurrencyInstance(locale).apply {
        currency = Currency.getInstance(currencyCode)
        // Whole amounts are shown without fraction digits.
        val normalized = if (amount.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else amount.stripTrailingZeros()
        // 12.50 strips to 12.5 (scale 1), so up to maxFractionDigits are shown. 12.00 strips to 12
        // (scale 0), so none are shown. Zero is built directly with scale 0.
        maximumFractionDigits = if (normalized.scale() <= 0) 0 else maxFractionDigits
    }.format(amount)
    // Separates a leading currency code from the number.
    return if (format.startsWith(currencyCode, false)) format.replace(currencyCode, "$currencyCode ") else format
}
