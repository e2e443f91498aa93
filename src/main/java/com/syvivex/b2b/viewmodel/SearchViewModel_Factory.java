/*
 * Creates a SearchViewModel on each get() call from a SearchRepository, a CatalogUpdate and
 * ProjectUrls, each fetched from its stored provider only when get() runs.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.CatalogUpdate;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.repository.SearchRepository;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Provider {
  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<CatalogUpdate> catalogUpdateProvider;

  public final Provider<ProjectUrls> urlsProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<CatalogUpdate> catalogUpdateProvider, Provider<ProjectUrls> urlsProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.catalogUpdateProvider = catalogUpdateProvider;
    this.urlsProvider = urlsProvider;
  }

  @Override
  public final Object get() {
    // Providers are called in argument order, which must match the order of the SearchViewModel
    // constructor's parameters.
    return new SearchViewModel(searchRepositoryProvider.get(), catalogUpdateProvider.get(), urlsProvider.get());
  }
}
