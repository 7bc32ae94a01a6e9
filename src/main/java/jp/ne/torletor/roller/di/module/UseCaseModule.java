/*
 * Dagger module that maps each use-case interface to its implementation with @Binds, so callers
 * depend only on interfaces such as ILoginUseCase while Dagger supplies the concrete class. None
 * of these bindings carries a scope annotation, so each injection gets a new instance unless the
 * implementation class is scoped itself. In this they differ from the service bindings in
 * ServiceModule, which are all @Singleton, so a use case built twice still reaches the same shared
 * services.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Module;

import jp.ne.torletor.roller.model.impl.account.AccountEditUseCase;
import jp.ne.torletor.roller.model.impl.account.AccountUseCase;
import jp.ne.torletor.roller.model.impl.account.PasswordEditUseCase;
import jp.ne.torletor.roller.model.impl.chat.ChatMessageUseCase;
import jp.ne.torletor.roller.model.impl.event.EventInfoUseCase;
import jp.ne.torletor.roller.model.impl.event.EventListUseCase;
import jp.ne.torletor.roller.model.impl.location.LocationTextUseCase;
import jp.ne.torletor.roller.model.impl.login.LoginUseCase;
import jp.ne.torletor.roller.model.impl.memo.MemoUseCase;
import jp.ne.torletor.roller.model.impl.organization.OrganizationInfoUseCase;
import jp.ne.torletor.roller.model.impl.organization.OrganizationListUseCase;
import jp.ne.torletor.roller.model.impl.other.HelpUseCase;
import jp.ne.torletor.roller.model.impl.register.AccountRegisterUseCase;
import jp.ne.torletor.roller.model.impl.splash.SplashUseCase;
import jp.ne.torletor.roller.model.impl.term.TermsUseCase;
import jp.ne.torletor.roller.model.interfaces.account.IAccountEditUseCase;
import jp.ne.torletor.roller.model.interfaces.account.IAccountUseCase;
import jp.ne.torletor.roller.model.interfaces.account.IPasswordEditUseCase;
import jp.ne.torletor.roller.model.interfaces.chat.IChatMessageUseCase;
import jp.ne.torletor.roller.model.interfaces.event.IEventInfoUseCase;
import jp.ne.torletor.roller.model.interfaces.event.IEventListUseCase;
import jp.ne.torletor.roller.model.interfaces.location.ILocationTextUseCase;
import jp.ne.torletor.roller.model.interfaces.login.ILoginUseCase;
import jp.ne.torletor.roller.model.interfaces.memo.IMemoUseCase;
import jp.ne.torletor.roller.model.interfaces.organization.IOrganizationInfoUseCase;
import jp.ne.torletor.roller.model.interfaces.organization.IOrganizationListUseCase;
import jp.ne.torletor.roller.model.interfaces.other.IHelpUseCase;
import jp.ne.torletor.roller.model.interfaces.register.IAccountRegisterUseCase;
import jp.ne.torletor.roller.model.interfaces.splash.ISplashUseCase;
import jp.ne.torletor.roller.model.interfaces.term.ITermsUseCase;

/**
 * 通信などのプロセスに関するUseCase群
 */
@Module
public abstract class UseCaseModule {
    @Binds
    public abstract ILoginUseCase bindLoginUseCase(LoginUseCase usecase);

    @Binds
    public abstract ISplashUseCase bindSplashUseCase(SplashUseCase usecase);

    @Binds
    public abstract ILocationTextUseCase bindLocationTextUseCase(LocationTextUseCase usecase);

    /**
     * Event info and event list are separate interfaces bound to separate classes, so injecting
     * one never supplies the other.
     */
    @Binds
    public abstract IEventInfoUseCase bindEventInfoUseCase(EventInfoUseCase usecase);

    @Binds
    public abstract IEventListUseCase bindEventListUseCase(EventListUseCase usecase);

    @Binds
    public abstract IHelpUseCase bindHelpUseCase(HelpUseCase usecase);

    @Binds
    public abstract IAccountEditUseCase bindAccountEditUseCase(AccountEditUseCase useCase);

    @Binds
    public abstract IAccountUseCase bindAccountUseCase(AccountUseCase useCase);

    @Binds
    public abstract IPasswordEditUseCase bindPasswordEditUseCase(PasswordEditUseCase useCase);

    @Binds
    public abstract IChatMessageUseCase bindChatMessageUserCase(ChatMessageUseCase useCase);

    @Binds
    public abstract IMemoUseCase bindMemoUseCase(MemoUseCase useCase);

    @Binds
    public abstract IOrganizationInfoUseCase bindOrganizationInfoUseCase(OrganizationInfoUseCase usecase);

    @Binds
    public abstract IOrganizationListUseCase bindOrganizationListUseCase(OrganizationListUseCase usecase);

    @Binds
    public abstract IAccountRegisterUseCase bindAccountRegisterUseCase(AccountRegisterUseCase usecase);

    @Binds
    public abstract ITermsUseCase bindTermsUseCase(TermsUseCase termsUseCase);
}
