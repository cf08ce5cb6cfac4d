/*
 * Casts a file and a callback, then returns Unit without invoking the callback or using the file.
 */
package app.http

import com.zoho.desk.platform.proto.type.File

@JvmSuppressWildcards
@Suppress("UNCHECKED_CAST")
class NoOpFileCallback : Function2<Any?, Any?, Any?> {
    companion object {
        val NO_OP = NoOpFileCallback()
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val file = p1 as File
        val callback = p2 as Function1<Any?, Any?>
        return Unit
    }
}
