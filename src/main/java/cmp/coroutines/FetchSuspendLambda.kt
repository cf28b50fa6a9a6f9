/*
 * Wraps a CmpRunner so its fetcher's suspending fetch can be called like a function.
 */
package cmp.coroutines

import app.coroutines.CmpRunner

class FetchSuspendLambda(private val source: CmpRunner) {
    suspend operator fun invoke() = source.fetcher.fetch()
}
