/*
 * Keeps one shared map from keys to texts loaded from the app database through ApiService, with
 * lookups that fall back to the key itself. The companion holds that map in cached. getInstance
 * and instance return it and load it on first use, while clearInstance drops it so the next access
 * reloads. Lookups go through getTranslation and its alias methods, and formatString also applies
 * String.format to the result.
 */
package adapters

import androidx.annotation.StringRes
import app.service.ApiService
import com.beltera.beltera.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

class StringCache private constructor() :
    HashMap<String, String>() {

    /**
     * As a CoroutineScope on Dispatchers.IO, the companion supplies the context that loadCache
     * runs in. The instance getter is renamed for the JVM because its default name would clash
     * with getInstance().
     */
    companion object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.IO

        /**
         * Shared by all callers; it is null until the first load and again after clearInstance.
         */
        private var cached: StringCache? = null

        /** The loaded cache (loaded on first use); Kotlin StringCache.instance. */
        @get:JvmName("instanceValue")
        val instance: StringCache
            get() = getInstance()

        /** The loaded cache, loading it from the database when there is none. */
        @JvmStatic
        fun getInstance(): StringCache = cached ?: loadCache()

        // Creates a fresh cache when none exists or it is empty, then fills it with the loaded copies
        fun loadCache(): StringCache {
            // runBlocking makes the caller wait until the database load on the IO dispatcher has
            // finished.
            runBlocking(coroutineContext) {
                // A non-empty cache is kept, so the loaded entries are merged into it and replace
                // the values of equal keys.
                if ((cached == null) || cached?.count() == 0) {
                    cached = StringCache()
                }
                @Suppress("UNCHECKED_CAST")
                cached?.putAll(ApiService().loadCopies(App.database) as Map<String, String>)
            }
            return cached!!
        }
    }

    /**
     * Drops the shared cache rather than emptying this map, so the next getInstance loads a fresh
     * one.
     */
    fun clearInstance() {
        cached = null
    }

    /**
     * These overrides pass their calls straight to HashMap.
     */
    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: String): Boolean {
        return super.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
        get() = super.entries

    override fun get(key: String): String? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: String): String {
        return super.getOrDefault(key, defaultValue)
    }

    override val keys: MutableSet<String>
        get() = super.keys

    override val size: Int
        get() = super<HashMap>.size

    // Retrieve a translation by key
    fun getTranslation(key: String): String {
        // A missing key returns the key itself; for example, an unknown "menu_title" comes back as
        // "menu_title".
        return super.get(key) ?: key
    }

    // The other spellings callers use for getTranslation.
    fun getCopy(key: String): String = getTranslation(key)

    fun translate(key: String): String = getTranslation(key)

    fun resolve(key: String): String = getTranslation(key)

    fun getText(key: String): String = getTranslation(key)

    fun translation(key: String): String = getTranslation(key)

    fun getString(key: String): String = getTranslation(key)

    // A string resource whose text is the key.
    fun getTranslation(@StringRes id: Int): String = getTranslation(App.instance.getString(id))

    fun formatString(key: String, vararg values: Any?): String {
        var formattedString: String = key
        get(key)?.let { retrieved -> formattedString = retrieved }
        // Without a stored entry, the key itself serves as the format, so the key "Total %d" with
        // 5 gives "Total 5". If the format does not fit the values, the exception is caught and
        // the text is returned unformatted.
        formattedString = try {
            String.format(formattedString, *values)
        } catch (e: Exception) {
            formattedString
        }
        return formattedString
    }

    override val values: MutableCollection<String>
        get() = super.values

    override fun remove(key: String): String? {
        return super.remove(key)
    }

    override fun remove(key: String, value: String): Boolean {
        return super.remove(key, value)
    }


}
