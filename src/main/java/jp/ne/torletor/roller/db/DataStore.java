/*
 * Sets up Realm once per process with a named, versioned configuration and a migration, then hands
 * out the default Realm bound to the calling thread. init must run before get or delete. delete
 * passes defaultConfig, which stays null until init has run.
 */
package jp.ne.torletor.roller.db;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * データストアアクセスクラス
 *
 */
public final class DataStore {
    /**
     * 初期化の排他制御用のロック
     */
    private static final Object lock = new Object();
    /**
     * 初期化済かどうか
     */
    private static boolean initialized = false;

    /**
     * Kept so that delete can remove the same file that init configured.
     */
    private static RealmConfiguration defaultConfig;

    private DataStore() {

    }

    /**
     * データアクセスの初期化。<br />
     * 本クラスを利用する際にはこのメソッドを呼び出すこと
     * @param context コンテキスト
     */
    public static void init(Context context) {
        // 二重初期化対策
        if (initialized) {
            // This unlocked check skips the lock on every call after the first.
            return;
        }
        synchronized (lock) {
            // 再チェック
            if (initialized) {
                // A second thread that waited for the lock sees the flag already set and leaves
                // without calling Realm.init again.
                return;
            }
            Realm.init(context);
            defaultConfig = new RealmConfiguration.Builder()
                    .name("roller.realm")
                    .schemaVersion(1)
                    .migration(new RollerDataMigration())
                    .build();
            // get() depends on this default configuration, so get() works only after init.
            Realm.setDefaultConfiguration(defaultConfig);
            initialized = true;
        }
    }

    /**
     * スレッドに紐づくデフォルトデータストアを取得します。<br />
     * <p>
     * <strong>このメソッドを通して取得した本オブジェクトの取扱いは呼び出し元のスレッドのみで行ってください。</strong>
     * </p>
     *
     * @return データストア
     */
    public static Realm get() {
        // Each call opens a reference-counted instance that the caller must close on the same
        // thread.
        return Realm.getDefaultInstance();
    }


    public static void delete()
    {
        // Realm refuses to delete the file while any instance opened with this configuration is
        // still open.
        Realm.deleteRealm(defaultConfig);
    }

}
