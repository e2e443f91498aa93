/*
 * Provides ProjectUrls objects; each get() resolves a Context through the held provider and builds
 * a new ProjectUrls from it.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class ProjectUrls_Factory implements Provider<ProjectUrls> {
  public final Provider<Context> contextProvider;

  public ProjectUrls_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProjectUrls get() {
    return new ProjectUrls(contextProvider.get());
  }
}
