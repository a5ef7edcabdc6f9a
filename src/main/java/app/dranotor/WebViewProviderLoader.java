/*
 * Finds the WebView provider's class loader, asks the provider's support-library glue class for a
 * factory handler by reflection, and exposes the wrapped factory and a converter built from it as
 * lazily initialized statics. FactoryHolder calls createFactoryHandler once, when the holder class
 * is first used. ConverterHolder reads FactoryHolder.factory, so touching the converter first also
 * builds the factory. A provider without the glue class gets an incompatible-factory fallback
 * instead of a failure.
 */
package app.dranotor;

import android.os.Build;
import android.webkit.WebView;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import androidx.webkit.internal.WebViewProviderFactoryAdapter;
import androidx.webkit.internal.WebViewProviderFactory;
import androidx.webkit.internal.WebkitToCompatConverter;
import androidx.webkit.internal.IncompatibleApkWebViewProviderFactory;

public final class WebViewProviderLoader {
    /**
     * Returns the raw handler from the provider's static createWebViewProviderFactory, which must
     * be wrapped before use, as FactoryHolder does. A ClassNotFoundException reaches the caller
     * when the glue class is absent.
     */
    public static InvocationHandler createFactoryHandler() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        ClassLoader classLoader;
        if (Build.VERSION.SDK_INT >= 28) {
            classLoader = WebView.getWebViewClassLoader();
        } else {
            // Before API 28 the class loader is taken from the WebView factory instance.
            try {
                // setAccessible lets the call reach getFactory even if it is not public. Invoking
                // it with a null receiver works only because the method is static, and the
                // returned factory object's class loader is the provider's.
                Method getFactoryMethod = WebView.class.getDeclaredMethod("getFactory");
                getFactoryMethod.setAccessible(true);
                classLoader = getFactoryMethod.invoke((Object) null).getClass().getClassLoader();
            } catch (NoSuchMethodException e) {
                // Failures on this pre-28 path become unchecked, so FactoryHolder's
                // ClassNotFoundException fallback never sees them.
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Passing false defers static initialization of the glue class; it runs when its static
        // method is invoked on the next line.
        Class<?> factoryUtilClass = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader);
        return (InvocationHandler) factoryUtilClass.getDeclaredMethod("createWebViewProviderFactory").invoke((Object) null);
    }

    /**
     * Holder idiom: the JVM runs this initializer once, on first access, with class-initialization
     * locking across threads.
     */
    public static final class FactoryHolder {
        public static final WebViewProviderFactory factory;

        static {
            WebViewProviderFactory loaded;
            try {
                // castToSuppLibClass makes the handler usable as the boundary interface, and the
                // adapter then presents it as a WebViewProviderFactory.
                loaded = new WebViewProviderFactoryAdapter((WebViewProviderFactoryBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderFactoryBoundaryInterface.class, WebViewProviderLoader.createFactoryHandler()));
            } catch (IllegalAccessException e) {
                // Thrown from a static initializer, this surfaces as ExceptionInInitializerError
                // on first access, and later uses of the holder fail with NoClassDefFoundError.
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (ClassNotFoundException e) {
                // Only a missing glue class is treated as an incompatible provider rather than an
                // error.
                loaded = new IncompatibleApkWebViewProviderFactory();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            factory = loaded;
        }
    }

    public static final class ConverterHolder {
        /**
         * Initializing this holder first initializes FactoryHolder if needed, so the converter
         * wraps whichever factory was produced, fallback included.
         */
        public static final WebkitToCompatConverter converter = new WebkitToCompatConverter(FactoryHolder.factory.getWebkitToCompatConverter());
    }
}
