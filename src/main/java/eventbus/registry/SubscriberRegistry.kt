/*
 * Gates EventBus registration on whether an object's class, or a non-framework superclass, has a
 * Subscribe-annotated method taking exactly one parameter. register and unregister both run this
 * reflective scan first and call the default EventBus only when it finds one, so other objects are
 * skipped.
 */
package eventbus.registry

import java.lang.reflect.Method

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SubscriberRegistry {

    companion object {
        val instance: SubscriberRegistry
            get() = SingletonHolder.registry
    }

    fun hasSubscriberMethods(subscriber: Any): Boolean {
        var clazz: Class<*>? = subscriber.javaClass
        var skipSuperClasses = false
        while (clazz != null) {
            val name = clazz.name
            // The flag set during a fallback is seen here only on the next pass, so that class's
            // public methods are still scanned before the walk stops.
            if (isFrameworkClass(name) || skipSuperClasses) {
                break
            }
            var methods: Array<Method>
            try {
                methods = clazz.declaredMethods
            } catch (th: Throwable) {
                // Fall back to public methods only and stop walking up the hierarchy
                try {
                    methods = clazz.methods
                } catch (th2: Throwable) {
                    skipSuperClasses = true
                    // Repeats the loop on the same class, where the flag now forces a break, so
                    // this path ends the scan with false.
                    continue
                }
                skipSuperClasses = true
            }
            for (method in methods) {
                val parameterTypes = method.parameterTypes
                if (method.isAnnotationPresent(Subscribe::class.java) && parameterTypes.size == 1) {
                    return true
                }
            }
            clazz = clazz.superclass
        }

        return false
    }

    fun isFrameworkClass(name: String): Boolean {
        return (name.startsWith("java.")
                || name.startsWith("javax.")
                || name.startsWith("android."))
    }

    fun register(subscriber: Any) {
        if (hasSubscriberMethods(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (hasSubscriberMethods(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    private object SingletonHolder {
        val registry = SubscriberRegistry()
    }
}
