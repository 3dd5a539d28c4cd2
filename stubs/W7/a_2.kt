// Stand-in: Firebase Performance's logger (W7.a_2; d() is the one instance); firebase-perf is not served.
package W7

class a_2 private constructor() {
    companion object {
        private val logger = a_2()

        @JvmStatic
        fun d() = logger
    }
}
