/*
 * Sets the dependencies of a ChatMessageFragment from ten providers. The constructor or the static
 * create method only stores the providers, and injectMembers then pulls a value from each and
 * writes it into the fragment. Inherited fields are filled first through the DaggerFragment and
 * BaseFragment injectors, then the fragment's own fields through the static setters below. Those
 * setters assign the fields directly, so the fields must be visible within this package.
 */
package jp.ne.torletor.roller.content.chat;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.model.interfaces.chat.IChatMessageUseCase;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class ChatMessageFragment_MembersInjector implements MembersInjector<ChatMessageFragment> {
  /**
   * Each provider feeds one field, except eventBusProvider, which feeds two: the BaseFragment
   * event bus and the fragment's own.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<IChatMessageUseCase> useCaseProvider;

  private final Provider<IMemberService> sMemberProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<IEventService> sEventProvider;

  private final Provider<IImageService> sImageProvider;

  /**
   * Only keeps the providers; no value is fetched until injectMembers runs, so each injection asks
   * the providers afresh.
   */
  public ChatMessageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IChatMessageUseCase> useCaseProvider,
      Provider<IMemberService> sMemberProvider,
      Provider<IChatService> sChatProvider,
      Provider<IEventService> sEventProvider,
      Provider<IImageService> sImageProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.useCaseProvider = useCaseProvider;
    this.sMemberProvider = sMemberProvider;
    this.sChatProvider = sChatProvider;
    this.sEventProvider = sEventProvider;
    this.sImageProvider = sImageProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers depend
   * only on that type.
   */
  public static MembersInjector<ChatMessageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IChatMessageUseCase> useCaseProvider,
      Provider<IMemberService> sMemberProvider,
      Provider<IChatService> sChatProvider,
      Provider<IEventService> sEventProvider,
      Provider<IImageService> sImageProvider) {
    return new ChatMessageFragment_MembersInjector(
      androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider, useCaseProvider, sMemberProvider, sChatProvider, sEventProvider, sImageProvider);
  }

  @Override
  public void injectMembers(ChatMessageFragment instance) {
    // Base-class fields are set first, and the subclass's own fields are assigned after them.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    injectUseCase(instance, useCaseProvider.get());
    // A second get() call feeds the fragment's own eventBus field, which is separate from the
    // BaseFragment one set above. Both hold the same object only if the provider returns the same
    // instance on each call.
    injectEventBus(instance, eventBusProvider.get());
    injectSMember(instance, sMemberProvider.get());
    injectSChat(instance, sChatProvider.get());
    injectSEvent(instance, sEventProvider.get());
    injectSImage(instance, sImageProvider.get());
  }

  /**
   * Each static setter writes one field without any check, so a null argument leaves that field
   * null.
   */
  public static void injectUseCase(ChatMessageFragment instance, IChatMessageUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectEventBus(ChatMessageFragment instance, RollerEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSMember(ChatMessageFragment instance, IMemberService sMember) {
    instance.sMember = sMember;
  }

  public static void injectSChat(ChatMessageFragment instance, IChatService sChat) {
    instance.sChat = sChat;
  }

  public static void injectSEvent(ChatMessageFragment instance, IEventService sEvent) {
    instance.sEvent = sEvent;
  }

  public static void injectSImage(ChatMessageFragment instance, IImageService sImage) {
    instance.sImage = sImage;
  }
}
