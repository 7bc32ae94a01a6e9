/*
 * Dagger component that builds the app's object graph from eight modules and injects
 * RollerApplication through AndroidInjector. The inject methods fill @Inject members of objects
 * created outside Dagger, here a lifecycle observer and several adapters, and locationService
 * exposes the ILocationService binding for direct retrieval.
 */
package jp.ne.torletor.roller.di;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.RollerLifecycleObserver;
import jp.ne.torletor.roller.content.chat.ChatMessageAdapter;
import jp.ne.torletor.roller.content.event.list.EventListAdapter;
import jp.ne.torletor.roller.content.event.list.OrganizationEventListAdapter;
import jp.ne.torletor.roller.content.memo.MemoAdapter;
import jp.ne.torletor.roller.di.module.ApiModule;
import jp.ne.torletor.roller.di.module.ApplicationModule;
import jp.ne.torletor.roller.di.module.DaoModule;
import jp.ne.torletor.roller.di.module.ServiceModule;
import jp.ne.torletor.roller.di.module.UseCaseModule;
import jp.ne.torletor.roller.di.module.ViewModule;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.widget.UserAdapter;

@Singleton()
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AndroidInjectionModule.class,
        ApplicationModule.class,
        DaoModule.class,
        ApiModule.class,
        ServiceModule.class,
        UseCaseModule.class,
        ViewModule.class
})
public interface AppComponent extends AndroidInjector<RollerApplication> {

    void inject(RollerLifecycleObserver observer);

    // Provision method: returns the graph's ILocationService binding to code holding the
    // component, without field injection.
    ILocationService locationService();

    // Members-injection: the caller passes an existing adapter and Dagger sets its @Inject fields
    // and methods; nothing is constructed.
    void inject(ChatMessageAdapter messageAdapter);

    void inject(EventListAdapter eventListAdapter);

    void inject(OrganizationEventListAdapter organizationEventListAdapter);

    void inject(MemoAdapter memoAdapter);

    void inject(UserAdapter userAdapter);
}
