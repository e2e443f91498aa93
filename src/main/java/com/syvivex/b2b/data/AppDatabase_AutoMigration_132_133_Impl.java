package com.syvivex.b2b.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The 132 to 133 step that AppDatabase declares as an AutoMigration. price_policy.clientOnly is
 * the column whose CREATE statement carries the DEFAULT that ALTER TABLE ADD COLUMN needs for a
 * NOT NULL column, so this step adds it; rows already there get 0.
 */
class AppDatabase_AutoMigration_132_133_Impl extends Migration {
  public AppDatabase_AutoMigration_132_133_Impl() {
    super(132, 133);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `price_policy` ADD COLUMN `clientOnly` INTEGER NOT NULL DEFAULT 0");
  }
}
