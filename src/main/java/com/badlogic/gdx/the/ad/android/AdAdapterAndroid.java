/*
 * Finds the Android ad adapter by trying four vendor adapter classes in this package by reflection
 * and creating an instance of each one that loads.
 */
package com.badlogic.gdx.the.ad.android;

import com.badlogic.gdx.the.ad.AdAdapter;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;

/** 通过反射查找vivo, oppo, 百度, 小米的广告适配器, 后找到的会覆盖先找到的 */
public final class AdAdapterAndroid
{
    /**
     * The attempts are independent, and a class that fails to load or instantiate is skipped
     * silently. Each success replaces the one before, so when several are present the last in this
     * order wins. If none load, it returns null.
     */
    public static AdAdapter getDelegate()
    {
        AdAdapter adapter = null;

        try
        {
            Class clazz = ClassReflection.forName("com.badlogic.gdx.the.ad.android.AdAdapterAndroidVivo");
            adapter = (AdAdapter) ClassReflection.newInstance(clazz);
        }
        catch(ReflectionException e) { }

        try
        {
            Class clazz = ClassReflection.forName("com.badlogic.gdx.the.ad.android.AdAdapterAndroidOppo");
            adapter = (AdAdapter) ClassReflection.newInstance(clazz);
        }
        catch(ReflectionException e) { }

        try
        {
            Class clazz = ClassReflection.forName("com.badlogic.gdx.the.ad.android.AdAdapterAndroidBaidu");
            adapter = (AdAdapter) ClassReflection.newInstance(clazz);
        }
        catch(ReflectionException e) { }

        try
        {
            Class clazz = ClassReflection.forName("com.badlogic.gdx.the.ad.android.AdAdapterAndroidMi");
            adapter = (AdAdapter) ClassReflection.newInstance(clazz);
        }
        catch(ReflectionException e) { }

        return adapter;
    }
}
