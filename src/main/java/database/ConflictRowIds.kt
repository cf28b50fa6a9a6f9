package database

/**
 * Returns -1 when the returned row id lies within the previous row count,
 * otherwise the returned row id.
 */
fun getInsertedRowIdForConflictIgnore(prevDbCount: Long, returnedRowId: Long): Long {
    // A positive row id no larger than the earlier row count is treated as an existing row, so 10
    // rows and id 7 give -1, while id 11 passes through.
    return if (prevDbCount > 0 && returnedRowId in 0..prevDbCount) {
        -1
    } else {
        returnedRowId
    }
}
