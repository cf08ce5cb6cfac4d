package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter

/**
 * Holds the adapter whose onLoadMore the load-more scroll listener calls.
 */
internal class LoadMoreHandler(val adapter: BaseListAdapter)
