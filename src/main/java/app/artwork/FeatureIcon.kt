/*
 * Names a feature's icon resource, so feature id 7 gives feature_7_icon.
 */
package app.artwork

import java.io.InputStream
import resource.RawResource

class FeatureIcon(val featureId: String) : RawResource<InputStream?>() {
    override val fileName: String
        get() = "feature_" + featureId + "_icon"
}
