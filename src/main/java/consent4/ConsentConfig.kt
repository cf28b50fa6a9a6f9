package consent4

import io.piano.android.consents.models.Product
import io.piano.android.consents.models.PurposeId

/**
 * Consent settings.
 *
 * @param requireConsent whether consent is required. Defaults to `false`.
 * @param defaultPurposes the default [PurposeId] for each [Product], or `null`. Defaults to `null`.
 */
class ConsentConfig @JvmOverloads constructor(
    val requireConsent: Boolean = false,
    val defaultPurposes: Map<Product, PurposeId>? = null
)
