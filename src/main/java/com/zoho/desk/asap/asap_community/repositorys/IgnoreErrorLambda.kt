/*
 * Provides a no-op handler, shared through IGNORE_ERROR, that discards any error value.
 */
package com.zoho.desk.asap.asap_community.repositorys

class IgnoreErrorLambda : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Errors are intentionally ignored
    }
    companion object{
        val IGNORE_ERROR=IgnoreErrorLambda()
    }
}
