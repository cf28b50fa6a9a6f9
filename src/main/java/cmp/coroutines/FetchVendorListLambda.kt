/*
 * Runs the vendor list use case with the vendorListVersion read from useCases.config.coreSettings
 * and returns its result as Any?.
 */
package cmp.coroutines

import usecases.FetchConsentCmpUseCases

class FetchVendorListLambda(val useCases: FetchConsentCmpUseCases) {
    suspend operator fun invoke(): Any? {
        return useCases.vendorListUseCase.execute(useCases.config.coreSettings.vendorListVersion)
    }
}
