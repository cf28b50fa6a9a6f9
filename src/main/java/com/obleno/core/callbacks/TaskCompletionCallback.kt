/*
 * When an HttpRequest completes, removes it from the task owner first and then hands the fetch
 * result to onResult.
 */
package com.obleno.core.callbacks

import obleno.core.HttpRequest
import tasks.TaskRunner
import com.ad.core.utils.phone.FetchResult

class TaskCompletionCallback(
  private val taskOwner: TaskRunner,
  private val onResult: (FetchResult<*, *>) -> Unit
) : (HttpRequest, FetchResult<*, *>) -> Unit {

  override fun invoke(t: HttpRequest, result: FetchResult<*, *>) {
    taskOwner.removeTask(t)
    onResult(result)
  }

}
