// Stand-in for the Glide annotation processor output (com.github.bumptech.glide:compiler is not run in this build):
// registers the app's GenzAppGlideModel and makes Glide.with(...) return the app's RequestManager (app.image).
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.pelrotia.zhiqiu.common.utils.glide.GenzAppGlideModel;

import java.util.Collections;
import java.util.Set;

@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GenzAppGlideModel appGlideModule;

    /**
     * Unlike the generated class, which logs the discovered module when Glide debug logging is on,
     * this constructor logs nothing and ignores context.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GenzAppGlideModel();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return (glide, lifecycle, treeNode, context) -> new app.image.RequestManager(glide, lifecycle, treeNode, context);
    }
}
