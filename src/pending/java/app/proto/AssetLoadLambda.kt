package app.proto

import M8.G_2
import android.content.res.AssetManager
import app.coroutines.SuspendTask

/**
 * Both collaborators are fixed at construction, and each call starts a fresh collection with a new
 * SuspendTask.
 */
class AssetLoadLambda(
    private val receiver: ChatMessageManager,
    private val assetManager: AssetManager
) : suspend (G_2) -> Unit {

    override suspend fun invoke(scope: G_2) {
        // Collect the group indexes into a task bound to the asset manager
        receiver.groupIndexes.collect(SuspendTask(1, receiver, assetManager))
    }
}
