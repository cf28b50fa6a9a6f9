package tasks

/**
 * A unit of work that is run later by whoever holds it.
 */
interface ExecutableTask {
    fun exec()
}
