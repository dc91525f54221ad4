package unnamed

import android.net.Uri

/** The outcome of reading an export file. */
sealed class ImportResult

class ImportError(val message: String) : ImportResult()

/** The file is password-protected and no password was given: ask for one and import again. */
class PasswordRequired(val file: ExportEnvelope, val uri: Uri) : ImportResult()

class ImportSuccess(val guids: List<String>) : ImportResult()

class ImportSuccessSubscription(val subId: String) : ImportResult()

/** Supplies the result returned when a password is needed but none was given. */
fun interface ImportCallback {
    fun supply(): ImportResult?
}

/** A read-only copy of the imported ids. */
class ProfileIdList(ids: List<String>) : List<String> by ArrayList(ids)
