// Stand-in: the KClass form of require() that compose-destinations 1.11 has and 1.10.2 lacks.
@file:JvmName("RequireCompat")

package com.ramcosta.composedestinations.navigation

import kotlin.reflect.KClass

/**
 * `buildDependencies().require(X::class)`, the form the app's destinations use. compose-destinations 1.10.2
 * only has `require<X>()` (and the KClass form as a member of an internal class). Declared in the library's
 * package so that `import com.ramcosta.composedestinations.navigation.require` brings in both forms.
 */
inline fun <reified D : Any> DestinationDependenciesContainer.require(@Suppress("UNUSED_PARAMETER") type: KClass<D>): D =
    this.require<D>()
