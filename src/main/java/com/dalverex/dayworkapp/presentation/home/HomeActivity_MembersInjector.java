/*
 * Sets six fields of HomeActivity through static methods. Each method writes its argument directly
 * into the activity field of the same name. The fields cover the view model factory, a
 * CompositeDisposable, the job badge controller, the current page store, chat realtime syncing and
 * the news handler.
 */
package com.dalverex.dayworkapp.presentation.home;

import app.news.popup.NewsHandler;
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.presentation.home.chat_list.ChatListMessageRealtimeSyncing;
import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Sets HomeActivity fields one at a time after the system creates the activity; none of these
 * fields are set before injection runs, so the activity must not read them earlier.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  public static void injectDayWorkViewModelFactory(HomeActivity instance,
      DayWorkViewModelFactory dayWorkViewModelFactory) {
    // Assigns without any check, so whatever the binding yields, null included, reaches the
    // activity unchanged.
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }

  public static void injectHomeCompositeDisposable(HomeActivity instance,
      CompositeDisposable homeCompositeDisposable) {
    instance.homeCompositeDisposable = homeCompositeDisposable;
  }

  /**
   * The controller passed here is a HomeJobReadStatusManager, the object that computes the My work
   * badge counts.
   */
  public static void injectJobBadgeController(HomeActivity instance,
      HomeJobReadStatusManager jobBadgeController) {
    instance.jobBadgeController = jobBadgeController;
  }

  /**
   * The field is named currentPageStore but takes a HomeTextStore; it receives whatever instance
   * the HomeTextStore binding yields.
   */
  public static void injectCurrentPageStore(HomeActivity instance, HomeTextStore currentPageStore) {
    instance.currentPageStore = currentPageStore;
  }

  public static void injectChatListMessageRealtimeSyncing(HomeActivity instance,
      ChatListMessageRealtimeSyncing chatListMessageRealtimeSyncing) {
    // Each call overwrites the field, so calling an injector twice leaves only the last value.
    instance.chatListMessageRealtimeSyncing = chatListMessageRealtimeSyncing;
  }

  public static void injectNewsHandler(HomeActivity instance,
      NewsHandler newsHandler) {
    instance.newsHandler = newsHandler;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // fields are set through the static inject methods
  }
}
