/*
 * An SQLite helper kept as a single process-wide instance. It creates the cache and key_alias
 * tables on first open and hands out small DAO objects that delete rows from them.
 */
package com.app.tgtg.gateway.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's local database: cached responses and the aliases of the user's stored keys. */
class LocalDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "local.db", null, 1) {

    /**
     * Runs only when the database file does not exist yet.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, value TEXT)")
        db.execSQL("CREATE TABLE key_alias (alias TEXT PRIMARY KEY)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun cacheDao() = CacheDao(this)

    fun keyAliasDao() = KeyAliasDao(this)

    class CacheDao(private val db: LocalDatabase) {
        fun clearAll() = db.writableDatabase.delete("cache", null, null)
    }

    class KeyAliasDao(private val db: LocalDatabase) {
        /**
         * The alias is bound to the placeholder instead of being joined into the SQL text.
         */
        fun deleteByAlias(alias: String) = db.writableDatabase.delete("key_alias", "alias = ?", arrayOf(alias))
    }

    companion object {
        @Volatile
        private var instance: LocalDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): LocalDatabase =
            instance ?: synchronized(this) { instance ?: LocalDatabase(context.applicationContext).also { instance = it } }
    }
}
