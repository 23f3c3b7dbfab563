/*
 * Each wrapper turns a lookup or construction failure into a ReflectionException that carries the
 * cause.
 */
package com.badlogic.gdx.utils.reflect;

// Stand-in for libGDX's class reflection helper: thin wrappers over java.lang.reflect.
public final class ClassReflection {
    private ClassReflection() {
    }

    public static Class<?> forName(String name) throws ReflectionException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            throw new ReflectionException("Class not found: " + name, e);
        }
    }

    public static <T> T newInstance(Class<T> c) throws ReflectionException {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new ReflectionException("Could not instantiate " + c.getName(), e);
        }
    }

    public static Method getMethod(Class<?> c, String name, Class<?>... parameterTypes) throws ReflectionException {
        try {
            return new Method(c.getMethod(name, parameterTypes));
        } catch (NoSuchMethodException | SecurityException e) {
            throw new ReflectionException("Method not found: " + name + " in " + c.getName(), e);
        }
    }
}
