// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): the app context and the start-up hook that sets it.
package me.hgj.jetpackmvvm.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

/** The application, set when [Ktx] starts. */
lateinit var appContext: Application

/**
 * Runs before Application.onCreate (as the library does) once the manifest declares it:
 * `<provider android:name="me.hgj.jetpackmvvm.base.Ktx" android:authorities="${applicationId}.KtxInstaller"
 * android:exported="false"/>`. It keeps the application and starts the network watch.
 */
class Ktx : ContentProvider() {
    override fun onCreate(): Boolean {
        val app = context!!.applicationContext as Application
        appContext = app
        NetworkStateManager.instance.watch(app)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
