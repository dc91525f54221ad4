package unnamed

import android.webkit.URLUtil
import androidx.lifecycle.lifecycleScope
import dev.pribevia.v2box.ui.UrlSchemeActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Coroutine bodies under one name, picked by kind. Kind 6 hands the subscription names to the
 * Configs screen through the view model's events. UrlSchemeActivity's imports run on the IO
 * dispatcher: kind 27 a masterdns: link (the whole data string), kind 28 shared text or an install
 * link's URL; the outcome is toasted by ImportResultCoroutine on the main thread.
 */
class CoroutineTaskLambda private constructor(
    private val body: suspend (CoroutineScope) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ServerListViewModel, names: List<*>, kind: Int) : this({
        // "Show All" (no group chosen) and the local servers come before the subscriptions.
        @Suppress("UNCHECKED_CAST")
        (viewModel.eventChannel as kotlinx.coroutines.channels.Channel<Any?>)
            .send(ShowGroupsAction(listOf(GroupItem(null, "Show All"), GroupItem("", "Local Configs")) + names.map { it as GroupItem }))
    })

    constructor(dataString: String, activity: UrlSchemeActivity, completion: Continuation<Unit>?, kind: Int) :
        this(importBody({ dataString }, activity, kind))

    constructor(uriString: Ref.ObjectRef<String>, activity: UrlSchemeActivity, completion: Continuation<Unit>?, kind: Int) :
        this(importBody({ uriString.element }, activity, kind))

    override suspend fun invoke(scope: CoroutineScope) = body(scope)

    private companion object {
        fun importBody(text: () -> String, activity: UrlSchemeActivity, kind: Int): suspend (CoroutineScope) -> Unit = {
            val link = text()
            // An install link's (or shared) http(s) URL is a subscription: it is added and updated
            // only, as the batch import would also read the URL as an HTTP proxy server.
            val (profiles, count) = if (kind == 28 && (URLUtil.isHttpUrl(link) || URLUtil.isHttpsUrl(link))) {
                val added = ProfileImporter.addSubscriptionUrls(link)
                if (added > 0) ProfileImporter.updateAllSubscriptions()
                Pair(emptyList<String>(), added)
            } else {
                ProfileImporter.importBatchConfig(link, "", true)
            }
            val variant = if (kind == 27) 0 else 1
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(Dispatchers.Main, block = ImportResultCoroutine(profiles, count, activity, null, variant) as suspend CoroutineScope.() -> Unit)
        }
    }
}
