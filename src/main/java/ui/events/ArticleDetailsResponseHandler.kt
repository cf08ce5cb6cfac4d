package ui.events

/**
 * The page events of a web view item (EditorWebViewClient and
 * EditorJsInterface fire them for the page's onPageFinished and onContentLoaded actions).
 */
sealed class ArticleDetailsResponseHandler : ActionType() {
    object PAGE_FINISHED : ArticleDetailsResponseHandler()
    object CONTENT_LOADED : ArticleDetailsResponseHandler()
}
