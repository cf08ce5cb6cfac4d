/*
 * Returns a CARD layout's "text" field from its parsed JSON content, or an empty string for other
 * types or unparseable content.
 */
package com.zoho.desk.conversation.detail

import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDUtil

object CardTextExtractor : Function1<Layout, CharSequence> {
    override fun invoke(it: Layout): CharSequence {
        if (it.type == "CARD") {
            val text = ZDUtil.safeParseJson(it.content)?.optString("text")
            if (text != null) return text
        }
        return ""
    }

}
