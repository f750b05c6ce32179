/*
 * Builds SQLite open helpers whose database file lives in the no-backup directory, by rebuilding
 * the configuration with the no-backup flag set and handing it to the framework factory.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class NoBackupDatabaseFactory(val context: Context): SupportSQLiteOpenHelper.Factory {

  override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {

    val databaseName = configuration.name
    val callback = configuration.callback

    // A null or empty name, which means an in-memory database, has no file to place, so it is
    // rejected.
    if (databaseName == null || databaseName.isEmpty()) {
      throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
    }

    val noBackupConfiguration = SupportSQLiteOpenHelper.Configuration(context, databaseName, callback, true)

    return FrameworkSQLiteOpenHelperFactory().create(noBackupConfiguration)
  }
}
