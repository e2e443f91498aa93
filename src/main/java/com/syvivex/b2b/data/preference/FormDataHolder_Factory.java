/*
 * Provides FormDataHolder objects; get() resolves the Context provider each time and constructs a
 * new FormDataHolder, so holders from separate calls are distinct objects.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class FormDataHolder_Factory implements Provider<FormDataHolder> {
  public final Provider<Context> contextProvider;

  public FormDataHolder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FormDataHolder get() {
    return new FormDataHolder(contextProvider.get());
  }
}
