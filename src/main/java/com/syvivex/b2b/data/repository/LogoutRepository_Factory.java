/*
 * Builds a LogoutRepository on demand: the constructor only stores three providers, and each get()
 * call takes one logout API client, one data eraser and one auth token from them and passes them
 * to a new repository.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.DataEraser;
import com.syvivex.b2b.data.preference.AuthToken;
import com.syvivex.b2b.network.client.LogoutApiClient;

import javax.inject.Provider;

public final class LogoutRepository_Factory implements Provider<LogoutRepository> {
    public final Provider<LogoutApiClient> logoutClientProvider;
    public final Provider<DataEraser> dataEraserProvider;
    public final Provider<AuthToken> authTokenProvider;

    public LogoutRepository_Factory(Provider<LogoutApiClient> logoutClientProvider, Provider<DataEraser> dataEraserProvider, Provider<AuthToken> authTokenProvider) {
        this.logoutClientProvider = logoutClientProvider;
        this.dataEraserProvider = dataEraserProvider;
        this.authTokenProvider = authTokenProvider;
    }

    @Override
    public final LogoutRepository get() {
        // Arguments are evaluated left to right, so if one provider throws, the providers after it
        // are never asked and no repository is created.
        return new LogoutRepository(logoutClientProvider.get(), dataEraserProvider.get(), authTokenProvider.get());
    }
}
