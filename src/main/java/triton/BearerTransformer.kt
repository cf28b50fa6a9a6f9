/*
 * Contract that converts a TritonStream bearer into an Android Bundle.
 */
package triton

import android.os.Bundle

interface BearerTransformer {
    fun transformBearer(bearer: TritonStream): Bundle
}
