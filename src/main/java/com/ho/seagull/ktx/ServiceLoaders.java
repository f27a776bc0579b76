/*
 * Returns single-element iterators over Android coroutine service implementations that are created
 * directly in code.
 */
package com.ho.seagull.ktx;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 *
 *  返回内置服务实现的迭代器。
 */
public final class ServiceLoaders {
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays
                    .asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            // A failure while creating the handler is rethrown as ServiceConfigurationError, the
            // error type used by Java's service loading, with the original cause attached.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator loadMainDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // The dispatcher factory fails in the same way, keeping its message and cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
