package app.playback

import functions.Callable2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Sets the 1-based position in the bit string to '1' or '0' when it is in range.
class BitStringSetter(val bitsRef: Ref.ObjectRef<String>) : Lambda<Unit>(2), Callable2<Any?, Any?, Unit> {

    override fun invoke(ix: Any?, bool: Any?) {
        // 1-based and bounds-checked: "000" with ix 2 and true gives "010". An out-of-range ix
        // leaves the string unchanged.
        if (0 < (ix as Int) && ix <= bitsRef.element.lastIndex + 1) { bitsRef.element =
                StringBuilder(bitsRef.element)
                    .apply { setCharAt(ix - 1, if (bool as Boolean) '1' else '0') }.toString() }
    }

}
