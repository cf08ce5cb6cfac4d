/*
 * Builds one preferences store per delegate the first time the property is read, then returns that
 * same store on later reads. A lock and a volatile cache ensure concurrent first reads produce
 * only one store. That store joins a file source, the produced migrations and the corruption
 * handler in a StoreCore.
 */
package app.datastore

import android.content.Context
import app.coroutines.TaskScope
import app.files.FileSupplier
import app.handlers.StoreHandler
import app.lists.ListFactory
import app.migration.MigrationStep
import app.migration.StoreCore
import app.prefstore.PreferenceStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferencesDataStoreDelegate(
		@JvmField val dataStoreName: String,
		@JvmField val produceMigrations: (Context) -> List<Any?>,
		@JvmField val corruptionHandler: TaskScope
) : ReadOnlyProperty<Context, PreferenceStore> {
	@JvmField
	val lock: Any = Any()

	@Volatile
	@JvmField
	var cachedStore: PreferenceStore? = null

	override fun getValue(thisRef: Context, property: KProperty<*>): PreferenceStore {
		// The volatile field is read once into a local, so once the store exists each read costs
		// one volatile load and no locking.
		var preferencesDataStore = cachedStore
		if (preferencesDataStore == null) {
			synchronized(lock) {
				// Checked again under the lock because another thread may have built the store
				// while this one waited.
				if (cachedStore == null) {
					// Only the application context goes on to the migrations and the file source,
					// so the thisRef context itself is not kept by the store.
					val applicationContext = thisRef.applicationContext
					val produceMigrations = produceMigrations
					val migrations = produceMigrations.invoke(applicationContext)
					val corruptionHandler = corruptionHandler
					val scope = SwitchLambda(0, applicationContext, this)
					val serializer = FileSupplier(scope, 12)
					val handler = StoreHandler(4)
					val migrationsBlock = ListFactory.singleItemList(MigrationStep(migrations, null))
					cachedStore = PreferenceStore(
						StoreCore(
							serializer,
							migrationsBlock,
							handler,
							corruptionHandler
						)
					)
				}
				preferencesDataStore = cachedStore!!
			}
		}
		return preferencesDataStore!!
	}

}
