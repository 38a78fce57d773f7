/*
 * Forwards every configuration callback to one MyGlideApp held for the life of this object, so
 * Glide's options, registered components and manifest-parsing choice all come from that module
 * alone.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.telnono.daily.weather.home.utils.GlideRequests;
import com.telnono.daily.weather.home.utils.MyGlideApp;

import java.util.Collections;
import java.util.Set;

/**
 * Glide looks this class up by name to find the app's module, MyGlideApp, as the annotation
 * processor would have written it; its factory makes Glide.with() hand out GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyGlideApp appGlideModule = new MyGlideApp();

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no module, so any module found by manifest parsing still loads when
    // isManifestParsingEnabled returns true.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // For this reference to compile, GlideRequests needs a constructor that matches the factory's
    // build arguments.
    return GlideRequests::new;
  }
}
