/*
 * Registers a factory that wraps a lazy Provider of the zza component in a
 * RemoteModelManagerRegistration. The single INSTANCE is shared, and the class also exposes a
 * kotlinx Symbol named NULL.
 */
package com.google.firebase.ml.vision;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.ml.common.modeldownload.FirebaseModelManager;

import kotlinx.coroutines.internal.Symbol;

public final class RemoteModelManagerRegistrar implements ComponentFactory {
    public static final RemoteModelManagerRegistrar INSTANCE = new RemoteModelManagerRegistrar();
    public static final Symbol NULL = new Symbol("NULL");

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(RestrictedComponentContainer restrictedComponentContainer) {
        // getProvider hands over a Provider rather than an instance, so zza is resolved only when
        // the registration asks for it.
        return new FirebaseModelManager.RemoteModelManagerRegistration(restrictedComponentContainer.getProvider(com.google.firebase.ml.vision.automl.internal.zza.class));
    }
}
