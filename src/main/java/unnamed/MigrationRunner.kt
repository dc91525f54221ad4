/*
 * Runs only the cleanup step of a DataStore migration, suspending until it finishes.
 */
package unnamed

import androidx.datastore.core.DataMigration

suspend fun runMigration(dataMigration: DataMigration<Any>) {
    dataMigration.cleanUp()
}
