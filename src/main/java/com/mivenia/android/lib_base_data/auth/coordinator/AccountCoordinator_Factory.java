/*
 * Builds AccountCoordinator objects for Dagger from two stored providers. Each get() call pulls
 * one Context and one user use case and passes both to the coordinator's constructor. The empty
 * ScopeMetadata means this factory adds no scoping, and newInstance always calls the constructor,
 * so every get() returns a new coordinator.
 */
package com.mivenia.android.lib_base_data.auth.coordinator;

import android.content.Context;

import com.mivenia.android.lib_base_data.base.BaseUseCase;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountCoordinator_Factory implements Factory<AccountCoordinator> {
  private final Provider<Context> contextProvider;

  /**
   * The wildcard lets any use case be injected whose input type is Void or a supertype of it and
   * whose result is a Record.
   */
  private final Provider<BaseUseCase<? super Void, Record>> myUserUseCaseProvider;

  public AccountCoordinator_Factory(Provider<Context> contextProvider,
      Provider<BaseUseCase<? super Void, Record>> myUserUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.myUserUseCaseProvider = myUserUseCaseProvider;
  }

  @Override
  public AccountCoordinator get() {
    return newInstance(contextProvider.get(), myUserUseCaseProvider.get());
  }

  public static AccountCoordinator_Factory create(Provider<Context> contextProvider,
      Provider<BaseUseCase<? super Void, Record>> myUserUseCaseProvider) {
    return new AccountCoordinator_Factory(contextProvider, myUserUseCaseProvider);
  }

  public static AccountCoordinator newInstance(Context context,
      BaseUseCase<? super Void, Record> myUserUseCase) {
    return new AccountCoordinator(context, myUserUseCase);
  }
}
