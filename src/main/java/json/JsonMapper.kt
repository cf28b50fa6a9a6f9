package json

import com.rudderstack.rudderjsonadapter.RudderTypeAdapter

/**
 * Turns JSON text or maps into typed objects and back; the overloads taking a RudderTypeAdapter
 * carry the full generic type, which a bare Class loses.
 */
interface JsonMapper {

    /**
     * Get object from json
     *
     * @param json  string json
     * @param resultClass     class to be mapped to
     * @return object if jsonObject could be converted into object
     */
    fun <T> readJson(json: String, resultClass: Class<T>): T

    /**
     * Get object from json
     *
     * @param json  string json
     * @param typeAdapter   RudderTypeAdapter for type T
     * @return object if can be converted into object
     */
    fun <T> readJson(json: String, typeAdapter: RudderTypeAdapter<T>): T

    /**
     * Get object from map
     *
     * @param map          map to read from
     * @param resultClass  data will be mapped to this class
     * @param <T>          type
     * @return T
     */
    fun <T> readMap(map: Map<String, Any>, resultClass: Class<T>): T

    /**
     * convert an object to json string
     *
     * @param object    object to be converted
     * @param T         data type of object
     * @return json string
     */
    fun <T> writeToJson(`object`: T): String

    /**
     * convert an object to json string
     *
     * @param object    object to be converted
     * @param typeAdapter   RudderTypeAdapter for type T
     * @return json string
     */
    fun <T> writeToJson(`object`: T, typeAdapter: RudderTypeAdapter<T>): String
}
