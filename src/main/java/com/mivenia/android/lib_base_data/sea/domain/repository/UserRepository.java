/*
 * Contract for user and session data, written as Kotlin suspend functions seen from Java. Each
 * method takes a Continuation for its result and returns Object, which under the coroutine
 * convention is either the finished value or the suspension marker. Calls cover the user by id or
 * the signed-in user's record, login and token refresh, SSO URL lookup, fetching an environments
 * response from a URL, and ending a session.
 */
package com.mivenia.android.lib_base_data.sea.domain.repository;

import com.mivenia.android.lib_base_data.persistence.model.OAuthToken;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.user.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserRepository {

    @Nullable
    Object getUser(@Nullable Long userId, @NotNull Continuation<? super User> continuation);

    @Nullable
    Object getMyUser(@NotNull Continuation<? super Record> continuation);

    @Nullable
    Object login(@NotNull String username,@NotNull String password,@Nullable String googleAuthCode ,@NotNull Continuation<? super OAuthToken> continuation);

    @Nullable
    Object refresh(@NotNull String refreshToken, @NotNull Continuation<? super OAuthToken> continuation);

    @Nullable
    Object getSsoUrl(@NotNull String subdomain, @NotNull Continuation<? super ResponseBody> continuation);

    @Nullable
    Object getEnvs(@NotNull String url, @NotNull Continuation<? super Response> continuation);

    @Nullable
    Object invalidateSession(
            @NotNull String authToken,
            @NotNull String token,
            @NotNull Continuation<? super Unit> continuation);
}
