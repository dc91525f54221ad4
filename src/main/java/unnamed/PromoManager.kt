package unnamed

import coil3.ImageLoader
import kotlinx.coroutines.flow.MutableStateFlow

/** The promos the Home tab may show free users, once known, and the image loader of their cards. */
object PromoManager {
    /** Null until the promo list is known; an empty list means there is nothing to show. */
    @JvmField
    val promos = MutableStateFlow<List<Promo>?>(null)

    @JvmField
    @Volatile
    var imageLoader: ImageLoader? = null
}

/** One promo card: texts, the link it opens, an optional image and its share of the picks. */
data class Promo(
    val title: String,
    val subtitle: String = "",
    val actionText: String = "",
    val url: String,
    val imageUrl: String = "",
    val weight: Int = 0,
)
