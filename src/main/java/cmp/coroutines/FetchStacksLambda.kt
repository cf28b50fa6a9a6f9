/*
 * Runs the stacks use case's execute when invoked and returns its result as Any?.
 */
package cmp.coroutines

import usecases.FetchConsentCmpUseCases

class FetchStacksLambda(val useCases: FetchConsentCmpUseCases) {
    suspend operator fun invoke(): Any? {
        return useCases.stacksUseCase.execute()
    }
}
