package unnamed

import androidx.lifecycle.lifecycleScope
import dev.pribevia.v2box.ui.UrlSchemeActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * UrlSchemeActivity's imports on the IO dispatcher: kind 27 a masterdns: link (the whole data
 * string), kind 28 shared text or an install link's URL. The outcome is toasted by
 * ImportResultCoroutine on the main thread.
 */
class CoroutineTaskLambda private constructor(
    private val text: () -> String,
    private val activity: UrlSchemeActivity,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(dataString: String, activity: UrlSchemeActivity, completion: Continuation<Unit>?, kind: Int) :
        this({ dataString }, activity, kind)

    constructor(uriString: Ref.ObjectRef<String>, activity: UrlSchemeActivity, completion: Continuation<Unit>?, kind: Int) :
        this({ uriString.element }, activity, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val (profiles, count) = ProfileImporter.importBatchConfig(text(), "", true)
        val variant = if (kind == 27) 0 else 1
        @Suppress("UNCHECKED_CAST")
        activity.lifecycleScope.launch(Dispatchers.Main, block = ImportResultCoroutine(profiles, count, activity, null, variant) as suspend CoroutineScope.() -> Unit)
    }
}
