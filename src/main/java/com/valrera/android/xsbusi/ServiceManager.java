/*
 * Creates one instance per class on first request, through its no-arg constructor, and caches it
 * in a concurrent map so that all callers share it; a failed construction throws
 * IllegalStateException.
 */
package com.valrera.android.xsbusi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(SERVICES.computeIfAbsent(clazz, c -> {
            try {
                return c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
