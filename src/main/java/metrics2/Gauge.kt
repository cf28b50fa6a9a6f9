/*
 * Named metric set to a value of T, whose attributes may be null.
 */
package metrics2

interface Gauge<T> {
    val name: String
    fun set(value:T)
    fun set(value:T, attributes:Map<String,String>?)
}
