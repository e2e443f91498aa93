/*
 * Hands out the Context stored in an AppModule through the javax.inject Provider interface,
 * reading the field afresh on each get call.
 */
package com.syvivex.b2b.di;

import android.content.Context;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationContextFactory implements Provider<Context> {
    public final AppModule module;

    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Context get() {
        Context result = module.context;
        // A null field fails here, when the Context is requested, rather than later where it is
        // used.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
