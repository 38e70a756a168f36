package app.theme3

import app.render.Render
import app.render.ViewType
import android.content.Context
import android.util.TypedValue
import java.util.concurrent.Executor
import app.support.f_2
import app.ui9.X7_2
import ud.a_2
import ud.b_2
import ud.c_2
import ud.e_2

object ThemeAttrs {

    /**
     * Throws IllegalArgumentException naming viewType and the attribute's resource name when the
     * theme does not resolve it.
     */
    fun getRequiredThemeAttribute(context: Context, viewType: String, resource: Int): TypedValue {
        val typedValue = resolveThemeAttribute(context, resource)
            ?: throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. "
                            + "You can either set the attribute in your theme or update "
                            + "your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    viewType, context.resources.getResourceName(resource)))
        return typedValue
    }

    fun resolveThemeAttribute(context: Context, attrRes: Int): TypedValue? {
        val outValue = TypedValue()
        // resolveRefs = true follows references to the final value; null means the attribute is
        // absent.
        val resolved = context.theme.resolveAttribute(attrRes, outValue, true)
        return if (resolved) outValue else null
    }

    /**
     * The default is kept when the attribute is missing or not boolean-typed; any nonzero data
     * reads as true.
     */
    fun getBooleanThemeAttribute(context: Context, attrRes: Int, returnDefaultValue: Boolean): Boolean {
        var retVal = returnDefaultValue
        val typedValue = resolveThemeAttribute(context, attrRes)
        typedValue?.let {
            if (typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
                retVal = typedValue.data != 0
            }
        }
        return retVal
    }

    fun createScanner(inputImage: qd.b_2): c_2 {
        val component = f_2.c().a(b_2::class.java) as b_2
        // The library name passed to X7_2.f depends on a_2.c().
        return c_2(
            inputImage,
            component.a.S(inputImage) as e_2,
            component.b.a.get() as Executor,
            X7_2.f(if (!a_2.c()) "play-services-mlkit-barcode-scanning" else "barcode-scanning")
        )
    }

    fun findByKey(list: List<Render>, key: ViewType): Render? {
        // Matches by identity (===), not equals; the first match wins.
        return list.firstOrNull { it.viewType === key }
    }

    fun filterByKeys(list: List<Render>, keys: List<ViewType>): ArrayList<Render> {
        // The result follows the order of keys. Keys without a match are dropped, and a repeated
        // key adds the same Render again.
        return keys.mapNotNullTo(ArrayList()) { key -> list.firstOrNull { it.viewType === key } }
    }
}
