// Stand-in: ML Kit's component registry (MlKitContext); ML Kit is not served. c() is the app-wide registry,
// a(cls) the one instance of a component class, made on its first request.
package A8

class h_2 private constructor() {
    private val components = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T : Any> a(cls: Class<T>): T =
        cls.cast(components.getOrPut(cls) { cls.getDeclaredConstructor().newInstance() })!!

    companion object {
        private val registry = h_2()

        @JvmStatic
        fun c() = registry
    }
}
