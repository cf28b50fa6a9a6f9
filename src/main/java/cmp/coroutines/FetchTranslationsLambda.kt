/*
 * Runs the translations use case's execute when invoked and returns its result as Any?.
 */
package cmp.coroutines

import usecases.FetchConsentCmpUseCases

class FetchTranslationsLambda(val useCases: FetchConsentCmpUseCases) {
    suspend operator fun invoke(): Any? {
        return useCases.translationsUseCase.execute()
    }
}
