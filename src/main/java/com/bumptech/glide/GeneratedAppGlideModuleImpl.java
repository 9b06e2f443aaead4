package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.milevo.toastcamui.util.GlideRequestManager;
import com.milevo.toastcamui.util.OkHttpLibraryGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app (the build runs no processor): Glide finds
 * this class by name, hands out the camera UI's GlideRequestManager (GlideHelper casts to it) and
 * registers the OkHttp library module.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final OkHttpLibraryGlideModule okHttpLibraryGlideModule = new OkHttpLibraryGlideModule();

  public GeneratedAppGlideModuleImpl(Context context) {}

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    okHttpLibraryGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return GlideRequestManager::new;
  }
}
