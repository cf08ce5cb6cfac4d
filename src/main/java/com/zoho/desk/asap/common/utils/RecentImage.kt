/*
 * Pairs an image's attachment with a mutable selected flag.
 */
package com.zoho.desk.asap.common.utils

class RecentImage(val attachment: Attachment, var selected: Boolean)
