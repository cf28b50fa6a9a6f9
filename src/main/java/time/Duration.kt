/*
 * Pairs an amount with its TimeUnit so it can be converted to other units later.
 */
package time

import java.util.concurrent.TimeUnit

data class FromUnit(val duration: Long, val unit: TimeUnit)
