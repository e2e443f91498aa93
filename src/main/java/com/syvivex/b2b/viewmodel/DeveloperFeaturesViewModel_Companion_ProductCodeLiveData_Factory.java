/*
 * Creates a new ProductCodeLiveData on each get call and needs no inputs.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.viewmodel.DeveloperFeaturesViewModel.Companion.ProductCodeLiveData;

import javax.inject.Provider;

public final class DeveloperFeaturesViewModel_Companion_ProductCodeLiveData_Factory implements Provider<ProductCodeLiveData> {
  @Override
  public final ProductCodeLiveData get() {
    return new ProductCodeLiveData();
  }

  /**
   * Keeps one shared factory that the JVM creates on first access to the holder class, so callers
   * can reuse it.
   */
  public static final class InstanceHolder {
    public static final DeveloperFeaturesViewModel_Companion_ProductCodeLiveData_Factory INSTANCE = new DeveloperFeaturesViewModel_Companion_ProductCodeLiveData_Factory();
  }
}
