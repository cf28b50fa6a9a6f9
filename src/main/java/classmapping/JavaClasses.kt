package classmapping

import kotlin.reflect.KClass

/**
 * Gives the Java class of a Kotlin class, for callers that use it by name.
 */
object JavaClasses {
    fun getJavaClass(type: KClass<*>): Class<*> = type.java
}
