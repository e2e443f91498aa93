/*
 * Provider that builds the app's Room database with the same file name, the same migrations from
 * 120 to 121 through 128 to 129, and the same destructive fallback as
 * DataModule.provideAppDatabase, so any change there has to be repeated here. get keeps no
 * instance and builds a new database on every call.
 */
package com.syvivex.b2b.data

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import com.syvivex.b2b.di.AppModule_ProvideApplicationContextFactory

import javax.inject.Provider

class DataModule_ProvideAppDatabaseFactory(
    private val module: DataModule,
    contextProvider: AppModule_ProvideApplicationContextFactory
) : Provider<AppDatabase> {
    /**
     * The context factory is stored as a plain Provider<Context>, and its get is called on each
     * get above.
     */
    private val contextProvider: Provider<Context> = contextProvider

    override fun get(): AppDatabase {
        return provideAppDatabase(module, contextProvider.get())
    }

    fun provideAppDatabase(instance: DataModule, context: Context): AppDatabase {
        val builder: RoomDatabase.Builder<AppDatabase> =
            Room.databaseBuilder(context, AppDatabase::class.java, "database.db")

        builder.addMigrations(DataModule.Migration120To121())
        builder.addMigrations(DataModule.Migration121To122())
        builder.addMigrations(DataModule.Migration122To123())
        builder.addMigrations(DataModule.Migration123To124())
        builder.addMigrations(DataModule.Migration124To125())
        builder.addMigrations(DataModule.Migration125To126())
        builder.addMigrations(DataModule.Migration126To127())
        builder.addMigrations(DataModule.Migration127To128())
        builder.addMigrations(DataModule.Migration128To129())

        builder.fallbackToDestructiveMigration()

        return builder.build()
    }
}
