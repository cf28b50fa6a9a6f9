/*
 * Creates a JavaSourceElement for a given Java structure element.
 */
package javasource

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement

interface JavaSourceElementFactory {
    fun source(javaElement: JavaElement): JavaSourceElement
}
