/*
 * Runs one of five behaviours chosen by `kind`: attaching an overlay view and updating its
 * parameters, merging fetched certificate fingerprints into cached data, pushing navigation
 * back-stack entries, building a content transform for animated navigation, or drawing a text
 * cursor. Each branch casts the five untyped constructor slots to the types it needs, so the
 * caller must pass values that match the kind, or a ClassCastException follows. The certificate
 * branch reports failure through a shared `Ref.ObjectRef<UpdateResult>` and returns null, and only
 * ever writes failure values into it. So the caller must preset it to OK for the update to
 * succeed.
 */
package app.certstore.lambda

import android.os.Bundle
import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import app.crypto.EcPublicKeyBytes
import app.textfield.CursorThickness
import app.textfield.StateHolder
import com.braladex.android.quanetra.CertStore
import com.braladex.android.quanetra.UpdateResult
import com.braladex.android.quanetra.model.CachedData
import com.braladex.android.quanetra.model.CertificateInfo
import com.braladex.android.quanetra.model.GetFingerprintResponse
import io.getlime.security.powerauth.core.CryptoUtils
import io.getlime.security.powerauth.core.EcPublicKey
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * The meaning of every slot depends on `kind`, and any kind outside 0 to 3 falls through to the
 * cursor-drawing branch.
 */
class CertStoreUpdateLambda(
    val owner: Any?,
    val date: Any?,
    val state: Any?,
    val result: Any?,
    val extra: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The view is added to the window manager before its parameters are updated, and
                // the branch returns a `DisposeResult` built from the owner and the constant 1.
                val owner = owner as ActiveRewardMapper
                owner.windowManager.addView(owner, owner.params)
                owner.updateParameters(
                    date as kotlin.Function0<kotlin.Unit>,
                    state as OverlayParams,
                    result as String,
                    extra as LayoutDirection,
                )
                return DisposeResult(owner, 1)
            }
            1 -> {
                // Null cached data is treated like an empty certificate array, so the merge starts
                // from nothing.
                val cachedData = p1 as CachedData?
                val certificates = cachedData?.certificates ?: emptyArray()
                val date = date as Date

                // Prepare valid certificates from original cached data
                val savedCerts = certificates
                    .filter { !it.isExpired(date) }
                    .toMutableList()

                val response = owner as GetFingerprintResponse
                val state = state as CertStore
                // This shared result is read by the caller after the call, and the loop below only
                // overwrites it with failure codes.
                val tempResult = result as Ref.ObjectRef<UpdateResult>

                // Update valid certificates storage by iterating over received certificates
                for (fingerprint in response.fingerprints) {
                    // Prepare a certificate info from an incoming fingerprint
                    val currentCert = CertificateInfo(fingerprint)

                    // Do not add expired certificates into the storage
                    if (currentCert.isExpired(date))
                        // Expired incoming fingerprints are dropped silently and do not change the
                        // result.
                        continue

                    // Ensure certificate is not already present in stored certificates
                    val isUnique = !savedCerts.contains(currentCert)

                    // If a certificate is unique, then verify its signature. Any invalid
                    // data or invalid signature will finish the whole update procedure.
                    if (isUnique) {
                        // Signature validation can be skipped by the configuration
                        if (!state.configuration.skipSignatureCheck) {

                            // Prepare data for signature check
                            val data = fingerprint.dataForSignature()
                            if (data == null) {
                                tempResult.element = UpdateResult.INVALID_DATA
                                Log.e("Braladex-SSL-Pinning", "CertStore: Failed to prepare data for signature validation. CN = '${fingerprint.name}'")
                                // Breaking here abandons the remaining fingerprints. Certificates
                                // already added are discarded too, because the non-OK result makes
                                // the branch return null below.
                                break
                            }

                            // Now check data validity with PowerAuth ECDSA algorithm
                            extra as EcPublicKeyBytes
                            // A new key object is built from the same bytes in `extra` for every
                            // unique fingerprint that needs checking.
                            val publicKey = EcPublicKey(extra.data)
                            if (!CryptoUtils.ecdsaValidateSignature(data.data, data.signature, publicKey)) {
                                tempResult.element = UpdateResult.INVALID_SIGNATURE
                                Log.e("Braladex-SSL-Pinning", "CertStore: Invalid signature detected. CN = '${fingerprint.name}'")
                                break
                            }
                        }

                        // Add a certificate!
                        savedCerts.add(currentCert)
                    }
                }

                // If update was successful, but after updating is still empty
                if (tempResult.element == UpdateResult.OK && savedCerts.isEmpty()) {
                    // An update that succeeded but leaves no valid certificates is turned into a
                    // failure, so an empty store is never written.
                    tempResult.element = UpdateResult.STORE_IS_EMPTY
                    Log.w("Braladex-SSL-Pinning", "CertStore: Database after update is still empty.")
                }

                // Update was not successful
                if (tempResult.element != UpdateResult.OK) {
                    // A null return tells the caller not to replace its cache, and `tempResult`
                    // carries the reason.
                    return null
                }

                // Prepare data for a store
                savedCerts.sort()
                // Sorting uses the natural ordering of `CertificateInfo`, which decides the order
                // in which the expiry loop below meets certificates that share a common name.
                val newCertificates = savedCerts.toTypedArray()

                // Base acceptedExpiry on the earliest expiring certificate in the store
                val minTtlMillis = state.configuration.periodicUpdateIntervalMillis
                val distinct = HashSet<String>()
                // Initialize with maximal date that should be valid
                var earliestExpiry = date.time + TimeUnit.DAYS.toMillis(3650) // 10 years
                // Find date with the earliest date of expiration
                for (certificate in newCertificates) {
                    val cn = certificate.commonName
                    // Only the first certificate met for each common name, in sorted order,
                    // contributes its expiry. Later ones with the same name are skipped.
                    if (distinct.contains(cn)) {
                        // only minimum expiry time for every certificate CN should count
                        continue
                    }
                    distinct.add(cn)
                    earliestExpiry = Math.min(earliestExpiry, certificate.expires.time)
                }

                // Calculate recommended time interval between cache updates. If the earliest
                // certificate has already expired then update interval will be 0
                var interval = earliestExpiry - date.time
                // If the earliest certificate is not expired yet
                if (interval > 0) {
                    // If left time to expiration is less than the configured threshold, then
                    // update interval should be 1/8 of the time left.
                    if (interval < state.configuration.expirationUpdateThresholdMillis) {
                        // For example, if the earliest expiry is 10 days away and the threshold is
                        // 14 days, the interval becomes 1.25 days. The periodic interval may lower
                        // it further.
                        interval = (interval * 0.125).roundToLong()
                    }
                } else {
                    // An already expired certificate gives 0, so `acceptedExpiry` equals `date`
                    // and the cache is due for update at once.
                    interval = 0
                }
                // Use calculated interval or the configured interval. The lower
                // value will be used.
                interval = min(interval, minTtlMillis)
                // A thumbprint updating time will be extended by calculated interval
                val acceptedExpiry = Date(date.time + interval)
                // For example, with a periodic interval of 1 day and a computed 1.25 days, the
                // minimum gives 1 day, so `acceptedExpiry` is `date` plus 1 day.
                return CachedData(newCertificates, acceptedExpiry)
            }
            2 -> {
                val navBackStackEntry = p1 as NavBackStackEntry
                (owner as Ref.BooleanRef).element = true
                val it = date as List<NavBackStackEntry>

                // The sublist runs from the stored start index through this entry inclusive, and
                // the start then moves past it. For example, with back stack [A, B, C] and start
                // 0, entry B yields [A, B] and start 2, and a later C yields [C]. An entry not in
                // the list yields an empty list and leaves start unchanged.
                val currentBackStackEntryIndex = it.indexOf(navBackStackEntry)
                val partialBackStack = if (currentBackStackEntryIndex != -1) {
                    val start = (state as Ref.IntRef).element
                    val end = currentBackStackEntryIndex + 1
                    val subList = it.subList(start, end)
                    state.element = end
                    subList
                } else {
                    emptyList()
                }
                (result as NavController).addEntryToBackStack(
                    navBackStackEntry.destination,
                    extra as Bundle?,
                    navBackStackEntry,
                    partialBackStack,
                )
                return Unit
            }
            3 -> {
                val it = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // The transition is animated only while the initial entry is still in the observed
                // back-stack list. Otherwise the content switches with no enter or exit
                // transition.
                return if ((extra as State<List<NavBackStackEntry>>).value.contains(it.initialState)) {
                    val animations = owner as MutableMap<String, Float>
                    var animatedVal = 0f
                    // Each entry id keeps a z-index in the shared map, and an id seen for the
                    // first time starts at 0.
                    val savedVal = animations[it.initialState.id]
                    if (savedVal != null) {
                        animatedVal = savedVal
                    } else {
                        animations[it.initialState.id] = 0f
                    }

                    // Navigating between different entries moves the z-index one step. For
                    // example, saved 2f becomes 3f on a push, so the new screen draws above, and
                    // 1f on a pop, so it draws below. The same id keeps its value.
                    if (it.targetState.id != it.initialState.id) {
                        if ((date as ComposeNavigator).isPop.value) {
                            animatedVal -= 1f
                        } else {
                            animatedVal += 1f
                        }
                    }
                    // The target's value is stored so that the next transition away from it starts
                    // from there.
                    animations[it.targetState.id] = animatedVal
                    ContentTransform(
                        (state as Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition>).invoke(it),
                        (result as Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition>).invoke(it),
                        animatedVal,
                    )
                } else {
                    ContentTransform(EnterTransition.None, ExitTransition.None)
                }
            }
            else -> {
                val drawScope = p1 as ContentDrawScope
                with(drawScope) {
                    // The content is drawn first so that the cursor line appears on top of it.
                    drawContent()
                    val v = (owner as Animatable<Float, AnimationVector1D>).value
                    // The animated value is clamped to 0..1 and used as the line's alpha, and
                    // nothing is drawn while it is 0.
                    val alpha = v.coerceIn(0f, 1f)

                    if (alpha != 0f) {
                        val selection = (state as TextFieldValue).selection
                        // The selection start is in original-text offsets and is mapped into
                        // transformed-text offsets before the cursor rectangle is looked up.
                        val textSize = (date as OffsetMapping).originalToTransformed(selection.start)
                        val dx = (result as StateHolder).layoutResult
                        val textPaint = dx?.value
                        val rect =
                            if (dx == null || textPaint == null) Rect(0f, 0f, 0f, 0f)
                            else textPaint.getCursorRect(textSize)

                        val borderWidthPx = CursorThickness.toPx()
                        val halfOfBorderWidth = borderWidthPx / 2

                        // The x position is clamped so the whole stroke stays inside the drawing
                        // area. For example, with width 100 and a 2 px stroke, left stays between
                        // 1 and 99.
                        val left = (rect.left + halfOfBorderWidth)
                            .coerceAtMost(size.width - halfOfBorderWidth)
                            .coerceAtLeast(halfOfBorderWidth)
                        val top = Offset(left, rect.top)
                        val bottom = Offset(left, rect.bottom)
                        drawLine(
                            extra as Brush,
                            top,
                            bottom,
                            strokeWidth = borderWidthPx,
                            alpha = alpha,
                        )
                    }
                }
                return Unit
            }
        }
    }
}
