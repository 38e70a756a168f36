/*
 * Adapts one callback into a Function1 whose behaviour is picked by kind. Most kinds cast the
 * argument to a String, Boolean, Int or list, pass it on as is or wrapped in an event object, and
 * return Unit, dropping the callback's own result. Kinds 15 and 22 act instead as factories: they
 * take a DependencyResolver, resolve a repository from it and return a new view model. Kind 13
 * returns a value built from the callback's result, and kinds above 28 or below 0 fall through to
 * SelectedValue.
 */
package app.dispatch

import Bu.G_2
import app.registry.DependencyResolver
import app.welvivia.WelviViaRepository
import welvivia.WelviViaViewModel
import code.CodeEntered
import container.ScopeContainer
import dialog.DialogTextEntered
import dialog.DialogToggled
import entry.EntryTextChanged
import entry.EntryToggled
import filter.FilterTextChanged
import filter.FilterToggled
import form.FormTextConfirmed
import form.FormTextEdited
import form.FormTextEntered
import form.FormTextSelected
import invoicelist.InvoicesViewModel
import app.invoice.InvoiceRepository
import option.OptionToggled
import query.QueryChanged
import references.ReferenceScope
import selection.ItemsSelected
import switches.SwitchChanged
import valuepicker.ValuePicked
import values.SelectedValue

class ActionCallbackAdapter(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Passes the raw string without wrapping, as kinds 7, 17 and 18 also do.
                val s = o as String
                callback(s)
                return Unit
            }
            1 -> {
                val s = o as String
                callback(EntryTextChanged(s))
                return Unit
            }
            2 -> {
                val b = o as Boolean
                callback(EntryToggled(b))
                return Unit
            }
            3 -> {
                val s = o as String
                callback(FormTextEntered(s))
                return Unit
            }
            4 -> {
                val s = o as String
                callback(FormTextEdited(s))
                return Unit
            }
            5 -> {
                val s = o as String
                callback(FormTextSelected(s))
                return Unit
            }
            6 -> {
                val s = o as String
                callback(FormTextConfirmed(s))
                return Unit
            }
            7 -> {
                val s = o as String
                callback(s)
                return Unit
            }
            8 -> {
                val b = o as Boolean
                callback(OptionToggled(b))
                return Unit
            }
            9 -> {
                // the toggle value itself is not forwarded
                o as Boolean
                // The cast above still runs, so a non-Boolean throws before DialogToggled is sent.
                callback(DialogToggled)
                return Unit
            }
            10 -> {
                val s = o as String
                callback(DialogTextEntered(s))
                return Unit
            }
            11 -> {
                val s = o as String
                callback(QueryChanged(s))
                return Unit
            }
            12 -> {
                val s = o as String
                callback(CodeEntered(s))
                return Unit
            }
            // Unlike the event kinds, this uses the callback's return value: it must be a yu.a_2,
            // and its d field goes to G_2.L, whose result is returned.
            13 -> return G_2.L((callback(o) as yu.a_2).d)
            14 -> {
                val list = o as List<*>
                callback(ItemsSelected(list))
                return Unit
            }
            15 -> {
                val resolver = o as DependencyResolver
                val repositoryClass = WelviViaRepository::class
                // The resolver must also be a ScopeContainer or the cast throws; the view model
                // gets a bound reference to getPublicWelviVia and the callback, which must be an
                // At.k.
                val repository = (resolver as ScopeContainer).resolve(repositoryClass) as WelviViaRepository
                return WelviViaViewModel(repository::getPublicWelviVia, callback as At.k)
            }
            16 -> {
                val list = o as List<*>
                // An empty list is dropped without calling the callback.
                if (!list.isEmpty()) {
                    callback(list)
                }
                return Unit
            }
            17 -> {
                val s = o as String
                callback(s)
                return Unit
            }
            18 -> {
                val s = o as String
                callback(s)
                return Unit
            }
            19 -> {
                val scope = o as ReferenceScope
                // Only the scope's target reaches the callback.
                val target = scope.target
                callback(target)
                return Unit
            }
            20 -> {
                val b = o as Boolean
                callback(b)
                return Unit
            }
            21 -> {
                val b = o as Boolean
                callback(b)
                return Unit
            }
            22 -> {
                val resolver = o as DependencyResolver
                val repositoryClass = InvoiceRepository::class
                // Follows the same pattern as kind 15, with InvoiceRepository and its getInvoices
                // reference.
                val repository = (resolver as ScopeContainer).resolve(repositoryClass) as InvoiceRepository
                return InvoicesViewModel(repository::getInvoices, callback as At.k)
            }
            23 -> {
                val b = o as Boolean
                callback(SwitchChanged(b))
                return Unit
            }
            24 -> {
                val integer = o as Int
                callback(integer)
                return Unit
            }
            25 -> {
                val b = o as Boolean
                callback(b)
                return Unit
            }
            26 -> {
                val b = o as Boolean
                callback(b)
                return Unit
            }
            27 -> {
                val b = o as Boolean
                callback(FilterToggled(b))
                return Unit
            }
            28 -> {
                val s = o as String
                callback(FilterTextChanged(s))
                return Unit
            }
            else -> {
                val value = o as SelectedValue
                callback(ValuePicked(value))
                return Unit
            }
        }
    }
}
