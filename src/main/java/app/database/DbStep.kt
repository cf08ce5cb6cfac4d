/*
 * One suspending unit of work, performed by calling runStep.
 */
package app.database

interface DbStep {
    suspend fun runStep()
}
