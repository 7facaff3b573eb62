package com.dalverex.dayworkapp.core.auth;

import android.content.Context;
import dagger.internal.Factory;

public final class CacheHelperFactory implements Factory<RemoteBitmapLoader> {

  @Override
  public RemoteBitmapLoader get() {
    // Always passes a null Context to the loader.
    return create(null);
  }

  public static RemoteBitmapLoader create(Context context) {
    return new RemoteBitmapLoader(context);
  }
}
