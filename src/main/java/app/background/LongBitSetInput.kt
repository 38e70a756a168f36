/*
 * Packs several roles into one class, chosen by the constructor and the stored kind, and all of
 * them share the bits and delegate fields. As an input wrapper, it forwards calls to a delegate
 * cast to r3.o_2 or r3.p_2 and subtracts bits from reported positions and length. As a bit set,
 * each kind-2 instance holds one 64-bit word and chains higher words through delegate, created
 * lazily by ensureChild. It also acts as a retry-delay clock, a deferred error thrower and a
 * failure callback that writes bits into an AtomicLong. Calling a method of another role makes a
 * cast throw.
 */
package app.background

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong

class LongBitSetInput : Fa.e_2, r3.o_2, r3.p_2 {
    val kind: Int
    var bits: Long = 0
    var delegate: Any? = null

    constructor(bits: Long, delegate: Any?, kind: Int) {
        this.kind = kind
        this.bits = bits
        this.delegate = delegate
    }

    constructor(delegate: Any?, bits: Long, kind: Int) {
        this.kind = kind
        this.delegate = delegate
        this.bits = bits
    }

    constructor(target: ca.a_2) {
        kind = 0
        W9.C_2.j(target)
        delegate = target
    }

    constructor(source: xv.i_2) {
        kind = 3
        delegate = source
        bits = 262144L
    }

    /**
     * bits becomes the start offset, so later positions and length are measured from position.
     */
    constructor(input: r3.k, position: Long) {
        kind = 8
        delegate = input
        a3.a_2.d(input.g >= position)
        bits = position
    }

    constructor(kind: Int) {
        this.kind = kind
        if (kind == 2) {
            bits = 0
        }
    }

    constructor(state: v.n_2) {
        kind = 6
        delegate = state
        bits = -1L
    }

    /**
     * Reads, peeks and skips pass through untouched; only d, getLength and getPosition apply the
     * offset.
     */
    override fun a(buffer: ByteArray, offset: Int, length: Int, flag: Boolean): Boolean {
        return (delegate as r3.o_2).a(buffer, offset, length, flag)
    }

    override fun c(buffer: ByteArray, offset: Int, length: Int, flag: Boolean): Boolean {
        return (delegate as r3.o_2).c(buffer, offset, length, flag)
    }

    // positions are reported relative to the start offset kept in bits
    override fun d(): Long {
        return (delegate as r3.o_2).d() - bits
    }

    override fun e(length: Int) {
        (delegate as r3.o_2).e(length)
    }

    override fun g() {
        (delegate as r3.o_2).g()
    }

    override fun getLength(): Long {
        return (delegate as r3.o_2).getLength() - bits
    }

    override fun getPosition(): Long {
        return (delegate as r3.o_2).getPosition() - bits
    }

    override fun h(length: Int) {
        (delegate as r3.o_2).h(length)
    }

    override fun k() {
        (delegate as r3.p_2).k()
    }

    override fun l(buffer: ByteArray, offset: Int, length: Int) {
        (delegate as r3.o_2).l(buffer, offset, length)
    }

    @Throws(c3.C_2::class, c3.a_2::class, c3.d_2::class, c3.r_2::class, c3.u_2::class, c3.y_2::class)
    override fun m(buffer: ByteArray, offset: Int, length: Int): Int {
        return (delegate as r3.o_2).m(buffer, offset, length)
    }

    /**
     * Indexes of 64 and up go to the next word; if none exists, the bit is already clear, so no
     * word is created.
     */
    fun clearBit(i: Int) {
        if (i >= 64) {
            val f = this.delegate as LongBitSetInput?
            f?.clearBit(i - 64)
        } else {
            bits = bits and (1L shl i).inv()
        }
    }

    /**
     * Counts set bits at indexes below i; for bits 0b1011 and i 3 the mask is 0b111 and the result
     * is 2.
     */
    fun countBitsBelow(i: Int): Int {
        val f = this.delegate as LongBitSetInput?
        if (f == null) {
            // An i of 64 or more is handled apart because 1L shl 64 wraps to 1, which would give
            // an empty mask.
            if (i >= 64) return java.lang.Long.bitCount(bits)
            return java.lang.Long.bitCount(bits and (1L shl i) - 1L)
        }
        if (i < 64) {
            return java.lang.Long.bitCount(bits and (1L shl i) - 1L)
        }
        val o = f.countBitsBelow(i - 64)
        return java.lang.Long.bitCount(bits) + o
    }

    override fun onFailure(exception: Exception) {
        when (kind) {
            // kind 4 expects a Px.d_2 delegate and every other kind a Px.b_2; either way bits is
            // stored in its f field.
            4 -> ((delegate as Px.d_2).f as AtomicLong).set(bits)
            else -> ((delegate as Px.b_2).f as AtomicLong).set(bits)
        }
    }

    override fun p(id: Int, type: Int): r3.G_2 {
        return (delegate as r3.p_2).p(id, type)
    }

    fun ensureChild() {
        val lbs = this.delegate as LongBitSetInput?
        if (lbs == null) {
            this.delegate = LongBitSetInput(2)
        }
    }

    fun getBit(i: Int): Boolean {
        if (i >= 64) {
            ensureChild()
            return (delegate as LongBitSetInput).getBit(i - 64)
        }
        return (bits and (1L shl i)) != 0L
    }

    override fun readFully(buffer: ByteArray, offset: Int, length: Int) {
        (delegate as r3.o_2).readFully(buffer, offset, length)
    }

    override fun s(seekMap: r3.A_2) {
        val wrapped = z3.c_2(this, seekMap, seekMap)
        (delegate as r3.p_2).s(wrapped)
    }

    /**
     * bits starts at -1, so the first call with c() true records the uptime as the start. Later
     * calls return 1000 up to 2 minutes elapsed, 2000 up to 5 minutes, then 4000; a start at 10000
     * asked at 200000 gives 190000 elapsed and 2000. While c() is false it returns 700 and records
     * nothing.
     */
    fun getRetryDelayMs(): Int {
        val arg = this.delegate as v.n_2
        if (arg.c()) {
            val uptimeMillis = SystemClock.uptimeMillis()
            if (bits == -1L) {
                bits = uptimeMillis
            }
            val l = uptimeMillis - bits
            return if (l <= 120000L) 1000
                   else if (l <= 300000L) 2000
                   else 4000
        }
        return 700
    }

    fun insertBit(i: Int, z: Boolean) {
        if (i >= 64) {
            ensureChild()
            (delegate as LongBitSetInput).insertBit(i - 64, z)
        } else {
            val e = bits
            val z1 = (0x8000000000000000L and e) != 0L
            val l = (1L shl i) - 1L
            // Keeps the bits below i and shifts the rest up one; for bits 0b1011, i 1 and z false,
            // the result is 0b10101.
            bits = (e and l.inv()) shl 1 or (e and l)
            if (z) {
                setBit(i)
            } else {
                clearBit(i)
            }
            // the bit shifted out of the top is carried into the next word
            if (z1 || delegate != null) {
                // Runs even for a false carry when a child exists, so the child's bits shift up
                // too and stay aligned.
                ensureChild()
                (delegate as LongBitSetInput).insertBit(0, z1)
            }
        }
    }

    fun removeBit(i: Int): Boolean {
        if (i >= 64) {
            ensureChild()
            return (delegate as LongBitSetInput).removeBit(i - 64)
        } else {
            val l = 1L shl i
            val e = bits
            val z = (e and l) != 0L
            val l1 = e and l.inv()
            bits = l1
            val l2 = l - 1L
            // Bit i was just cleared, so rotating right only moves the upper bits down and leaves
            // a zero in bit 63; for bits 0b10110 and i 1 the word becomes 0b1010.
            bits = (l1 and l2) or java.lang.Long.rotateRight(l2.inv() and l1, 1)
            // pull the lowest bit of the next word into the top position
            val f = this.delegate as LongBitSetInput?
            if (f != null) {
                if (f.getBit(0)) {
                    setBit(63)
                }
                (this.delegate as LongBitSetInput).removeBit(0)
            }
            return z
        }
    }

    fun clearAll() {
        bits = 0L
        val f = this.delegate as LongBitSetInput?
        f?.clearAll()
    }

    fun setBit(i: Int) {
        if (i >= 64) {
            ensureChild()
            (delegate as LongBitSetInput).setBit(i - 64)
        } else {
            bits = bits or (1L shl i)
        }
    }

    /**
     * The first exception opens a 100 ms window: it is stored and bits becomes the deadline. Calls
     * before the deadline return quietly. The first call at or after it throws the stored
     * exception, adding that call's exception as suppressed if it differs, and clears delegate so
     * the next call opens a new window. A first call at 5000 gives a deadline of 5100, so a call
     * at 5050 returns and one at 5120 throws.
     */
    fun maybeThrowLoadError(exception: Exception) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val exc = this.delegate as Exception?
        if (exc == null) {
            delegate = exception
            bits = 100L + elapsedRealtime
        }
        if (elapsedRealtime >= bits) {
            val f1 = this.delegate as Exception
            if (f1 !== exception) {
                f1.addSuppressed(exception)
            }
            val f2 = this.delegate as Exception
            this.delegate = null
            throw f2
        }
    }

    override fun toString(): String {
        when (kind) {
            2 -> {
                val lbs = this.delegate as LongBitSetInput?
                if (lbs == null) {
                    return java.lang.Long.toBinaryString(this.bits)
                } else {
                    // Higher words print to the left, joined by xx; toBinaryString drops leading
                    // zeros, so words differ in width.
                    return "${lbs}xx${java.lang.Long.toBinaryString(this.bits)}"
                }
            }
        }
        return super.toString()
    }
}
