/*
 * Reads a builtins package fragment from a stream and closes the stream afterwards. The version
 * header comes first, and the protobuf body is parsed only when that version is compatible.
 */
package builtins.metadata

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf

internal fun InputStream.readBuiltinsPackageFragment(): Pair<ProtoBuf.PackageFragment?, BuiltInsVersion> {
    return use {
        val version = BuiltInsVersion.readFrom(it)
        // An incompatible version leaves the body unread and returns null together with the
        // version.
        val proto = if (version.isCompatibleWithCurrentCompilerVersion()) {
            ProtoBuf.PackageFragment.parseFrom(it, ExtensionRegistryLite.newInstance().apply(BuiltInsProtoBuf::registerAllExtensions))
        } else {
            null
        }

        proto to version
    }
}
