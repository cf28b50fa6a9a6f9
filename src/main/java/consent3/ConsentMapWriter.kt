/*
 * Stores each consent flag in the map, keyed by the id's decimal string.
 */
package consent3

class ConsentMapWriter(
    private val map: LinkedHashMap<String, Boolean>
) :  (Int, Boolean) -> Unit {
    override fun invoke(id: Int, consent: Boolean) {
        map[id.toString()] = consent
    }
}
