package app.util

/**
 * Wraps an HTML fragment into a full page that fits the WebView width.
 */
object HtmlUtils {
    @JvmStatic
    fun wrapHtml(body: String?): String =
        "<html><head><meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
            "<style>img{max-width:100%;height:auto;}body{margin:0;word-wrap:break-word;}</style>" +
            "</head><body>" + (body ?: "") + "</body></html>"

    @JvmStatic
    fun formatHtml(body: String?): String = wrapHtml(body)

    @JvmStatic
    fun wrap(body: String?): String = wrapHtml(body)
}
