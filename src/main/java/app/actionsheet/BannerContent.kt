/*
 * Groups a nullable image URL and error image sources with a title and subtitle.
 */
package app.actionsheet

class BannerContent(
    val imageUrl: String?,
    val errorImageUrl: String?,
    val errorImageRes: Int?,
    val title: String,
    val subTitle: String
)
