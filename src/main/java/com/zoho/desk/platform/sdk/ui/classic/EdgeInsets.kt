package com.zoho.desk.platform.sdk.ui.classic

data class EdgeInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)
