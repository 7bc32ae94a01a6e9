/*
 * Dagger module built around one RollerApplication instance that provides the application, its
 * context and several app-wide objects. The application and context are unscoped, while the bus,
 * transporter, global properties, broker and dialog notification are @Singleton, so a
 * singleton-scoped component shares one instance of each. GlobalProperties depends on the
 * ObjectTransporter and an IAccountService from the graph, and DialogNotification depends on the
 * broker, so Dagger provides those first.
 */
package jp.ne.torletor.roller.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import jp.ne.torletor.roller.DialogNotification;
import jp.ne.torletor.roller.DialogNotificationEventBroker;
import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.ObjectTransporter;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

/**
 * Applicationレベルで単一なClass定義するModule
 */
@Module
public class ApplicationModule {
    private final RollerApplication app;

    public ApplicationModule(RollerApplication app) {
        this.app = app;
    }

    @Provides
    RollerApplication provideApplication() {
        return app;
    }

    @Provides
    Context provideContext() {
        // Context bindings get the application context, not an Activity.
        return app.getApplicationContext();
    }

    @Provides
    @Singleton
    RollerEventBus provideRollerEventBusHolder() {
        return new RollerEventBus();
    }

    @Provides
    @Singleton
    ObjectTransporter provideObjectTransporter() {
        return new ObjectTransporter();
    }

    @Provides
    @Singleton
    GlobalProperties provideGlobalProperties(ObjectTransporter t, IAccountService service) {
        return new GlobalProperties(t, service);
    }

    @Provides
    @Singleton
    DialogNotificationEventBroker provideDialogNotificationEventBroker() {
        return new DialogNotificationEventBroker();
    }

    @Provides
    @Singleton
    DialogNotification provideDialogNotification(DialogNotificationEventBroker broker) {
        return new DialogNotification(broker);
    }
}
