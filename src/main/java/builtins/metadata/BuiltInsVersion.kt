/*
 * Models the version heading a builtins metadata stream, read as a length-prefixed int list and
 * checked against the fixed INSTANCE.
 */
package builtins.metadata

import java.io.DataInputStream
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

// Binary version of the builtins metadata, read from the head of a builtins stream
internal class BuiltInsVersion(vararg numbers: Int) : BinaryVersion(*numbers) {
    fun isCompatibleWithCurrentCompilerVersion() =
        isCompatibleTo(INSTANCE)

    companion object {
        @JvmField
        val INSTANCE = BuiltInsVersion(1, 0, 7)

        @JvmField
        val INVALID_VERSION = BuiltInsVersion()

        fun readFrom(stream: InputStream): BuiltInsVersion {
            val dataStream = DataInputStream(stream)
            // A leading count of 3 reads three more big-endian ints; a count of zero or less gives
            // an empty version.
            return BuiltInsVersion(*(1..dataStream.readInt()).map { dataStream.readInt() }.toIntArray())
        }
    }
}
