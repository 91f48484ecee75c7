/*
 * Builds the shared mainDispatcher once, during class initialisation. It loads
 * MainDispatcherFactory services and requires at least one, then requires the Android main looper
 * and wraps a handler for that looper in an IoDispatcher. Any failure throws from the static
 * initialiser, so the class fails to initialise and every later use of it fails.
 */
package app.core;

import android.os.Looper;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class MainDispatcherHolder {
    public static final IoDispatcher mainDispatcher;

    static {
        int ignored = CoroutineConstants.DEFAULT_VALUE;
        Object mainDispatcherFactory = null;
        String strM = null;
        try {
            strM = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
            // reading the property may be denied; treat it as unset
        }
        if (strM != null) {
            Boolean.parseBoolean(strM);
        }
        // Services are found with this class's own class loader and copied into a list before
        // iterating.
        Iterator it = SequenceUtilsKt.toList(SequenceUtilsKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator())).iterator();
        if (it.hasNext()) {
            // The first factory found is the one used; any later ones are only visited and never
            // replace it.
            mainDispatcherFactory = it.next();
            if (it.hasNext()) {
                ((MainDispatcherFactory) mainDispatcherFactory).getClass();
                while (it.hasNext()) {
                    ((MainDispatcherFactory) it.next()).getClass();
                }
            }
        }
        MainDispatcherFactory mainDispatcherFactory2 = (MainDispatcherFactory) mainDispatcherFactory;
        if (mainDispatcherFactory2 == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        mainDispatcher = new IoDispatcher(HandlerFactory.fromLooper(mainLooper));
    }
}
