/*
 * Connects Android view translation, available from API 31, with the semantics nodes held by a
 * PaymentOptionsState. requestTranslations turns requested ids into ViewTranslationRequests
 * carrying each node's text, and postResponses routes the answers to dispatchResponses, either at
 * once on the main thread or by posting a kind-0 DispatchRunnable to the owner's view. Both
 * directions find nodes through nodesById() with the id narrowed to Int, and nodes lacking the
 * needed config entry are skipped silently.
 */
package app.dispatch11

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse

import java.util.function.Consumer

import app.screens2.joinToStringSafe
import app.screens2.VerticalSpacer
import compat.TranslationCompat
import nodes.LabeledAction
import nodes.TextFieldKeys
import nodes.TextProperties
import text.ItemLabel

/**
 * Builds view translation requests for the nodes of a [PaymentOptionsState]
 * and hands translated text back to them.
 */
object TranslationDispatcher {

      /**
       * Passes the translated text of each response to the text action of
       * the node with the response's id, if that node has one.
       */
      @JvmStatic
      fun dispatchResponses(h: PaymentOptionsState, array: LongSparseArray<ViewTranslationResponse>) {
            // The array is walked by index, so keyAt and get see matching pairs; entries with a
            // null response, no translation value or null text are skipped.
            for (i in 0 until array.size()) {
                  val m = array.keyAt(i)
                  val response = array.get(m)
                  if (response == null) continue
                  val translationResponseValue = TranslationCompat.responseValue(response)
                  if (translationResponseValue == null) continue
                  val text = translationResponseValue.text
                  if (text == null) continue
                  val ids = PaymentOptionsState.IDS
                  // The Long key is narrowed with toInt(), which keeps the low 32 bits; a key with
                  // no node, no semantics config or no set-text action is ignored.
                  val h0 = h.nodesById().get(m.toInt()) as NodeEntry?
                  if (h0 != null) {
                        val semanticsConfiguration = h0.node
                        if (semanticsConfiguration != null) {
                              val key = TextFieldKeys.SET_TEXT_ACTION
                              val value = VerticalSpacer.valueOrNull(semanticsConfiguration.config, key) as LabeledAction?
                              if (value != null) {
                                    val callback = value.action as Function1<ItemLabel, *>?
                                    if (callback != null) {
                                          val result = callback(ItemLabel(6, text.toString(), null)) as Boolean?
                                    }
                              }
                        }
                  }
            }
      }

      /**
       * Makes at most one request per id in values, in the given order; an id whose node lacks a
       * semantics config or a TEXT entry makes none, so consumer may be called fewer times than
       * there are ids.
       */
      fun requestTranslations(
            h: PaymentOptionsState,
            values: LongArray,
            virtualIds: IntArray,
            consumer: Consumer<ViewTranslationRequest>,
      ) {
            for (current in values) {
                  val keys = PaymentOptionsState.IDS
                  val h0 = h.nodesById().get(current.toInt()) as NodeEntry?
                  if (h0 != null) {
                        val semanticsConfiguration = h0.node
                        if (semanticsConfiguration != null) {
                              TranslationCompat.prepare()
                              // Each request is keyed by the owner view's autofillId together with
                              // the node's id.
                              val builder = TranslationCompat.requestBuilder(h.view.autofillId, semanticsConfiguration.id)
                              val key = TextProperties.TEXT
                              val value = VerticalSpacer.valueOrNull(semanticsConfiguration.config, key) as List<*>?
                              val text = if (value != null) value.joinToStringSafe("\n", null, 62) else null
                              if (text != null) {
                                    TranslationCompat.setValue(builder, TranslationRequestValue.forText(ItemLabel(6, text, null)))
                                    consumer.accept(builder.build())
                              }
                        }
                  }
            }
      }

      fun postResponses(h: PaymentOptionsState, array: LongSparseArray<ViewTranslationResponse>) {
            // View translation exists only from API 31, so on older devices responses are dropped.
            if (Build.VERSION.SDK_INT < 31) {
                  return
            } else if (Looper.getMainLooper().thread == Thread.currentThread()) {
                  dispatchResponses(h, array)
            } else {
                  h.view.post(DispatchRunnable(0, h, array))
            }
      }
}
