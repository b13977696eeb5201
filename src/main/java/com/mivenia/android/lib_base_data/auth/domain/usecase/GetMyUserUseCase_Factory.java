/*
 * Builds GetMyUserUseCase objects from a UserRepositoryImp provider and implements the Dagger
 * library's Factory interface. create wraps a provider in a new factory. get asks that provider
 * for a repository and passes it to newInstance. newInstance calls the use case constructor
 * directly, so a caller that already holds a repository can skip the provider.
 */
package com.mivenia.android.lib_base_data.auth.domain.usecase;

import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMyUserUseCase_Factory implements Factory<GetMyUserUseCase> {
    private final Provider<UserRepositoryImp> repositoryProvider;

    public GetMyUserUseCase_Factory(Provider<UserRepositoryImp> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetMyUserUseCase get() {
        // Each call builds a new use case; whether it gets a shared repository depends on what the
        // provider returns.
        return newInstance(repositoryProvider.get());
    }

    public static GetMyUserUseCase_Factory create(Provider<UserRepositoryImp> repositoryProvider) {
        return new GetMyUserUseCase_Factory(repositoryProvider);
    }

    public static GetMyUserUseCase newInstance(UserRepositoryImp repository) {
        return new GetMyUserUseCase(repository);
    }
}
