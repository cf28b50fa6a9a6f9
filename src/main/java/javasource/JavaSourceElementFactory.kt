package javasource

import javastructure.JavaElement

/**
 * Maps a Java element to the source element that describes where it came from.
 */
interface JavaSourceElementFactory {
    fun source(javaElement: JavaElement): JavaSourceElement
}
