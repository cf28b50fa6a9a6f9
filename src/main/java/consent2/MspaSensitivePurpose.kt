/*
 * Describes one MSPA sensitive purpose, with value equality over all six properties. nationalIds
 * is compared element by element.
 */
package consent2

class MSPASensitivePurpose(
        val id: Int?,
        val order: Int?,
        val title: String?,
        var value:Boolean?,
        val description: String?,
        val nationalIds: List<Int>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MSPASensitivePurpose
        if (id != other.id) return false
        if (order != other.order) return false
        if (title != other.title) return false
        if (value != other.value) return false
        if (description != other.description) return false
        if (nationalIds != other.nationalIds) return false
        return true
    }

    /**
     * Nulls count as 0, and order adds its own value. Example: id=2, order=5 and the rest null
     * give 2, 67, 2077, 64387, 1995997 and 61875907. value is a var, so changing it changes both
     * the hash and equality.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (order ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (nationalIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MSPASensitivePurpose(id=$id, order=$order, title=$title, value=$value, description=$description, nationalIds=$nationalIds)"
    }


}
