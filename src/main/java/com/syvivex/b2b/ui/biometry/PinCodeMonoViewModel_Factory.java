/*
 * Builds PinCodeMonoViewModel from two injected providers, one for project URLs and one for the
 * logout repository. The providers are stored at construction and read only when get() runs.
 */
package com.syvivex.b2b.ui.biometry;

import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.repository.LogoutRepository;

import javax.inject.Provider;

public final class PinCodeMonoViewModel_Factory implements Provider {
    public final Provider<ProjectUrls> projectUrlsProvider;
    public final Provider<LogoutRepository> logoutRepositoryProvider;

    public PinCodeMonoViewModel_Factory(Provider<ProjectUrls> projectUrlsProvider, Provider<LogoutRepository> logoutRepositoryProvider) {
        this.projectUrlsProvider = projectUrlsProvider;
        this.logoutRepositoryProvider = logoutRepositoryProvider;
    }
    @Override
    public final Object get(){
        ProjectUrls projectUrls = projectUrlsProvider.get();
        LogoutRepository logoutRepository = logoutRepositoryProvider.get();
        return new PinCodeMonoViewModel(projectUrls, logoutRepository);
    }
}
