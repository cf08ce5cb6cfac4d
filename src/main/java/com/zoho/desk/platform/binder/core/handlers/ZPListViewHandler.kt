/*
 * Declares list operations addressed by integer position: selecting a row, and reporting ranged
 * updates, inserts and deletes, and single moves.
 */
package com.zoho.desk.platform.binder.core.handlers

public interface ZPListViewHandler : ZPBaseHandler {

    public fun select(position: Int, smoothScroll: Boolean = true)

    /**
     * itemCount defaults to 1, here and in insert and delete.
     */
    public fun update(positionStart: Int, itemCount: Int = 1)

    public fun insert(positionStart: Int, itemCount: Int = 1)

    public fun delete(positionStart: Int, itemCount: Int = 1)

    public fun move(fromPosition: Int, toPosition: Int)

}
