/*
 * Fetches ad topics from the Android TopicsManager and returns them as an ov0 holding bw2 entries.
 * The request from y always carries a fixed ads SDK name. A suspends on getTopics until the i50
 * callback wrapping the continuation resumes it, then maps each topic's id, taxonomy version and
 * model version into a bw2.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class fw2(@JvmField val v0: TopicsManager) : sj5() {

    open fun y(nv: nv0): GetTopicsRequest {
        return GetTopicsRequest.Builder().setAdsSdkName("com.google.android.gms.ads").build()
    }

    open suspend fun z(nv: nv0): ov0 {
        return A(nv)
    }

    private suspend fun A(nv: nv0): ov0 {
        val request = y(nv)
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            v0.getTopics(request, mb(1), i50(continuation))
        }
        val list = response.topics.map { topic ->
            bw2(topic.topicId, topic.taxonomyVersion, topic.modelVersion)
        }
        return ov0(list)
    }
}
