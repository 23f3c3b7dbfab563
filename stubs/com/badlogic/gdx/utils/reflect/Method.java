/*
 * Invocation failures become a ReflectionException, and a thrown target exception is passed as its
 * cause.
 */
package com.badlogic.gdx.utils.reflect;

// Stand-in for libGDX's reflected method: invokes a java.lang.reflect.Method.

import java.lang.reflect.InvocationTargetException;

public final class Method {
    private final java.lang.reflect.Method method;

    Method(java.lang.reflect.Method method) {
        this.method = method;
    }

    public Object invoke(Object obj, Object... args) throws ReflectionException {
        try {
            return method.invoke(obj, args);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new ReflectionException("Could not invoke " + method.getName(), e);
        } catch (InvocationTargetException e) {
            throw new ReflectionException("Exception in " + method.getName(), e.getCause());
        }
    }
}
