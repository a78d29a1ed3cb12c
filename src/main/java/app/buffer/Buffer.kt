package app.buffer

import java.io.EOFException
import kj.b
import kj.g_2
import kj.l_2
import app.buffer.Buffer

val HEX_DIGITS = b.a("0123456789abcdef")

/** Returns true if the range within this segment chain starting at `pos` is equal to `bytes[bytesOffset..bytesLimit)`. */
fun l_2.rangeEquals(pos: Int, bytes: ByteArray, bytesOffset: Int, bytesLimit: Int): Boolean {
    // The chain is followed through f with no length check, so at least bytesLimit - bytesOffset
    // bytes must remain from pos.
    var segment = this
    var segmentPos = pos
    var segmentLimit = c
    var segmentData = a

    var i = bytesOffset
    while (i < bytesLimit) {
        if (segmentPos == segmentLimit) {
            segment = segment.f!!
            segmentData = segment.a
            segmentPos = segment.b
            segmentLimit = segment.c
        }

        if (segmentData[segmentPos] != bytes[i]) return false
        segmentPos++
        i++
    }

    return true
}

@Throws(EOFException::class)
fun Buffer.readUtf8Line(newline: Long): String {
    // newline is the index of the '\n' and must be in range; a '\r' just before it is dropped too.
    // E.g. "ab\r\n" with newline 3 reads "ab" and skips 2 bytes.
    return when {
        newline > 0 && this[newline - 1] == '\r'.code.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readUtf8(newline - 1)
            skip(2L)
            result
        }
        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = readUtf8(newline)
            skip(1L)
            result
        }
    }
}

/**
 * Returns the matched option index, or -1 if none matches. With selectTruncated it returns -2 when
 * the data ends before a match is certain, including for an empty buffer.
 */
fun Buffer.select(options: g_2, selectTruncated: Boolean = false): Int {
    val head = this.head ?: return if (selectTruncated) -2 else -1

    var s: l_2? = head
    var data = head.a
    var pos = head.b
    var limit = head.c

    val trie = options.h()

    var scanOrSelect = 0
    var result = -1

    navigateTrie@ while (true) {
        // Each node starts with a count and the option matched so far (-1 if none). A negative
        // count means a scan of that many bytes followed by one pointer. A positive count means a
        // select of that many bytes followed by as many pointers.
        val stringCount = trie[scanOrSelect++]
        val nextStep = trie[scanOrSelect++]
        if (nextStep != -1) {
            result = nextStep
        }

        when {
            s == null -> break@navigateTrie

            stringCount < 0 -> {
                // Scan through the prefixes and the byte string in lockstep.
                val scanByteCount = -1 * stringCount
                var trieIndex = scanOrSelect + scanByteCount

                while (true) {
                    val byte = data[pos++].toInt() and 0xff
                    if (byte != trie[scanOrSelect++]) return result // Fail 'cuz the byte isn't in the trie.

                    val scanComplete = scanOrSelect == trieIndex
                    if (pos == limit) {
                        s = s!!.f!!
                        pos = s.b
                        data = s.a
                        limit = s.c
                        // Segments form a ring, so coming back to head means every byte was read.
                        if (s === head) {
                            if (!scanComplete) break@navigateTrie // We were exhausted before the scan terminated. Fail!
                            s = null // The scan is complete and we can't follow any nested selects.
                        }
                    }

                    if (scanComplete) {
                        scanOrSelect = trie[trieIndex]
                        break
                    }
                }
            }

            else -> {
                // Try to match the next byte of the string against the trie.
                val byte = data[pos++].toInt() and 0xff

                var selectChoiceCount = stringCount
                val end = scanOrSelect + selectChoiceCount
                while (true) {
                    if (scanOrSelect == end) return result // Fail 'cuz this select didn't contain our byte.

                    if (byte == trie[scanOrSelect]) {
                        scanOrSelect = trie[scanOrSelect + selectChoiceCount]
                        if (pos == limit) {
                            s = s!!.f!!
                            pos = s.b
                            data = s.a
                            limit = s.c
                            if (s === head) s = null // Advanced to the end of the buffer!
                        }
                        break
                    }

                    scanOrSelect += 1
                }
            }
        }

        // A non-negative value is the matched option; a negative one points to the next trie node.
        if (scanOrSelect >= 0) return scanOrSelect
        scanOrSelect = -scanOrSelect
    }

    // The buffer ran out before the trie could be resolved.
    if (selectTruncated) return -2
    return result
}
