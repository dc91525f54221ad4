/*
 * Suspends while the given DataStore migration runs its cleanUp step.
 */
package unnamed

import androidx.datastore.core.DataMigration

suspend fun cleanUpMigration(migration: DataMigration<*>) = migration.cleanUp()
