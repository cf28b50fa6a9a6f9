/*
 * Source element that exposes the Java structure element it wraps and must return a non-null
 * containing file.
 */
package javasource

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement

interface JavaSourceElement : SourceElement {
    val javaElement: JavaElement
    override fun getContainingFile(): SourceFile
}
