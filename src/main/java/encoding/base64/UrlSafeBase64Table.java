/*
 * Provides a lookup from each character of the URL-safe Base64 alphabet, held as a one-character
 * String, to its value 0 through 63. Uppercase letters take 0 to 25, lowercase 26 to 51, digits 52
 * to 61, then '-' is 62 and '_' is 63, so the 64 entries use each 6-bit value exactly once. Keys
 * are Strings, so a char must be turned into a String before lookup. '+', '/', '=' and any other
 * character are absent, and Map.get returns null for them.
 */
package encoding.base64;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * Four looked-up values cover 24 bits, which is three bytes: "-_AB" gives 62, 63, 0, 1, and 62<<18
 * | 63<<12 | 0<<6 | 1 equals 16510977.
 */
public abstract class UrlSafeBase64Table {

    // Maps each URL-safe Base64 character to its 6-bit value
    public final static Map<String, Integer> alphabetIndex = MapsKt.mapOf(
            TuplesKt.to("A", 0),
            TuplesKt.to("B", 1),
            TuplesKt.to("C", 2),
            TuplesKt.to("D", 3),
            TuplesKt.to("E", 4),
            TuplesKt.to("F", 5),
            TuplesKt.to("G", 6),
            TuplesKt.to("H", 7),
            TuplesKt.to("I", 8),
            TuplesKt.to("J", 9),
            TuplesKt.to("K", 10),
            TuplesKt.to("L", 11),
            TuplesKt.to("M", 12),
            TuplesKt.to("N", 13),
            TuplesKt.to("O", 14),
            TuplesKt.to("P", 15),
            TuplesKt.to("Q", 16),
            TuplesKt.to("R", 17),
            TuplesKt.to("S", 18),
            TuplesKt.to("T", 19),
            TuplesKt.to("U", 20),
            TuplesKt.to("V", 21),
            TuplesKt.to("W", 22),
            TuplesKt.to("X", 23),
            TuplesKt.to("Y", 24),
            TuplesKt.to("Z", 25),
            TuplesKt.to("a", 26),
            TuplesKt.to("b", 27),
            TuplesKt.to("c", 28),
            TuplesKt.to("d", 29),
            TuplesKt.to("e", 30),
            TuplesKt.to("f", 31),
            TuplesKt.to("g", 32),
            TuplesKt.to("h", 33),
            TuplesKt.to("i", 34),
            TuplesKt.to("j", 35),
            TuplesKt.to("k", 36),
            TuplesKt.to("l", 37),
            TuplesKt.to("m", 38),
            TuplesKt.to("n", 39),
            TuplesKt.to("o", 40),
            TuplesKt.to("p", 41),
            TuplesKt.to("q", 42),
            TuplesKt.to("r", 43),
            TuplesKt.to("s", 44),
            TuplesKt.to("t", 45),
            TuplesKt.to("u", 46),
            TuplesKt.to("v", 47),
            TuplesKt.to("w", 48),
            TuplesKt.to("x", 49),
            TuplesKt.to("y", 50),
            TuplesKt.to("z", 51),
            TuplesKt.to("0", 52),
            TuplesKt.to("1", 53),
            TuplesKt.to("2", 54),
            TuplesKt.to("3", 55),
            TuplesKt.to("4", 56),
            TuplesKt.to("5", 57),
            TuplesKt.to("6", 58),
            TuplesKt.to("7", 59),
            TuplesKt.to("8", 60),
            TuplesKt.to("9", 61),
            TuplesKt.to("-", 62),
            TuplesKt.to("_", 63)
    );

}
