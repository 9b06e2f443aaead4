/*
 * Wraps each access_log DAO call in BaseStore's executor block and fetches the LocalDB instance
 * inside that block. Read results and insert completion go back to the caller's callback through
 * sendResult.
 */
package com.milevo.toastcamcore.access.store

import android.content.Context

import androidx.annotation.Keep

import com.milevo.toastcamcore.store.BaseStore
import com.milevo.toastcamcore.store.LocalDB

@Keep
internal object AccessLogStore : BaseStore() {
    /**
     * There is no callback, so callers cannot tell when or whether the delete finished.
     */
    fun delete(context: Context, vararg items: AccessLog) {
        executor {
            val storage = LocalDB.getInstance(context)

            storage.getAccessLogDAO().delete(*items)
        }
    }

    fun getAll(context: Context, callback: (List<AccessLog>) -> Unit) {
        executor {
            val storage = LocalDB.getInstance(context)
            sendResult(context, callback, storage.getAccessLogDAO().getAll())
        }
    }

    /**
     * The callback takes no arguments and is reached only after add returns; if add throws, it is
     * not called.
     */
    fun insert(context: Context, items: Array<AccessLog>, callback: () -> Unit) {
        executor {
            val storage = LocalDB.getInstance(context)

            storage.getAccessLogDAO().add(*items)

            sendResult(context, callback)
        }
    }
}
