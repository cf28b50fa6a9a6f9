/*
 * Runs the purposes use case's execute when invoked and returns its result as Any?.
 */
package cmp.coroutines

import usecases.FetchConsentCmpUseCases

class FetchPurposesLambda(val useCases: FetchConsentCmpUseCases) {
    suspend operator fun invoke(): Any? {
        return useCases.purposesUseCase.execute()
    }
}
