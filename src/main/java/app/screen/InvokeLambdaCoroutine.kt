/*
 * Wraps a plain lambda so it can be invoked from suspending code.
 */
package app.screen

class InvokeLambdaCoroutine(private val caseIndex: Int,
                            private val action: () -> Unit) {

    suspend operator fun invoke() {
        action()
    }
}
