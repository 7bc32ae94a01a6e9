/*
 * Upgrades a stored Realm from schema version 0 to version 1 by dropping the id field from
 * UserLocation.
 */
package jp.ne.torletor.roller.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;

import jp.ne.torletor.roller.db.entity.UserLocation;

public class RollerDataMigration implements RealmMigration {
  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    // 旧バージョンに応じてマイグレーションを実施
    if (oldVersion == 0) {

      // UserLocationテーブルから idフィールドを削除
      RealmObjectSchema locationSchema = realm.getSchema().get(UserLocation.class.getSimpleName());
      // The null and hasField checks let the step finish without an error when the class or the
      // field is already absent.
      if (locationSchema != null && locationSchema.hasField("id")) {
        locationSchema.removeField("id");
      }

    }
  }

}
