/*
 * Mode 0 syncs the owner's labels; any other mode runs SetLocaleLambda on the owner inside a
 * coroutine scope.
 */
package com.zoho.bm.usecases

import kotlinx.coroutines.coroutineScope

class ChatActionLambda(val mode: Int, val owner: LabelRepository) {
  suspend fun invoke() {
    when (mode) {
      0 -> owner.syncLabels()
      else -> {
        coroutineScope {
          SetLocaleLambda(owner, 0).invoke(this)
        }
      }
    }
  }
}
