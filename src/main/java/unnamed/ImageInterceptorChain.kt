/*
 * Runs as a suspend block that builds a d from the source request, the loader's interceptor list,
 * index 0, the target, the options and whether a cached image was supplied, then returns that
 * object's b() result.
 */
package unnamed

import coil3.Image
import coil3.intercept.d
import kotlinx.coroutines.CoroutineScope

class ImageInterceptorChain(
    private val sourceRequest: LoadRequest,
    private val imageLoader: DiskCacheHolder,
    private val request: TargetSpec,
    private val options: LoadOptions,
    private val cachedImage: Image?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val interceptors = imageLoader.components.interceptors
        val isCached = cachedImage != null
        val chain = d(sourceRequest, interceptors, 0, sourceRequest, request, options, isCached)
        return chain.b()
    }
}
