/*
 * Pairs a mutation priority with the job running under that priority.
 */
package app.screen2

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job

class MutatorRequest(val priority: MutatePriority, val job: Job) {
}
