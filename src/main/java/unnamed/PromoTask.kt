package unnamed

import android.view.View
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.target.ImageViewTarget
import dev.pribevia.v2box.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Fills the Home tab's promo card for a free user once the promo list is known: one promo is
 * picked by weight, and the card shows at once without an image, or when its image has loaded.
 */
class PromoTask(val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val it = fragment
        val promos = PromoManager.promos.filterNotNull().first()
        // Pro users get no promo, and the card is not touched.
        if (HomeFragment.isProUser()) {
            return
        }
        // Weighted pick: the first promo whose running weight total reaches the roll
        val rp = (1..100).random()
        var count = 0
        var promo: Promo? = null
        for (e in promos) {
            count += e.weight
            if (rp <= count) {
                promo = e
                break
            }
        }
        if (promo == null) {
            return
        }

        // A promo whose URL OkHttp cannot parse as http or https is never shown.
        if (promo.title.isBlank() || promo.url.toHttpUrlOrNull() == null) {
            return
        }
        it.binding.promoTitle.setText(promo.title)
        it.binding.promoSubtitle.setText(promo.subtitle)
        // 8 is View.GONE and 0 is View.VISIBLE.
        it.binding.promoSubtitle.setVisibility(if (promo.subtitle.isBlank()) 8 else 0)
        it.binding.promoAction.setText(promo.actionText)
        it.binding.promoAction.setVisibility(if (promo.actionText.isBlank()) 8 else 0)
        it.binding.promoCard.setOnClickListener(PromoClickListener(it, promo, 0))
        it.binding.promoAction.setOnClickListener(PromoClickListener(it, promo, 1))
        // With no image the card is shown at once. On the image path the card shows when the
        // image has loaded.
        if (promo.imageUrl.length == 0) {
            it.binding.promoImage.setVisibility(View.GONE)
            it.binding.promoCard.setVisibility(View.VISIBLE)
            return
        }
        it.binding.promoImage.setVisibility(View.VISIBLE)
        val imageView = it.binding.promoImage
        val context = it.requireContext()
        // The shared image loader is created once, on first use
        val imageLoader = PromoManager.imageLoader ?: synchronized(PromoManager) {
            PromoManager.imageLoader ?: ImageLoader.Builder(context.applicationContext).build()
                .also { loader -> PromoManager.imageLoader = loader }
        }
        val request = ImageRequest.Builder(imageView.context)
            .data(promo.imageUrl)
            .target(ImageViewTarget(imageView))
            .listener(FragmentCallback(8, it))
            .build()
        imageLoader.enqueue(request)
    }
}
