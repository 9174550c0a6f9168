/*
 * Creates the app's object graph with one private factory method per type, each building a fresh
 * instance and passing repositories into view models and view models into activities, fragments
 * and the notification receiver. Callers obtain it through builder().applicattion(app).build() and
 * then call inject(app), which hands BaseApplication a DispatchingAndroidInjector; activities and
 * fragments later reach their own inject method through that dispatcher's class-keyed map. Only
 * the application reference and the MessagingManager provider are kept between calls, so two
 * screens injected one after another never share a view model or repository.
 */
package com.gardevik.androidbootstrap.data.di;

import android.content.Context;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.BaseApplication_MembersInjector;
import com.gardevik.androidbootstrap.data.repository.ExploreRepository;
import com.gardevik.androidbootstrap.data.repository.MessagingRepository;
import com.gardevik.androidbootstrap.data.repository.MessagingRepository_Factory;
import com.gardevik.androidbootstrap.data.repository.RequestsRepository;
import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;
import com.gardevik.androidbootstrap.ui.activity.CreateNewRoomActivity;
import com.gardevik.androidbootstrap.ui.activity.CreateNewRoomActivity_MembersInjector;
import com.gardevik.androidbootstrap.ui.activity.CropActivity;
import com.gardevik.androidbootstrap.ui.activity.EditProfileActivity;
import com.gardevik.androidbootstrap.ui.activity.EditRoomActivity;
import com.gardevik.androidbootstrap.ui.activity.EditRoomActivity_MembersInjector;
import com.gardevik.androidbootstrap.ui.activity.LinkViewActivity;
import com.gardevik.androidbootstrap.ui.activity.LoginActivity;
import com.gardevik.androidbootstrap.ui.activity.LoginActivity_MembersInjector;
import com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity;
import com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity_MembersInjector;
import com.gardevik.androidbootstrap.ui.activity.MeetingActivity;
import com.gardevik.androidbootstrap.ui.activity.MeetingActivity_MembersInjector;
import com.gardevik.androidbootstrap.ui.activity.OnBoardingActivity;
import com.gardevik.androidbootstrap.ui.activity.PolicyActivity;
import com.gardevik.androidbootstrap.ui.activity.PremiumActivity;
import com.gardevik.androidbootstrap.ui.activity.PublicProfileActivity;
import com.gardevik.androidbootstrap.ui.activity.PublicProfileActivity_MembersInjector;
import com.gardevik.androidbootstrap.ui.activity.RoomDetailActivity;
import com.gardevik.androidbootstrap.ui.activity.RoomDetailActivity_MembersInjector;
import com.gardevik.androidbootstrap.ui.activity.StartScreenActivity;
import com.gardevik.androidbootstrap.ui.activity.StartScreenActivity_MembersInjector;
import com.gardevik.androidbootstrap.ui.activity.ViewAllUsersActivity;
import com.gardevik.androidbootstrap.ui.activity.ViewAllUsersActivity_MembersInjector;
import com.gardevik.androidbootstrap.ui.fragment.InboxFragment;
import com.gardevik.androidbootstrap.ui.fragment.InboxFragment_MembersInjector;
import com.gardevik.androidbootstrap.ui.fragment.NewExploreFragment;
import com.gardevik.androidbootstrap.ui.fragment.NewExploreFragment_MembersInjector;
import com.gardevik.androidbootstrap.ui.fragment.ProfileFragment;
import com.gardevik.androidbootstrap.ui.fragment.ProfileFragment_MembersInjector;
import com.gardevik.androidbootstrap.ui.viewmodel.CreateNewRoomViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.CreateNewRoomViewModel_Factory;
import com.gardevik.androidbootstrap.ui.viewmodel.ExploreRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.ExploreRoomsViewModel_Factory;
import com.gardevik.androidbootstrap.ui.viewmodel.LoginViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.LoginViewModel_Factory;
import com.gardevik.androidbootstrap.ui.viewmodel.MYRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel_Factory;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel_Factory;
import com.gardevik.androidbootstrap.ui.viewmodel.RoomDetailViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.RoomDetailViewModel_Factory;
import com.gardevik.androidbootstrap.ui.viewmodel.roomPagging.ProductListViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.roomPagging.ProductListViewModel_MembersInjector;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.managers.MessagingManager;
import com.gardevik.androidbootstrap.utils.managers.MyNotificationManager;
import com.gardevik.androidbootstrap.utils.receivers.NotificationActionReceiver;
import com.gardevik.androidbootstrap.utils.receivers.NotificationActionReceiver_MembersInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * The component Dagger would generate for AppComponent: the application instance is bound as the
 * Context, MessagingManager is the one @Singleton, everything else is built anew per request.
 * Every Android class injected through AndroidInjection has an injector factory in the map that
 * the DispatchingAndroidInjector uses; a new injectable class gets its own entry there.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The application passed to the builder and the only Context in the graph; it stays null if
   * build() ran without applicattion being called, and that null then reaches every Context
   * consumer.
   */
  private final BaseApplication applicattion;

  private final Provider<MessagingManager> messagingManagerProvider;

  private DaggerAppComponent(BaseApplication applicattionParam) {
    this.applicattion = applicattionParam;
    // DoubleCheck runs this lambda once under a lock on the first get() and returns the cached
    // object afterwards, so concurrent first calls still build a single MessagingManager.
    this.messagingManagerProvider = DoubleCheck.provider(() -> new MessagingManager(myNotificationManager(), context()));
  }

  /**
   * Entry point; the returned builder must receive the application before build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every Context dependency resolves to the application object itself, so AppPreferences,
   * MyNotificationManager and MessagingRepository all hold the application rather than an
   * activity.
   */
  private Context context() {
    return applicattion;
  }

  /**
   * Unscoped: each call builds a new AppPreferences over the application context, so
   * StartScreenActivity, LoginActivity and BaseApplication each get their own object.
   */
  private AppPreferences appPreferences() {
    return new AppPreferences(context());
  }

  /**
   * Called only from the MessagingManager lambda, so at most one MyNotificationManager is built
   * per component.
   */
  private MyNotificationManager myNotificationManager() {
    return new MyNotificationManager(context());
  }

  /**
   * The four repositories below take no arguments and are rebuilt on every call; none of them is
   * cached in this component.
   */
  private UserRepository userRepository() {
    return new UserRepository();
  }

  private RoomRepository roomRepository() {
    return new RoomRepository();
  }

  private ExploreRepository exploreRepository() {
    return new ExploreRepository();
  }

  private RequestsRepository requestsRepository() {
    return new RequestsRepository();
  }

  private MessagingRepository messagingRepository() {
    // Both providers resolve to the application; the factory is created, used for one get() and
    // dropped, so each call returns a new MessagingRepository.
    return MessagingRepository_Factory.create(this::context, this::context).get();
  }

  /**
   * Each view-model method follows the same pattern: the factory receives method references to the
   * repository methods, each reference builds a new repository when called, and one view model is
   * taken from the factory before it is discarded.
   */
  private CreateNewRoomViewModel createNewRoomViewModel() {
    return CreateNewRoomViewModel_Factory.create(this::roomRepository, this::userRepository).get();
  }

  private ExploreRoomsViewModel exploreRoomsViewModel() {
    return ExploreRoomsViewModel_Factory.create(this::roomRepository, this::userRepository).get();
  }

  private LoginViewModel loginViewModel() {
    return LoginViewModel_Factory.create(this::userRepository, this::roomRepository).get();
  }

  /**
   * Pairs the user repository with the explore repository; this view model type also feeds
   * PublicProfileActivity, ViewAllUsersActivity, NewExploreFragment and ProfileFragment, each with
   * its own instance.
   */
  private MainWithDrawerActivityViewModel mainWithDrawerActivityViewModel() {
    return MainWithDrawerActivityViewModel_Factory.create(this::userRepository, this::exploreRepository).get();
  }

  private MessagingViewModel messagingViewModel() {
    // Takes four providers with messagingRepository listed twice, and each reference builds a
    // separate MessagingRepository when called. Six injection targets use this method, each
    // receiving an independent view model.
    return MessagingViewModel_Factory.create(this::messagingRepository, this::messagingRepository, this::requestsRepository, this::userRepository).get();
  }

  private RoomDetailViewModel roomDetailViewModel() {
    return RoomDetailViewModel_Factory.create(this::roomRepository, this::userRepository).get();
  }

  /**
   * Builds a new insertion-ordered map on every call, keyed by exact runtime class: a subclass of
   * a listed class does not inherit its parent's entry, and the dispatcher throws for any class
   * absent here.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    map.put(StartScreenActivity.class, injectorFactory(this::injectStartScreenActivity));
    // Six activities map to the shared injectActivity; for them injectorFactory infers
    // DaggerAppCompatActivity as the type parameter, which these classes must extend for the lines
    // to compile.
    map.put(OnBoardingActivity.class, injectorFactory(this::injectActivity));
    map.put(PolicyActivity.class, injectorFactory(this::injectActivity));
    map.put(LinkViewActivity.class, injectorFactory(this::injectActivity));
    map.put(PremiumActivity.class, injectorFactory(this::injectActivity));
    map.put(CropActivity.class, injectorFactory(this::injectActivity));
    map.put(EditProfileActivity.class, injectorFactory(this::injectActivity));
    map.put(LoginActivity.class, injectorFactory(this::injectLoginActivity));
    map.put(MainWithDrawerActivity.class, injectorFactory(this::injectMainWithDrawerActivity));
    map.put(CreateNewRoomActivity.class, injectorFactory(this::injectCreateNewRoomActivity));
    map.put(EditRoomActivity.class, injectorFactory(this::injectEditRoomActivity));
    map.put(RoomDetailActivity.class, injectorFactory(this::injectRoomDetailActivity));
    map.put(MeetingActivity.class, injectorFactory(this::injectMeetingActivity));
    map.put(PublicProfileActivity.class, injectorFactory(this::injectPublicProfileActivity));
    map.put(ViewAllUsersActivity.class, injectorFactory(this::injectViewAllUsersActivity));
    map.put(InboxFragment.class, injectorFactory(this::injectInboxFragment));
    map.put(NewExploreFragment.class, injectorFactory(this::injectNewExploreFragment));
    map.put(ProfileFragment.class, injectorFactory(this::injectProfileFragment));
    // The receiver and the paging view model are injected through the same map, though neither
    // gets an androidInjector field.
    map.put(NotificationActionReceiver.class, injectorFactory(this::injectNotificationActionReceiver));
    map.put(ProductListViewModel.class, injectorFactory(this::injectProductListViewModel));
    return map;
  }

  /**
   * Turns an inject method reference into the Provider-of-Factory shape the dispatcher expects:
   * each get() returns a new factory, and that factory ignores the instance passed to create() and
   * returns the same injector, whose inject() does the work. The cast is unchecked, so the map key
   * and the method's parameter type must agree or inject() throws a ClassCastException at runtime.
   */
  private static <T> Provider<AndroidInjector.Factory<?>> injectorFactory(AndroidInjector<T> injector) {
    return () -> (AndroidInjector.Factory<T>) instance -> injector;
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // Each call creates a fresh dispatcher over a freshly built map, so every inject method below
    // allocates one; the second, string-keyed map is empty, so lookups use only the class keys.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  @Override
  public void inject(BaseApplication arg0) {
    // Gives the application its dispatcher, the component's single MessagingManager and a new
    // AppPreferences; calling inject again replaces the dispatcher and preferences but reuses the
    // same MessagingManager.
    DaggerApplication_MembersInjector.injectAndroidInjector(arg0, dispatchingAndroidInjectorOfObject());
    BaseApplication_MembersInjector.injectMessagingManager(arg0, messagingManagerProvider.get());
    BaseApplication_MembersInjector.injectAppPreference(arg0, appPreferences());
  }

  /** A BaseActivity subclass without @Inject fields of its own. */
  private void injectActivity(dagger.android.support.DaggerAppCompatActivity instance) {
    // The activity offers this dispatcher to its DaggerFragment children, which then look up their
    // own inject method in the same map.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
  }

  private void injectStartScreenActivity(StartScreenActivity instance) {
    // Base activity field first, then the screen's own fields; every activity method below follows
    // this order.
    injectActivity(instance);
    StartScreenActivity_MembersInjector.injectAppPreferences(instance, appPreferences());
  }

  private void injectLoginActivity(LoginActivity instance) {
    injectActivity(instance);
    LoginActivity_MembersInjector.injectLoginViewModel(instance, loginViewModel());
    LoginActivity_MembersInjector.injectAppPreferences(instance, appPreferences());
  }

  private void injectMainWithDrawerActivity(MainWithDrawerActivity instance) {
    injectActivity(instance);
    MainWithDrawerActivity_MembersInjector.injectMainWithDrawerActivityViewModel(instance, mainWithDrawerActivityViewModel());
    // MYRoomsViewModel is constructed directly with no dependencies, unlike the other two view
    // models, which come from their factories.
    MainWithDrawerActivity_MembersInjector.injectMyRoomsViewModel(instance, new MYRoomsViewModel());
    MainWithDrawerActivity_MembersInjector.injectExploreRoomsViewModel(instance, exploreRoomsViewModel());
  }

  private void injectCreateNewRoomActivity(CreateNewRoomActivity instance) {
    injectActivity(instance);
    // CreateNewRoomActivity, EditRoomActivity and MeetingActivity all use CreateNewRoomViewModel,
    // each receiving its own instance with new repositories.
    CreateNewRoomActivity_MembersInjector.injectCreateNewRoomViewModel(instance, createNewRoomViewModel());
  }

  private void injectEditRoomActivity(EditRoomActivity instance) {
    injectActivity(instance);
    EditRoomActivity_MembersInjector.injectCreateNewRoomViewModel(instance, createNewRoomViewModel());
  }

  private void injectRoomDetailActivity(RoomDetailActivity instance) {
    injectActivity(instance);
    RoomDetailActivity_MembersInjector.injectRoomDetailViewModel(instance, roomDetailViewModel());
    // Two view models, each with its own repositories, so room and messaging state are not shared
    // through injection.
    RoomDetailActivity_MembersInjector.injectMessagingViewModel(instance, messagingViewModel());
  }

  private void injectMeetingActivity(MeetingActivity instance) {
    injectActivity(instance);
    MeetingActivity_MembersInjector.injectCreateNewRoomViewModel(instance, createNewRoomViewModel());
    MeetingActivity_MembersInjector.injectMessagingViewModel(instance, messagingViewModel());
  }

  private void injectPublicProfileActivity(PublicProfileActivity instance) {
    injectActivity(instance);
    PublicProfileActivity_MembersInjector.injectLoginViewModel(instance, loginViewModel());
    PublicProfileActivity_MembersInjector.injectMainWithDrawerActivityViewModel(instance, mainWithDrawerActivityViewModel());
    // Three view models are built for this screen, each with fresh repositories;
    // PublicProfileActivity and MainWithDrawerActivity are the only activities given three.
    PublicProfileActivity_MembersInjector.injectMessagingViewModel(instance, messagingViewModel());
  }

  private void injectViewAllUsersActivity(ViewAllUsersActivity instance) {
    injectActivity(instance);
    ViewAllUsersActivity_MembersInjector.injectMainWithDrawerActivityViewModel(instance, mainWithDrawerActivityViewModel());
  }

  private void injectNewExploreFragment(NewExploreFragment instance) {
    // Fragments get their androidInjector through DaggerFragment's injector instead of
    // injectActivity, then their own view models.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    NewExploreFragment_MembersInjector.injectMainWithDrawerActivityViewModel(instance, mainWithDrawerActivityViewModel());
    NewExploreFragment_MembersInjector.injectMessagingViewModel(instance, messagingViewModel());
    NewExploreFragment_MembersInjector.injectExploreRoomsViewModel(instance, exploreRoomsViewModel());
  }

  private void injectInboxFragment(InboxFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    InboxFragment_MembersInjector.injectExploreRoomsViewModel(instance, exploreRoomsViewModel());
    InboxFragment_MembersInjector.injectMessagingViewModel(instance, messagingViewModel());
  }

  private void injectProfileFragment(ProfileFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    ProfileFragment_MembersInjector.injectMainWithDrawerActivityViewModel(instance, mainWithDrawerActivityViewModel());
    ProfileFragment_MembersInjector.injectExploreRoomsViewModel(instance, exploreRoomsViewModel());
  }

  private void injectNotificationActionReceiver(NotificationActionReceiver instance) {
    // The receiver gets no androidInjector, only two view models and a UserRepository, each newly
    // built.
    NotificationActionReceiver_MembersInjector.injectMessagingViewModel(instance, messagingViewModel());
    NotificationActionReceiver_MembersInjector.injectCreateNewRoomViewModel(instance, createNewRoomViewModel());
    NotificationActionReceiver_MembersInjector.injectUserRepository(instance, userRepository());
  }

  private void injectProductListViewModel(ProductListViewModel instance) {
    // A view model filled by member injection rather than created by a factory; it receives a
    // single fresh UserRepository.
    ProductListViewModel_MembersInjector.injectUserRepository(instance, userRepository());
  }

  /**
   * Collects the application for the component; build() performs no null check, and each build()
   * makes an independent component with its own MessagingManager cache.
   */
  private static final class Builder implements AppComponent.Builder {
    private BaseApplication applicattion;

    @Override
    public Builder applicattion(BaseApplication application) {
      // Returns this so calls can be chained; a second call replaces the first value.
      this.applicattion = application;
      return this;
    }

    @Override
    public AppComponent build() {
      return new DaggerAppComponent(applicattion);
    }
  }
}
