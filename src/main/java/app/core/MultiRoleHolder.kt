/*
 * Packs several unrelated jobs into one class: each instance plays one role, chosen by its
 * constructor, and keeps its state in the untyped payload and the integer number, whose meaning
 * depends on the role. The roles include a weak-reference bitmap cache keyed by CacheKey, a capped
 * list of rollout assignments, a lazily loaded codec list, a growable char buffer returned to a
 * shared pool, a variable-length integer reader, and forwards to a bottom sheet or a parking
 * maneuver. Each method casts payload to the type its own role needs, so calling it on an instance
 * of another role fails at that cast.
 */
package app.core

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log
import android.view.View
import androidx.collection.i_2
import androidx.collection.q_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.viewmodel6.ObstacleArea
import image.cache.BitmapEntry
import image.cache.BitmapStore
import image.cache.CacheKey
import image.cache.CacheValue
import media.MeldeNorLoader
import config.OperationRequestStatus
import config.ParkingManeuver
import config.RewardInfo
import extractor.StreamReader
import state.StateSink
import state.StoppingReasonStatus
import pool.CarFeedbackState
import pool.CarStatus
import nodes.ChainNode
import app.util.listener.KeyStatus
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Collections

class MultiRoleHolder : ObstacleArea, BitmapStore, MeldeNorLoader {
    // Selects which of the roles this instance plays; payload and number are read accordingly.
    val role: Int
    var payload: Any? = null
    /**
     * Its meaning depends on the role: cache operation counter, list cap, char write position,
     * codec list kind, bytes-read total or status code.
     */
    var number: Int = 0

    constructor(number: Int, role: Int, payload: Any?) {
        this.role = role
        this.payload = payload
        this.number = number
    }

    constructor(i: Int, str: Serializable, type: Int) {
        this.role = type
        this.payload = str
        this.number = i
    }

    constructor(behavior: ErrorCallbackTask) {
        this.role = 0
        this.payload = behavior
    }

    constructor(behavior: ParkingManeuver) {
        this.role = 12
        this.number = 2
        this.payload = behavior
    }

    /**
     * Roles not listed below get a KeyStatus(8) scratch buffer, which is the payload readVarLong
     * reads into.
     */
    constructor(i: Int) {
        this.role = i
        when (i) {
            2 -> {
                this.number = 0
                this.payload = StringBuilder()
            }
            4 -> {
                this.payload = LinkedHashMap<CacheKey, ArrayList<BitmapEntry>>()
            }
            5 -> {
                this.number = 300
                val ignored = i_2.a
                this.payload = q_2<StateSink>()
            }
            // Role 7 is the rollout list, and 128 is the cap that setRolloutAssignments applies.
            7 -> {
                this.payload = ArrayList<Any?>()
                this.number = 128
            }
            8 -> {}
            13 -> {
                this.payload = Any()
                this.number = 0
            }
            else -> this.payload = KeyStatus(8)
        }
    }

    /**
     * Role 11 sets number to 1 if either flag is set, else 0. That value later becomes the
     * MediaCodecList kind, where 1 is ALL_CODECS and 0 is REGULAR_CODECS.
     */
    constructor(flag: Boolean, otherFlag: Boolean) {
        this.role = 11
        this.number = if (flag || otherFlag) 1 else 0
    }

    fun recycleChain(bitmapResult: ChainNode) {
        var node: ChainNode? = bitmapResult.firstChild
        while (node != null) {
            // The next sibling is saved before accept runs, so the walk goes on from the saved
            // link even if the visit changes node.next.
            val next: ChainNode? = node.next
            node.accept(this)
            node = next
        }
    }

    fun addFloatEntry(i: Int, value: Float?): StateSink {
        val obj = StateSink(value, StoppingReasonStatus.DEFAULT)
        (this.payload as q_2<StateSink>).e(i, obj)
        return obj
    }

    override fun setBottomSheetState(view: View): Boolean {
        (this.payload as BottomSheetBehavior<*>).B(this.number)
        return true
    }

    @Synchronized
    fun getEntries(): List<Any?> {
        return Collections.unmodifiableList(ArrayList(this.payload as ArrayList<*>))
    }

    /**
     * Replaces the whole list under the instance lock. Input longer than number is cut to its
     * first number items: with 128, a 200-item list keeps items 0 to 127. An empty input returns
     * false from addAll.
     */
    @Synchronized
    fun setRolloutAssignments(list: List<Any?>): Boolean {
        val value = this.payload as ArrayList<Any?>
        value.clear()
        if (list.size > this.number) {
            Log.w("FirebaseCrashlytics", "Ignored " + 0 + " entries when adding rollout assignments. Maximum allowable: " + this.number, null)
            return value.addAll(list.subList(0, this.number))
        }
        return value.addAll(list)
    }

    // Drops entries whose bitmaps have been garbage collected and resets the operation counter.
    fun evictCollectedEntries() {
        this.number = 0
        val iterator = (this.payload as LinkedHashMap<*, ArrayList<BitmapEntry>>).values.iterator()
        while (iterator.hasNext()) {
            var bitmapArrayList = iterator.next()
            // A list with several entries is pruned in place, and its key is dropped only when no
            // entry survives. A list of one or no entries drops its key when that entry is absent
            // or its bitmap is gone.
            if (bitmapArrayList.size > 1) {
                var removed = 0
                // The range is fixed at the starting size while the list shrinks, so index minus
                // removed points at the intended element. For [cleared, live, cleared]: index 0
                // removes position 0, index 1 keeps position 0, and index 2 removes position 1.
                for (index in 0 until bitmapArrayList.size) {
                    if (bitmapArrayList[index - removed].bitmapRef.get() == null) {
                        bitmapArrayList.removeAt(index - removed)
                        removed++
                    }
                }
                if (bitmapArrayList.isEmpty()) {
                    iterator.remove()
                }
            } else {
                val bitmap: Bitmap?
                val bitmapEntry: BitmapEntry? = bitmapArrayList.firstOrNull()
                bitmap = if (bitmapEntry != null) {
                    if (bitmapEntry.bitmapRef != null) bitmapEntry.bitmapRef.get() else null
                } else null
                if (bitmap == null) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Returns the first entry whose bitmap is still reachable. Because putBitmapWithSize keeps
     * each list in falling priority order, this is the live bitmap with the highest priority. A
     * key with no list returns null without counting as an operation.
     */
    @Synchronized
    override fun getEntry(key: CacheKey): CacheValue? {
        var cacheValue: CacheValue? = null
        val arrayList: ArrayList<BitmapEntry> = (this.payload as LinkedHashMap<CacheKey, ArrayList<BitmapEntry>>).get(key) ?: return null
        for (bitmapEntry in arrayList) {
            val bitmap: Bitmap? = bitmapEntry.bitmapRef.get()
            cacheValue = if (bitmap != null) CacheValue(bitmap, bitmapEntry.metadata) else null
            if (cacheValue != null) {
                break
            }
        }
        // Counts this lookup. When the count before the call was 10 or more, a sweep runs and
        // resets number to 0, so across gets and puts a sweep happens on every eleventh operation.
        val i = this.number
        this.number = i + 1
        if (i >= 10) {
            evictCollectedEntries()
        }
        return cacheValue
    }

    /**
     * Inserts the new weak entry before the first entry whose priority is not higher. This keeps
     * the list in falling priority order, with the newest entry first among equal priorities:
     * priorities [5, 3, 1] plus a new 3 give [5, new 3, 3, 1].
     */
    @Synchronized
    override fun putBitmapWithSize(key: CacheKey, bitmap: Bitmap, cacheMetadata: Map<*, *>, priority: Int) {
        val linkedHashMap = this.payload as LinkedHashMap<CacheKey, ArrayList<BitmapEntry>>
        var bitmapEntries: ArrayList<BitmapEntry>? = linkedHashMap.get(key)
        if (bitmapEntries == null) {
            bitmapEntries = ArrayList()
            linkedHashMap[key] = bitmapEntries
        }
        val newEntry = BitmapEntry(System.identityHashCode(bitmap), WeakReference<Bitmap?>(bitmap), cacheMetadata, priority)
        var i = 0
        while (true) {
            if (i >= bitmapEntries.size) {
                bitmapEntries.add(newEntry)
                break
            }
            val bitmapEntry = bitmapEntries[i]
            if (priority < bitmapEntry.priority) {
                i = i + 1
            } else {
                // If the entry at the insertion point has the same identity hash and still refers
                // to this same bitmap, it is overwritten rather than duplicated. A matching hash
                // with a different bitmap is inserted as a new entry.
                if (bitmapEntry.identityHash != newEntry.identityHash) bitmapEntries.add(i, newEntry) else if (bitmapEntry.bitmapRef.get() === bitmap) bitmapEntries[i] = newEntry else bitmapEntries.add(i, newEntry)
                break
            }
        }
        val count = this.number
        this.number = count + 1
        if (count >= 10) {
            evictCollectedEntries()
        }
    }

    @Synchronized
    override fun trimMemory(i: Int) {
        // Sweeps only when the level is 10 or more, excluding exactly 20.
        if (i >= 10 && i != 20) {
            evictCollectedEntries()
        }
    }

    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * The codec array is read from MediaCodecList on the first call, with number as the list kind,
     * and is then reused; getCodecInfo shares this cache.
     */
    override fun getCodecCount(): Int {
        if (this.payload as Array<MediaCodecInfo>? == null) {
            this.payload = MediaCodecList(this.number).codecInfos
        }
        return (this.payload as Array<MediaCodecInfo>).size
    }

    override fun getCodecInfo(i: Int): MediaCodecInfo {
        if (this.payload as Array<MediaCodecInfo>? == null) {
            this.payload = MediaCodecList(this.number).codecInfos
        }
        return (this.payload as Array<MediaCodecInfo>)[i]
    }

    override fun isCodecFeatureSupported(str: String, str2: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return codecCapabilities.isFeatureSupported(str)
    }

    override fun isCodecFeatureRequired(str: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return codecCapabilities.isFeatureRequired(str)
    }

    // Reads a variable-length integer whose byte count is given by the leading zero bits of the first byte.
    fun readVarLong(defaultExtractorInput: StreamReader): Long {
        val scratch = this.payload as KeyStatus
        // One byte is read first, and the count of zero bits before its first set bit gives the
        // number of extra bytes. For example, 0x40 has one leading zero, so one more byte follows.
        // The marker bit is masked off, leaving 0, so the result is that next byte, and number
        // grows by 2.
        defaultExtractorInput.readFully(scratch.data, 0, 1, false)
        val b = scratch.data[0].toInt() and 255
        // A zero first byte has no marker bit, so it returns Long.MIN_VALUE without reading
        // further or changing number.
        if (b == 0) return Long.MIN_VALUE
        var intValue = 128
        var numBytes = 0
        while ((b and intValue) == 0) {
            intValue = intValue shr 1
            numBytes++
        }
        var value = b and intValue.inv()
        defaultExtractorInput.readFully(scratch.data, 1, numBytes, false)
        for (index in 1..numBytes) {
            value = (scratch.data[index].toInt() and 255) + (value shl 8)
        }
        this.number = numBytes + 1 + this.number
        return value.toLong()
    }

    /**
     * Grows the array when its length is not above size plus additional, to double size or to the
     * required length if that is larger. For example, size 10, additional 3 and length 12 need 13,
     * so the array grows to 20 with the old chars copied over.
     */
    fun ensureCharCapacity(size: Int, additional: Int) {
        val required = additional + size
        val chars = this.payload as CharArray
        if (chars.size <= required) {
            val grown = chars.copyOf(if (required < size * 2) size * 2 else required)
            this.payload = grown
        }
    }

    fun appendText(str: String) {
        val length = str.length
        if (length == 0) {
            return
        }
        ensureCharCapacity(this.number, length)
        val chars = this.payload as CharArray
        val offset = this.number
        str.toCharArray(chars, offset, 0, length)
        this.number = this.number + length
    }

    /**
     * Offers the char array back to the shared pool under the pool's lock. It is added only if the
     * pool's total would stay below MAX_CHARS; otherwise it is not pooled.
     */
    fun recycleCharArray() {
        val charPool = CarStatus.pool
        val chars = this.payload as CharArray
        synchronized(charPool) {
            val total = charPool.charsTotal
            val newTotal = chars.size + total
            val limit = CarFeedbackState.MAX_CHARS
            if (newTotal < limit) {
                charPool.charsTotal = total + chars.size
                val arrays = charPool.arrays as ArrayDeque<CharArray>
                arrays.addLast(chars)
            }
        }
    }

    /**
     * Builds a RewardInfo only when the wrapped maneuver's entries map is empty, with number as
     * the status code. Any entries cause an IllegalArgumentException.
     */
    fun createConfig(): RewardInfo {
        val map = (this.payload as ParkingManeuver).entries()
        val statusCode = OperationRequestStatus(this.number)
        val builder = RewardInfo()
        if (map.isEmpty()) {
            builder.status = statusCode
            builder.entries = map
            return builder
        }
        throw IllegalArgumentException()
    }

    override fun toString(): String {
        // Role 8 renders the first number chars of its char array payload.
        if (this.role == 8) return String(this.payload as CharArray, 0, this.number)
        return super.toString()
    }
}
