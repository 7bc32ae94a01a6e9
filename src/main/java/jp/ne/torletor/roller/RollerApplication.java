/*
 * Application entry point: it builds the Dagger component, keeps static handles to itself and to
 * that component, and wires app-wide objects at start-up. applicationInjector builds the component
 * and injects this object's fields. onCreate then uses those fields: it silences logging,
 * initializes the data store, registers dialog notification and attaches an injected observer to
 * the process lifecycle. get and appComponent return null until onCreate and applicationInjector
 * have run.
 */
package jp.ne.torletor.roller;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import javax.inject.Inject;

import jp.ne.torletor.roller.db.DataStore;
import jp.ne.torletor.roller.di.AppComponent;
import jp.ne.torletor.roller.di.DaggerAppComponent;
import jp.ne.torletor.roller.di.module.ApplicationModule;

@SuppressWarnings("unused")
public class RollerApplication extends DaggerApplication {

    private final static String TAG = "RollerApplication";

    private static RollerApplication instance;
    public static RollerApplication get() {
        return instance;
    }

    private static AppComponent appComponent;
    public static AppComponent appComponent() {
        return appComponent;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // DaggerApplication's onCreate calls applicationInjector, which fills the injected fields
        // used below, so it has to run first.
        super.onCreate();
        instance = this;

        // The adapter reports every priority as not loggable, so every Logger call in the app
        // prints nothing, including the one at the end of this method.
        Logger.addLogAdapter(new AndroidLogAdapter(){
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });

        DataStore.init(this);

        dialogNotification.register();

        // The observer is created by hand, so it has to be field-injected through the component
        // before it is added to the process lifecycle.
        final RollerLifecycleObserver observer = new RollerLifecycleObserver();
        appComponent().inject(observer);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);

        Logger.d("Initialize Application");
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, never on production devices.
        dialogNotification.unregister();
    }


    @Inject
    GlobalProperties globalProperties;

    public GlobalProperties globalProperties() {
        return globalProperties;
    }

    @Inject
    ObjectTransporter objectTransporter;

    @Inject
    DialogNotification dialogNotification;

    @Inject
    RollerEventBus eventBus;

    public RollerEventBus eventBus() { return eventBus; }


    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        Log.d(TAG, "Initialize dagger injector");
        // appComponent must be assigned before the next line, because inject is reached through
        // the static accessor.
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        appComponent().inject(this);
        return appComponent;
    }

}
