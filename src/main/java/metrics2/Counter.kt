/*
 * Named metric that takes added values of T, optionally with string attributes.
 */
package metrics2

interface Counter<T> {
    val name: String
    fun add(value: T)
    fun add(value:T,attributes:Map<String,String>)
}
