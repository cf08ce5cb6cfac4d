/*
 * Declares perform, which takes an action key plus an argument-building lambda with
 * ZPArgumentBuilder as its receiver and returns a ZPValueResolver.
 */
package com.zoho.platform.ui.components.core.action

import com.zoho.platform.ui.components.core.builder.ZPArgumentBuilder
import com.zoho.platform.ui.components.core.resolver.ZPValueResolver

interface ZPActionResolver{
    fun perform(actionKey:String, builder: ZPArgumentBuilder.() -> Unit): ZPValueResolver
}
