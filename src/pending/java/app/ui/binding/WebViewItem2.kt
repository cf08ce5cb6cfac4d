package app.ui.binding

import kotlinx.coroutines.launch
import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.proto.ChatMessageManager
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPWebView
import com.zoho.desk.platform.proto.ui.item.ZPWebViewer
import com.zoho.desk.platform.proto.ui.item.ZPWebViewerProperty
import com.zoho.platform.data.state.property.WebViewSource

class WebViewItem2(viewer: ZPWebViewer?, private val stateGetter: (CardItem) -> ParamValue, private val coroutineScope: CoroutineScope) : ScrollSource, WebViewBinder {
    override val url: ParamValue?
    override val html: ParamValue?
    private val sourceType: P8.t0_2<WebViewSource>
    override val cssStyle: ParamValue?
    override val jsScript: ParamValue?
    private val settings: ChatMessageManager

    init {
        this.url = stateGetter(ValueVariable(viewer?.url, TypedValue()))
        this.html = stateGetter(ValueVariable(viewer?.html, TypedValue()))
        // Fixed at construction. Any non-null url gives URL. Otherwise the source is HTML, even
        // when html is null too.
        this.sourceType = P8.g0_2.c(if ((viewer?.url != null)) WebViewSource.URL else WebViewSource.HTML)
        this.cssStyle = stateGetter(ValueVariable(viewer?.cssStyle, TypedValue()))
        this.jsScript = stateGetter(ValueVariable(viewer?.jsScript, TypedValue()))
        // A null viewer or property still resolves each flag from a null input, so every field
        // below is assigned.
        val property: ZPWebViewerProperty? = viewer?.property_
        val chatMessageManagert = ChatMessageManager()
        // The manager keeps the resolver as well as the resolved flags. getSettings returns this
        // one instance.
        chatMessageManagert.owner = stateGetter
        chatMessageManagert.rememberedList = stateGetter(ValueVariable(property?.isZoomEnabled(), TypedValue()))
        chatMessageManagert.forgottenList = stateGetter(ValueVariable(property?.isScrollEnabled(), TypedValue()))
        chatMessageManagert.pendingList = stateGetter(ValueVariable(property?.isCacheEnabled(), TypedValue()))
        chatMessageManagert.fontIdState = stateGetter(ValueVariable(property?.isScrollIndicatorEnabled(), TypedValue()))
        chatMessageManagert.sortItems = stateGetter(ValueVariable(property?.isJavaScriptEnabled(), TypedValue()))
        chatMessageManagert.groupIndexes = stateGetter(ValueVariable(property?.isLocalStorageEnabled(), TypedValue()))
        chatMessageManagert.fontCache = stateGetter(ValueVariable(property?.isSinglePageNavigation(), TypedValue()))
        this.settings = chatMessageManagert
    }

    override fun getSettings(): TextFieldSource {
        return settings
    }

    override fun bindWebView(view: ZPWebView) {
        // Views without a viewer are ignored.
        val viewer = view.viewer ?: return
        coroutineScope.launch(block = WebViewerSourceSync(viewer, this, null))
    }
}
