package consent3

class ConsentMapWriter(
    private val map: LinkedHashMap<String, Boolean>
) :  (Int, Boolean) -> Unit {
    /**
     * Keys are integer ids written as strings; a repeated id replaces the earlier value in place.
     */
    override fun invoke(p1: Int, p2: Boolean) {
        map[p1.toString()] = p2
    }
}
