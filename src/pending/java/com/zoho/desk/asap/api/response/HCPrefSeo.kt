package com.zoho.desk.asap.api.response

import k5.b_2

class HCPrefSeo {

    /**
     * Seo defaults to disabled, and the meta strings stay null until set.
     */
    @b_2("isEnabled")
    var isEnabled: Boolean = false

    @b_2("metaKeyWord")
    var metaKeyWord: String? = null

    @b_2("metaDescription")
    var metaDescription: String? = null

    @b_2("title")
    var title: String? = null
}
