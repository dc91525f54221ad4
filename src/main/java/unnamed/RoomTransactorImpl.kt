/*
 * Adapts a DatabaseConnection to Room's Transactor and RawConnectionAccessor, so statements and
 * transactions run on the connection's underlying database. withTransaction delegates to
 * runTransaction, which begins a transaction and runs the block. It marks the transaction
 * successful only if the block returns, and it always ends the transaction.
 */
package unnamed

import androidx.room.Transactor
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class RoomTransactorImpl(val db: DatabaseConnection) : Transactor, RawConnectionAccessor {

    override suspend fun <R> withTransaction(type: TransactionType, block: suspend (TransactionScopeImpl) -> R): R {
        return runTransaction(type, block)
    }

    override suspend fun <R> usePrepared(s: String, function: (SQLiteStatement) -> R): R {
        // use closes the statement once function returns or throws, so the result must not keep
        // the statement.
        return db.prepare(s).use { statement -> function(statement) }
    }

    override val rawConnection: SQLiteConnection
        get() = db

    override suspend fun inTransaction(): Boolean {
        return db.database.inTransaction()
    }

    suspend fun <R> runTransaction(
        type: TransactionType,
        block: suspend (TransactionScopeImpl) -> R,
    ): R {
        val database = db.database
        database.inTransaction()

        // The begin mode is picked by the transaction type's ordinal
        when (type.ordinal) {
            0 -> database.beginTransactionReadOnly()
            1 -> database.beginTransactionNonExclusive()
            2 -> database.beginTransaction()
            else -> throw NoWhenBranchMatchedException()
        }

        // If the block throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the work back and the exception propagates.
        try {
            val result = block(TransactionScopeImpl(1, this))
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
            database.inTransaction()
        }
    }
}
