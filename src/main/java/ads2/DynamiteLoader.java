/*
 * Loads the ads dynamite module, preferring the remote version. It then either instantiates a
 * named class from the module and passes the result through a Transformer, or returns the module's
 * context. Any load failure surfaces as zzr.
 */
package ads2;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoader {
  private static DynamiteModule loadDynamiteModule(Context context) throws zzr {
    try {
      return DynamiteModule.load(
          context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
    } catch (Exception e) {
      throw new zzr(e);
    }
  }

  public static Object instantiate2(
      Context context, String className, Transformer converter) throws zzr {
    try {
      DynamiteModule module = loadDynamiteModule(context);
      // Exceptions from instantiation or from the converter are also caught and rethrown as zzr.
      return converter.transform(module.instantiate(className));
    } catch (Exception e) {
      throw new zzr(e);
    }
  }

  public static Context getModuleContext2(Context context) throws zzr {
    DynamiteModule module = loadDynamiteModule(context);
    return module.getModuleContext();
  }
}
