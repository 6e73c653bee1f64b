/*
 * Application subclass that sets up the payment SDK configuration once at process start. It also
 * offers a reflective lookup of constants in the app's BuildConfig class.
 */
package com.lanlelix.app;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.ma.paymentsdk.MobiboxConfig;

import java.lang.reflect.Field;
import java.util.Locale;

public class GlobalApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // The default locale string, such as en_US, is passed to the SDK config together with the
        // isLog boolean resource.
        String language = Locale.getDefault().toString();
        new MobiboxConfig(this, getResources().getBoolean(R.bool.isLog), language);
    }

    public static Object getBuildConfigValue(Context context, String fieldName) {
        Object obj = null;
        try {
            // BuildConfig is located from the runtime package name. If the class or public field
            // is missing, the error is only printed and null is returned.
            Class<?> clazz = Class.forName(context.getPackageName() + ".BuildConfig");
            Field field = clazz.getField(fieldName);
            obj = field.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
