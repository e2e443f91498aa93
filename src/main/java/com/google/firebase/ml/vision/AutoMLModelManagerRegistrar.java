/*
 * Builds the component for FirebaseApp's default instance only. It reads the app from the zzpn
 * component and fails if that app was deleted or is not named "[DEFAULT]". It then looks up zzpn
 * and the zzpo entry keyed 5 before returning a new zza.
 */
package com.google.firebase.ml.vision;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzpn;
import com.google.android.gms.internal.firebase_ml.zzpo;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;

public final class AutoMLModelManagerRegistrar implements ComponentFactory {
    public static final AutoMLModelManagerRegistrar INSTANCE = new AutoMLModelManagerRegistrar();

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(RestrictedComponentContainer restrictedComponentContainer) {
        FirebaseApp firebaseApp = restrictedComponentContainer.get(zzpn.class).zzbce;
        firebaseApp.checkNotDeleted();
        // Throws IllegalArgumentException with this message for any app name other than
        // "[DEFAULT]".
        Preconditions.checkArgument(firebaseApp.name.equals("[DEFAULT]"), "FirebaseAutoMLModelManager doesn't support Nondefault FirebaseApp");
        zzpn appContext = restrictedComponentContainer.get(zzpn.class);
        zzpo sharedInstance = (zzpo) restrictedComponentContainer.get(zzpo.zza.class).get(5);
        return new com.google.firebase.ml.vision.automl.internal.zza();
    }
}
