/*
 * Runs the config use case's execute when invoked and returns its result as Any?.
 */
package cmp.coroutines

import usecases.FetchConsentCmpUseCases

class FetchLambda(val useCases: FetchConsentCmpUseCases) {
    suspend operator fun invoke(): Any? {
        return useCases.configUseCase.execute()
    }
}
