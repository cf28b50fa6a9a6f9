package app.table

import com.rudderstack.android.repository.annotation.RudderField

/**
 * Marks a class as a database table entity, giving the table name and its fields.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TableEntity(val tableName: String, val fields: Array<RudderField>)
