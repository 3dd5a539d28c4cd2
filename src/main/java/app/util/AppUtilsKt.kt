/*
 * Top-level helpers and Compose screens share this file. The non-UI helpers cover several jobs:
 * they map billing product data to subscription periods and trial days, restore navigation input
 * params from memory or SharedPreferences, and read the package version. They also parse JSON into
 * analytics events, decode a deflate-compressed or raw mesh atom stream, and write Parcel fields
 * behind packed id and size headers. Variable-length Parcel fields must pair beginObjectHeader
 * with finishObjectHeader so the placeholder length is patched after the payload is written. Each
 * route composable follows the same pattern: it obtains a Hilt view model, collects its state into
 * a stateless content composable that reports user input through an action listener, and collects
 * its effects only while the lifecycle is at least STARTED.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util

import actions.ActionButtonContent
import actions.ActionButtonState
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import billing.SubscriptionPeriod
import buttons.ButtonStyle
import buttons.ButtonText
import buttons.ButtonTextRes
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.utils.destination
import compat.isSdkAtLeast
import components.AppButton
import components.AppIconButton
import components.BackButton
import components.CloseButton
import consent.ConsentNavigator
import consent.ConsentViewModel
import consentstate.ConsentAction
import consentstate.ConsentState
import controls.AppSwitch
import app.navigation.VeltenixScreenDestination
import emptystate.EmptyStateAction
import app.dispatch.ActionHandler
import emptystate.handle
import f0.a_3
import f0.x
import java.nio.ByteBuffer
import java.util.Locale
import java.util.UUID
import java.util.zip.Inflater
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.system.exitProcess
import logging.Logger
import k5.a
import k5.b
import k5.d
import k5.h
import navigation.NavigationUniqueKey
import navigation.NavArgsStore
import app.nav.bindings.ResultNavigationBindings
import app.nav.bindings.PaywallBindings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import paywall.PaywallAction
import paywall.PaywallLayout
import paywall.PaywallViewModel
import paywall.handlePaywallEffect
import paywallnav.PaywallNavigator
import paywallstate.PaywallState
import paywalltype.PaywallType
import prefs.PrefDelegate
import pricing.PriceDetailsState
import veltenix.app.App
import veltenix.app.R
import veltenix.app.feature.veltenix.screens.veltenix.VeltenixInputParams
import richtext.SegmentedText
import richtext.TextSegment
import app.screen.Event
import app.veltenix.chooseface.ChooseFaceNavigation
import selection.SelectionPreview
import app.veltenix.chooseface.ChooseFacesViewModel
import selection.selectionItems
import app.screen.ChooseFacesState
import theme.AppColors
import tools.crashReporter
import tools.parcelFromBytes
import onboardingmodel.Page
import tutorial.TutorialPageContent
import tutorialbar.CloseIcon
import tutorialbar.MenuIcon
import tutorialslider.TutorialSliderDefaults
import units.dpToPx

var debugEnabled = false

/**
 * Returns the billing period for a product. For a SUBS product it reads an ISO 8601 duration
 * string. Every INAPP product counts as LIFETIME. Any other value of d is rejected with
 * IllegalArgumentException.
 */
fun k5.n_2.toSubscriptionPeriod(): SubscriptionPeriod {
    return when (d) {
        BillingClient.ProductType.SUBS -> {
            // Takes the first element of h, walks its d.a list and uses the d string of the first
            // entry whose b is nonzero; for example "P3M" gives THREE_MONTHS. A null or unlisted
            // string throws, and a non-null but empty h makes first() throw
            // NoSuchElementException.
            when (val period = h?.first()?.d?.a?.find { it.b != 0L }?.d) {
                "P1W" -> SubscriptionPeriod.ONE_WEEK
                "P1M" -> SubscriptionPeriod.ONE_MONTH
                "P3M" -> SubscriptionPeriod.THREE_MONTHS
                "P6M" -> SubscriptionPeriod.SIX_MONTHS
                "P1Y" -> SubscriptionPeriod.ONE_YEAR
                else -> throw IllegalArgumentException("Unknown duration $period")
            }
        }
        BillingClient.ProductType.INAPP -> SubscriptionPeriod.LIFETIME
        else -> throw IllegalArgumentException("Unknown ProductType $d")
    }
}

/**
 * An application context unwraps to its base context, which is neither an Activity nor a wrapper,
 * so the result is null there.
 */
fun Context.findActivity(): Activity? {
    // Unwraps context wrappers until an Activity is found
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/**
 * Number of free trial days for a product. INAPP products always have 0 and unknown product types
 * throw, while for subscriptions every parsing failure falls back to 0.
 */
val k5.n_2.trialPeriodDays: Int
    get() {
        if (this.d == BillingClient.ProductType.INAPP) {
            return 0
        }

        if (this.d != BillingClient.ProductType.SUBS) {
            throw IllegalStateException("Unsupported ProductType $d")
        }

        // Unlike toSubscriptionPeriod this picks the entry whose b is zero. A missing list, a
        // missing first element or no such entry all mean no trial.
        val pricingPhase = this.h?.getOrNull(0)?.d?.a?.firstOrNull { it.b == 0L } ?: return 0

        val period =
            pricingPhase.d ?: return 0

        // The unit letter at the end scales the number, with months counted as 30 days. For
        // example "P3D" gives 3, "P2W" gives 14 and "P1M" gives 30, while "P1Y" throws inside
        // runCatching and yields 0.
        return runCatching {
            val multiplier = when (period.lastOrNull()) {
                'D' -> 1
                'W' -> 7
                'M' -> 30
                else -> throw IllegalStateException("Invalid trial period format")
            }
            // All digits in the string are joined before parsing, so a string without digits makes
            // toInt throw, which runCatching also turns into 0.
            val periodWithoutUnits = period.filter { it.isDigit() }.toInt()
            periodWithoutUnits * multiplier
        }.getOrDefault(0)
    }

/**
 * Returns a text-parameter object for the given direction, style, density and font resolver,
 * reusing an existing instance when possible. Density is matched by its density value alone and
 * the resolver by identity, not equality.
 */
fun rememberCachedTextParams(
    prevTextParam: I.b_2?,
    layoutDirection: LayoutDirection,
    resolvedStyle: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
): I.b_2 {
    // First try the caller's previous instance, so a stable composable keeps getting the same
    // object back.
    if (prevTextParam != null &&
        layoutDirection == prevTextParam.a &&
        resolvedStyle == prevTextParam.b &&
        density.density == prevTextParam.c.a &&
        fontFamilyResolver === prevTextParam.d
    ) {
        return prevTextParam
    }
    // Second try: the instance built last by any caller, stored in the static I.b_2.h and shared
    // across all callers.
    val lastTextParam = I.b_2.h
    if (lastTextParam != null &&
        layoutDirection == lastTextParam.a &&
        resolvedStyle == lastTextParam.b &&
        density.density == lastTextParam.c.a &&
        fontFamilyResolver === lastTextParam.d
    ) {
        return lastTextParam
    }
    // On a miss the style is passed through b6.a_2.R before being stored, and both density and
    // fontScale go into the new instance.
    val selectDefaultFontStyle = b6.a_2.R(resolvedStyle, layoutDirection)
    val cachedTextParams = I.b_2(
        layoutDirection,
        selectDefaultFontStyle,
        Z0.c_2(density.density, density.fontScale),
        fontFamilyResolver
    )
    // Overwriting the shared slot makes this instance the candidate for the next caller's fallback
    // check.
    I.b_2.h = cachedTextParams
    return cachedTextParams
}

/**
 * Rebuilds the screen's input params from the "uuid" saved-state argument, and a missing argument
 * throws RuntimeException. The lookup tries the in-memory map first, then SharedPreferences, and
 * caches the decoded result in the map.
 */
fun restoreInputParams(savedStateHandle: SavedStateHandle): VeltenixInputParams {
    val uuid = savedStateHandle.get<String>("uuid")
        ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!")


    val directionRoute = VeltenixScreenDestination.route


    val uniqueKey = NavigationUniqueKey(uuid)

    Logger.log("safeArgsFrom, directionRoute = ${directionRoute}, uniqueKey = ${uniqueKey.uuid}")

    // In-memory hit: returned without touching SharedPreferences, so setup is only required when
    // the map misses.
    NavArgsStore.params
        .also {
            if (it.containsKey(uniqueKey)) {
                return it[uniqueKey] as VeltenixInputParams
            }
        }


    // NavArgsStore.preferences must be assigned before any lookup that misses the in-memory map.
    val sp = NavArgsStore.preferences
        ?: throw IllegalStateException("sharedPreferences shouldn't be null. Call setup() before")

    // A key absent from both stores is reported to the crash reporter and then ends the process
    // with status 1; no default params are built.
    if (!sp.contains(uniqueKey.uuid)) {
        Logger.log("all keys are ${sp.all.keys.joinToString { it }}")
        crashReporter()
            .a(IllegalStateException("value for key = $uniqueKey doesn't exist"))
        exitProcess(1)
    }

    // createFromParcel is looked up on the nested Creator class by reflection and invoked on the
    // static CREATOR instance of VeltenixInputParams.
    val clazz = Class.forName("${VeltenixInputParams::class.java.name}\$Creator")
    // Both the Creator class and the static CREATOR field are looked up by name, so renaming or
    // removing either makes the reflection calls throw.
    val method = clazz.getMethod("createFromParcel", Parcel::class.java)
    val parcelInstance = VeltenixInputParams::class.java.getField("CREATOR").get(VeltenixInputParams::class.java)

    val serializedObject = sp.getString(uniqueKey.uuid, "")!!
    // The stored value is decoded as unwrapped Base64 into the raw bytes of the parcel.
    val bytes = Base64.decode(serializedObject, Base64.NO_WRAP)
    val parcel = parcelFromBytes(bytes)


    // Caching the result means later calls with the same uuid skip the Base64 decode and the
    // reflection.
    return (method.invoke(parcelInstance, parcel) as VeltenixInputParams).also {
        NavArgsStore.params[uniqueKey] = it
    }
}

/**
 * Returns the package's versionName, or an empty string when the package lookup fails or
 * versionName is null.
 */
fun App.getAppVersionName(): String {
    var version = ""
    try {
        // API 33 and above need the PackageInfoFlags overload of getPackageInfo, and older levels
        // use the int-flags overload.
        version = if (isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            packageManager
                .getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
        } else {
            packageManager
                .getPackageInfo(packageName, 0)
        }.versionName ?: return version
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return version
}

@Throws(JSONException::class)
fun JSONObject.getErrorMessage() =
    if (has("error")) getString("error") else ""

fun App.getShortVersionName(): String {
    val version = getAppVersionName()

    return Regex("[^.]*.[^.]*.[^.]*").find(version)?.value ?: ""
}

/**
 * Returns the package version code as a Long, or 0 when the package lookup fails.
 */
fun App.getVersionCode(): Long {
    var versionCode: Long = 0
    try {
        // longVersionCode exists from API 28; below that the deprecated int versionCode is widened
        // to Long.
        versionCode = if (isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            packageManager
                .getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
                .longVersionCode
        } else if (isSdkAtLeast(Build.VERSION_CODES.P)) {
            packageManager
                .getPackageInfo(packageName, 0)
                .longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageManager
                .getPackageInfo(packageName, 0)
                .versionCode
                .toLong()
        }
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return versionCode
}

/**
 * Compares runtime classes, not equality. Two instances of the same destination class match even
 * if their arguments differ.
 */
fun p3.m_2.isSameDestination(destination: DestinationSpec<*>): Boolean {
    val currentDestination =
        destination()
    return currentDestination.javaClass == destination.javaClass
}

/**
 * True for an empty list; any Failed or Rejected item makes it false.
 */
val ItemStatusList.hasNoErrors
    get() = items.none { it is Failed || it is Rejected }

/**
 * False for an empty list.
 */
val ItemStatusList.containsPendingItem
    get() = items.any { it is Pending }

/**
 * Picks one 32-bit half of a packed offset. The cast to z.t_2 throws ClassCastException for any
 * other implementation.
 */
fun z.j_2.getOffsetAlongAxis(axis: u.Y_2): Int {
    // The offset packs x into the high and y into the low 32 bits
    val offset = (this as z.t_2).p
    // For example, x = 3 and y = 5 are packed as (3 shl 32) or 5. Vertical masks off the low half
    // and gives 5; any other axis shifts right and gives 3.
    return (if (axis == u.Y_2.Vertical) offset and 0xffffffffL else offset shr 32).toInt()
}


@Throws(JSONException::class)
fun JSONObject.optJsonObject(key: String) =
    if (has(key)) getJSONObject(key)
    else null

@Throws(JSONException::class)
fun JSONObject.getStringOrNull(key: String) =
    if (has(key)) getString(key)
    else null

@Throws(JSONException::class)
fun parseProjection(input: l2.n_2): ArrayList<E2.e_2>? {
    var data = input
    // Only proceeds when input.t() returns 0. After G(7) the next int selects the encoding.
    if (input.t() != 0) {
        return null
    }
    input.G(7)
    val encoding = input.g()
    // 'dfl8': deflate-compressed mesh data
    if (encoding == 1684433976) {
        // Compressed data is inflated into a fresh buffer, and the rest of the parse reads that
        // buffer instead of input.
        data = l2.n_2()
        // Inflater(true) expects raw deflate data without a zlib header.
        val inflater = Inflater(true)
        // end() runs on every exit path, whether exception, failure or success, so the inflater's
        // native memory is released.
        val inflated = try {
            l2.u_2.C(input, data, inflater)
        } catch (e: Throwable) {
            inflater.end()
            throw e
        }
        if (!inflated) {
            inflater.end()
            return null
        }
        inflater.end()
    } else if (encoding != 1918990112) {
        // only 'raw ' is accepted uncompressed
        return null
    }
    val meshes = ArrayList<E2.e_2>()
    // Walks consecutive atoms from data.b to data.c. Each atom starts with its size, counted from
    // the atom's own start.
    var position = data.b
    val limit = data.c
    while (position < limit) {
        val atomEnd = data.g() + position
        // A size of zero or less would keep the loop from advancing, and a size past the limit
        // would read beyond the data, so both reject the whole input.
        if (atomEnd <= position || atomEnd > limit) {
            return null
        }
        // 'mesh' atom
        if (data.g() == 1835365224) {
            val mesh = parseMesh(data) ?: return null
            meshes.add(mesh)
        }
        // Seeking to the atom end skips unread bytes and any non-mesh atom, so each iteration
        // starts exactly at the next atom.
        data.F(atomEnd)
        position = atomEnd
    }
    return meshes
}

/**
 * Decodes one mesh: a float table, then bit-packed coordinates holding 5 table indices each, then
 * submeshes of triangle indices into those coordinates. It returns null when a count exceeds its
 * cap or an index falls out of range.
 */
private fun parseMesh(data: l2.n_2): E2.e_2? {
    val vertexCount = data.g()
    // The caps bound the array sizes allocated from counts read out of the stream.
    if (vertexCount > 10000) {
        return null
    }
    val vertices = FloatArray(vertexCount)
    for (i in 0 until vertexCount) {
        // Each table entry is an int reinterpreted bit for bit as a float.
        vertices[i] = Float.fromBits(data.g())
    }
    val coordinateCount = data.g()
    if (coordinateCount > 32000) {
        return null
    }
    val log2 = ln(2.0)
    // The width is the number of bits needed to hold a signed delta up to the table size. For
    // example, 100 entries give ceil(log2(200)) = 8 bits.
    val coordinateIndexBits = ceil(ln(vertexCount * 2.0) / log2).toInt()
    val bits = F2.H_2(data.a, data.a.size)
    // The bit reader starts at the byte where the int reads stopped, converted to a bit offset.
    bits.q(data.b * 8)
    val coordinates = FloatArray(coordinateCount * 5)
    val previousIndices = IntArray(5)
    var coordinateOffset = 0
    for (i in 0 until coordinateCount) {
        for (j in 0 until 5) {
            // indices are zig-zag encoded deltas
            val encoded = bits.i(coordinateIndexBits)
            // Zig-zag decoding maps 4 to +2 and 5 to -3. Each of the 5 components keeps its own
            // running index in previousIndices, so a delta is relative to the same component of
            // the previous coordinate.
            val index = ((encoded shr 1) xor -(encoded and 1)) + previousIndices[j]
            if (index >= vertexCount || index < 0) {
                return null
            }
            coordinates[coordinateOffset] = vertices[index]
            previousIndices[j] = index
            coordinateOffset++
        }
    }
    // Rounds the bit position up to the next byte boundary. For example, bit 13 becomes 16.
    bits.q((bits.g() + 7) and 7.inv())
    val subMeshCount = bits.i(32)
    val subMeshes = arrayOfNulls<E2.f_2>(subMeshCount)
    for (i in 0 until subMeshCount) {
        val textureId = bits.i(8)
        val drawMode = bits.i(8)
        val triangleIndexCount = bits.i(32)
        if (triangleIndexCount > 128000) {
            return null
        }
        // The same width rule applies, now sized by coordinateCount because triangle indices point
        // at coordinates.
        val vertexIndexBits = ceil(ln(coordinateCount * 2.0) / log2).toInt()
        val triangleVertices = FloatArray(triangleIndexCount * 3)
        val textureCoords = FloatArray(triangleIndexCount * 2)
        // The running index restarts at 0 for each submesh and accumulates zig-zag deltas across
        // its triangle indices.
        var index = 0
        for (j in 0 until triangleIndexCount) {
            val encoded = bits.i(vertexIndexBits)
            index += (encoded shr 1) xor -(encoded and 1)
            if (index < 0 || index >= coordinateCount) {
                return null
            }
            val vertexOffset = j * 3
            val coordinateIndex = index * 5
            // The first three components of a coordinate become the triangle vertex position.
            triangleVertices[vertexOffset] = coordinates[coordinateIndex]
            triangleVertices[vertexOffset + 1] = coordinates[coordinateIndex + 1]
            triangleVertices[vertexOffset + 2] = coordinates[coordinateIndex + 2]
            val textureOffset = j * 2
            // The last two components become the texture coordinate.
            textureCoords[textureOffset] = coordinates[coordinateIndex + 3]
            textureCoords[textureOffset + 1] = coordinates[coordinateIndex + 4]
        }
        subMeshes[i] = E2.f_2(textureId, drawMode, triangleVertices, textureCoords)
    }
    return E2.e_2(subMeshes)
}

fun SharedPreferences.preference(key: String, defaultValue: Any?): PrefDelegate<Any?> {
    return PrefDelegate(this, key, defaultValue)
}

/**
 * Fails with IllegalStateException when the node is not attached.
 */
val E0.n_2.requireView: View
    get() {
        // The cast to f0.p_2 throws ClassCastException for other node types before the attach
        // check runs.
        val thisRef = this as f0.p_2
        if (!thisRef.a_3.x) {
            throw IllegalStateException("Cannot get View because the Modifier node is not currently attached.")
        }
        return E0.M.a(E0.o_2.f(this)) as View
    }

/**
 * Relaunches the package's launch activity in a cleared new task, then ends the current process
 * with status 0. intentBuilder can add extras before the start.
 */
inline fun Context.restartApp(intentBuilder: Intent.() -> Unit) {
    // When the package has no launch intent, nothing is started, but exitProcess still runs.
    packageManager.getLaunchIntentForPackage(this.packageName)?.let { intent ->
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intentBuilder(intent)
        startActivity(intent)
    }
    exitProcess(0)
}

/**
 * Asks the nearest scroll parent to bring rect into view. Nothing happens when the node is
 * detached or no parent is found.
 */
suspend fun E0.n_2.scrollIntoView(rect: Rect?) {
    if (!(this as f0.p_2).a_3.x) {
        return
    }
    val layoutCoordinates = E0.o_2.e(this)
    val parent = if (!(this as f0.p_2).a_3.x) {
        null
    } else {
        (findNearestAncestor(C.i.A) as C.a_2?) ?: C.j_2(this)
    }
    if (parent == null) {
        return
    }
    // rect may be null and is handed over unchanged through the lambda.
    parent.C(layoutCoordinates) { rect }
}

/**
 * Stores an int argument at a slot, using bit index of h to reject a second push to the same slot.
 * For example, index 2 uses mask 4.
 */
fun U.D_2.pushIntArgument(index: Int, value: Int) {
    val mask = 1 shl index
    val pushedMask = h
    if ((pushedMask and mask) != 0) {
        // A duplicate push reports through T.d_2.N and then throws NullPointerException.
        T.d_2.N("Already pushed argument " + Y().b(index))
        throw NullPointerException()
    }
    h = mask or pushedMask
    // The slot is computed as e - Y().a + index.
    d[e - Y().a + index] = value
}

/**
 * Object-argument counterpart of pushIntArgument, tracked in the separate mask i and stored in f.
 */
fun U.D_2.pushObjectArgument(index: Int, value: Any?) {
    val mask = 1 shl index
    val pushedMask = i
    if ((pushedMask and mask) != 0) {
        T.d_2.N("Already pushed argument " + Y().c(index))
        throw NullPointerException()
    }
    i = mask or pushedMask
    f[g - Y().b + index] = value
}

@Composable
@ReadOnlyComposable
fun stringResource(@StringRes resId: Int): String {
    // Reading the configuration local ties this call to configuration changes, so the string is
    // read again when, for example, the locale changes.
    LocalConfiguration.current
    return LocalContext.current.resources.getString(resId)
}

@Composable
@ReadOnlyComposable
fun formattedStringResource(@StringRes resId: Int, vararg formatArgs: Any?): String {
    LocalConfiguration.current
    return LocalContext.current.resources.getString(resId, *formatArgs)
}

/**
 * Shows a divider and then a 324 dp block holding a title with a switch and a button. The switch
 * reports CheckedChanged, and the button is enabled only while selected and reports
 * ContinueClicked.
 */
@Composable
fun PaywallOption(
    selected: Boolean,
    title: String,
    subtitle: String,
    actionListener: (ConsentAction) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalDivider(thickness = 1.dp, color = AppColors.Divider.copy(alpha = 0.16f))
        Column(modifier = Modifier.padding(top = 16.dp, bottom = 24.dp).width(324.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(color = AppColors.TextPrimary, fontSize = 15.sp, lineHeight = 18.sp),
                )
                AppSwitch(
                    checked = selected,
                    onCheckedChange = { actionListener(ConsentAction.CheckedChanged(it)) },
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            AppButton(
                label = ButtonText(subtitle),
                onClick = { actionListener(ConsentAction.ContinueClicked) },
                modifier = Modifier.fillMaxWidth(),
                enabled = selected,
            )
        }
    }
}

@Throws(JSONException::class)
fun JSONObject.parseAnalyticsEvent(): c5.a_2 {
    val identify = c5.a_2()
    identify.L = getString("event_type")
    identify.a = getStringOrNull("user_id")
    identify.b = getStringOrNull("device_id")
    identify.c = if (has("time")) getLong("time") else null
    // Nested objects are converted through toPlainMap into mutable maps. Absent keys stay null
    // rather than empty maps.
    identify.M = optJsonObject("event_properties")
        ?.toPlainMap()?.toMutableMap()
    identify.N = optJsonObject("user_properties")
        ?.toPlainMap()?.toMutableMap()
    identify.O = optJsonObject("groups")
        ?.toPlainMap()?.toMutableMap()
    identify.P = optJsonObject("group_properties")
        ?.toPlainMap()?.toMutableMap()
    identify.i = getStringOrNull("app_version")
    identify.k = getStringOrNull("platform")
    identify.l = getStringOrNull("os_name")
    identify.m = getStringOrNull("os_version")
    identify.n = getStringOrNull("device_brand")
    identify.o = getStringOrNull("device_manufacturer")
    identify.p = getStringOrNull("device_model")
    identify.q = getStringOrNull("carrier")
    identify.r = getStringOrNull("country")
    identify.s = getStringOrNull("region")
    identify.t = getStringOrNull("city")
    identify.u = getStringOrNull("dma")
    identify.A = getStringOrNull("language")
    identify.G = if (has("price")) getDouble("price") else null
    identify.H = if (has("quantity")) getInt("quantity") else null
    identify.F =
        if (has("revenue")) getDouble("revenue") else null
    identify.I = getStringOrNull("productId")
    identify.J = getStringOrNull("revenueType")
    identify.g = if (has("location_lat")) getDouble("location_lat") else null
    identify.h = if (has("location_lng")) getDouble("location_lng") else null
    identify.C = getStringOrNull("ip")
    identify.v = getStringOrNull("idfa")
    identify.w = getStringOrNull("idfv")
    identify.x = getStringOrNull("adid")
    identify.z = getStringOrNull("android_id")
    // optString with a null default returns null when the key is absent.
    identify.y = optString("android_app_set_id", null)
    identify.d = if (has("event_id")) getLong("event_id") else null
    identify.e = if (has("session_id")) getLong("session_id") else null
    identify.f = getStringOrNull("insert_id")
    identify.B = if (has("library")) getString("library") else null
    identify.K = getStringOrNull("partner_id")
    identify.D = if (has("plan")) {
        val plan = getJSONObject("plan")
        // A "plan" object supplies four optional strings, each of which may be null.
        b4.h_2(
            plan.optString("branch", null),
            plan.optString("source", null),
            plan.optString("version", null),
            plan.optString("versionId", null)
        )
    } else {
        null
    }
    identify.E = if (has("ingestion_metadata")) {
        val ingestMetadata = getJSONObject("ingestion_metadata")
        // An "ingestion_metadata" object supplies its two optional strings, passed after the
        // constant 12.
        b4.c_2(
            12,
            ingestMetadata.optString("source_name", null),
            ingestMetadata.optString("source_version", null)
        )
    } else {
        null
    }
    return identify
}

@Composable
fun EmptyStateRoute() {
    val viewModel: ActionHandler = hiltViewModel()
    ViewModelEffects(viewModel = viewModel)
    EmptyStateContent(actionListener = viewModel::onAction)
}

@Throws(JSONException::class)
fun JSONArray.parseAnalyticsEvents(): ArrayList<c5.a_2> {
    val events = arrayListOf<c5.a_2>()
    for (i in 0 until length()) {
        events.add(getJSONObject(i).parseAnalyticsEvent())
    }
    return events
}

@Composable
fun EmptyStateContent(actionListener: (EmptyStateAction) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.empty_state_background),
            contentDescription = "background",
            modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.45f).align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.empty_state_caption).uppercase(Locale.ROOT),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color(0x9A3C3C3C),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.24.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.empty_state_title),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
            )
            // The weighted spacer pushes the button to the bottom of the column, whatever the text
            // heights.
            Spacer(modifier = Modifier.weight(1f))
            AppButton(
                label = ButtonTextRes(R.string.empty_state_button),
                onClick = { actionListener(EmptyStateAction.ButtonClicked) },
                modifier = Modifier.widthIn(
                    min = if (isCompactScreen()) 236.dp else 287.dp
                ),
                style = ButtonStyle.PRIMARY,
            )
            Spacer(
                modifier = Modifier.navigationBarsPadding()
                    .height(if (isCompactScreen()) 54.dp else 60.dp)
            )
        }
    }
}

fun JSONArray.toIntArray(): IntArray {
    // Builds an array of the same length. optInt puts 0 wherever an element is not numeric.
    return IntArray(length()) { optInt(it) }
}

@Composable
fun ScreenContent(actionListener: (ConsentAction) -> Unit, state: ConsentState) {
    val textStyle = TextStyle(
        color = AppColors.TextPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp,
    )
    val linkStyle = textStyle.toSpanStyle().copy(textDecoration = TextDecoration.Underline)
    val boldStyle = textStyle.toSpanStyle().copy(fontWeight = FontWeight.Bold)
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the scrolling part only the height left after the bottom option bar is
        // measured, so the bar stays pinned.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Box(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
                Image(
                    painter = painterResource(R.drawable.consent_header),
                    contentDescription = "image",
                    modifier = Modifier.align(Alignment.Center),
                )
                CloseButton(
                    onClick = { actionListener(ConsentAction.CloseClicked) },
                    modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
                )
            }
            Text(
                text = stringResource(R.string.consent_title),
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 24.dp),
                style = TextStyle(
                    color = AppColors.TextPrimary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 38.sp,
                ),
            )
            // The segments are joined in order, so their leading spaces and blank lines supply the
            // spacing between strings.
            SegmentedText(
                segments = listOf(
                    TextSegment(stringResource(R.string.consent_intro_1)),
                    TextSegment(" " + stringResource(R.string.consent_intro_2), boldStyle),
                    TextSegment("\n\n" + stringResource(R.string.consent_intro_3), boldStyle),
                    TextSegment("\n\n" + stringResource(R.string.consent_intro_4)),
                ),
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 24.dp),
                style = textStyle,
            )
            SegmentedText(
                segments = listOf(
                    TextSegment(stringResource(R.string.consent_body_1), boldStyle),
                    TextSegment("\n\n" + stringResource(R.string.consent_body_2)),
                    TextSegment(" " + stringResource(R.string.consent_body_3), boldStyle),
                    TextSegment(" " + stringResource(R.string.consent_body_4)),
                    TextSegment("\n\n" + stringResource(R.string.consent_body_5), boldStyle),
                    TextSegment("\n\n" + stringResource(R.string.consent_body_6) + " "),
                    TextSegment(stringResource(R.string.consent_link), linkStyle, { actionListener(ConsentAction.LinkClicked) }),
                    TextSegment("."),
                ),
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
                style = textStyle,
            )
        }
        PaywallOption(
            selected = state.isAccepted,
            title = stringResource(R.string.consent_option_title),
            subtitle = stringResource(R.string.consent_continue),
            actionListener = actionListener,
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
        )
    }
}

@Throws(JSONException::class)
inline fun JSONArray.toJsonObjectList(): ArrayList<JSONObject> {
    val result = ArrayList<JSONObject>()
    for (index in 0 until length()) {
        result += getJSONObject(index)
    }

    return result
}

@Composable
fun ScreenWithNavigator(
    navigator: ConsentNavigator,
) {
    val viewModel: ConsentViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()

    ScreenContent(actionListener = viewModel::onAction, state = state)

    CollectEffects(viewModel = viewModel, navigator = navigator)
}

/**
 * Fixed-size boolean field with a 4-byte payload of 1 or 0. A null value writes nothing at all,
 * not even a header.
 */
fun writeBoolean(parcel: Parcel, id: Int, value: Boolean?) {
    if (value == null) {
        return
    }
    writeHeader(parcel, id, 4)
    parcel.writeInt(if (value) 1 else 0)
}

@Composable
fun SelectionRoute(navigator: ChooseFaceNavigation) {
    val viewModel: ChooseFacesViewModel = hiltViewModel()
    val actionListener = viewModel::onAction
    val state by viewModel.state.collectAsState()
    DialogRoute(viewModel = viewModel, navigator = navigator)
    StateContent(state = state, actionListener = actionListener)
}

/**
 * Writes a bundle as a variable-length field. A null bundle writes only a zero-size header when
 * writeNull is set, otherwise nothing.
 */
fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?, writeNull: Boolean) {
    if (bundle == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginObjectHeader(id, parcel)
    parcel.writeBundle(bundle)
    finishObjectHeader(start, parcel)
}

@Composable
fun StateContent(state: ChooseFacesState, actionListener: (Event) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        Box(modifier = Modifier.height(64.dp).fillMaxWidth()) {
            if (state.isBackButtonShown) {
                BackButton(
                    onClick = { actionListener(Event.BackClicked) },
                    modifier = Modifier.padding(start = 4.dp).align(Alignment.CenterStart),
                )
            }
        }
        BoxWithConstraints(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 52.dp).fillMaxWidth().weight(1f)
        ) {
            SelectionPreview(state)
        }
        Text(
            text = stringResource(R.string.choose_faces_hint),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = AppColors.TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
            ),
        )
        Spacer(modifier = Modifier.height(16.dp))
        LazyRow(
            modifier = Modifier.fillMaxWidth().height(80.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        ) {
            selectionItems(state, actionListener)
        }
        Spacer(modifier = Modifier.height(32.dp))
        AppButton(
            label = ButtonTextRes(R.string.choose_faces_continue),
            onClick = { actionListener(Event.ContinueClicked) },
            modifier = Modifier.padding(horizontal = 44.dp).fillMaxWidth(),
            enabled = state.isContinueButtonEnabled,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Variable-length byte-array field, following the same null and writeNull rules as writeBundle.
 */
fun writeByteArray(parcel: Parcel, id: Int, bytes: ByteArray?, writeNull: Boolean) {
    if (bytes == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginObjectHeader(id, parcel)
    parcel.writeByteArray(bytes)
    finishObjectHeader(start, parcel)
}

@Composable
fun ComposableWithSlider(
    page: Page,
    pageIndex: Int,
    isSelected: Boolean,
    isSliderVisible: Boolean,
    pageOffset: Float,
    sliderOffsetX: () -> Float,
    onSliderOffsetChanged: (Float) -> Unit,
    onSliderButtonTap: () -> Unit,
) {
    val sliderButtonWidth = TutorialSliderDefaults.ButtonWidth
    val context = LocalContext.current
    // The pixel width is recomputed only when the button width changes.
    val sliderButtonWidthPx = remember(sliderButtonWidth) { dpToPx(sliderButtonWidth, context) }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        TutorialPageContent(
            page,
            isSelected,
            pageIndex,
            sliderOffsetX,
            pageOffset,
            onSliderButtonTap,
            onSliderOffsetChanged,
            isSliderVisible,
            sliderButtonWidthPx,
        )
    }
}

/**
 * Fixed-size double field with an 8-byte payload. A null value writes nothing.
 */
fun writeDouble(parcel: Parcel, id: Int, value: Double?) {
    if (value == null) {
        return
    }
    writeHeader(parcel, id, 8)
    parcel.writeDouble(value)
}

@Composable
fun ActionButton(state: ActionButtonState, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier.size(168.dp, 64.dp),
        shape = RoundedCornerShape(56.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
        contentPadding = PaddingValues(0.dp),
    ) {
        ActionButtonContent(state)
    }
}

/**
 * Variable-length binder field. A null binder writes nothing, since no writeNull option exists
 * here.
 */
fun writeIBinder(parcel: Parcel, id: Int, binder: IBinder?) {
    if (binder == null) {
        return
    }
    val start = beginObjectHeader(id, parcel)
    parcel.writeStrongBinder(binder)
    finishObjectHeader(start, parcel)
}

/**
 * Builds a density from the current display metrics and font scale. When the factory has no
 * converter for that scale, Z0.l_2(fontScale) is used instead.
 */
fun Context.createDensity(): Z0.d_2 {
    val fontScale = resources.configuration.fontScale
    return Z0.d_2(
        resources.displayMetrics.density,
        fontScale,
        FontScaleConverterFactory.forScale(fontScale) ?: Z0.l_2(fontScale)
    )
}

/**
 * Variable-length int-array field, following the same null and writeNull rules as writeBundle.
 */
fun writeIntArray(parcel: Parcel, id: Int, values: IntArray?, writeNull: Boolean) {
    if (values == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginObjectHeader(id, parcel)
    parcel.writeIntArray(values)
    finishObjectHeader(start, parcel)
}

@Composable
fun ComposeDialog(
    onDismiss: () -> Unit,
    state: d1.p_2,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val composition = rememberCompositionContext()
    // rememberUpdatedState lets the dialog always render the latest content lambda without being
    // rebuilt when that lambda changes.
    val currentContent by rememberUpdatedState(content)
    // The id is saved with the instance state, so it survives configuration changes and
    // recreation.
    val dialogId = rememberSaveable { UUID.randomUUID() }

    // A change of view or density builds a new dialog. The DisposableEffect keyed on it then
    // dismisses the old one and shows the new one.
    val dialog = remember(view, density) {
        d1.q_2(onDismiss, state, view, layoutDirection, density, dialogId).apply {
            i.setParentCompositionContext(composition)
            i.u.value = @Composable { currentContent() }
            i.w = true
            i.c()
        }
    }

    DisposableEffect(dialog) {
        dialog.show()

        onDispose {
            dialog.dismiss()
        }
    }

    // Runs after every successful composition, pushing the current dismiss callback, state and
    // layout direction into the existing dialog without rebuilding it.
    SideEffect {
        dialog.updateParameters(
            onDismiss,
            state,
            layoutDirection
        )
    }
}

/**
 * Fixed-size int field with a 4-byte payload. A null value writes nothing.
 */
fun writeInteger(parcel: Parcel, id: Int, value: Int?) {
    if (value == null) {
        return
    }
    writeHeader(parcel, id, 4)
    parcel.writeInt(value)
}

@Composable
fun CollectEffects(
    viewModel: ConsentViewModel,
    navigator: ConsentNavigator,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the collector starts once. repeatOnLifecycle stops collection below
    // STARTED and restarts it when the screen is started again.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect -> navigator.handleEffect(context, effect) }
        }
    }
    BackHandler(false) { viewModel.onBackPressed() }
}

/**
 * Fixed-size long field with an 8-byte payload. A null value writes nothing.
 */
fun writeLong(parcel: Parcel, id: Int, value: Long?) {
    if (value == null) {
        return
    }
    writeHeader(parcel, id, 8)
    parcel.writeLong(value)
}

@Composable
fun PaywallContent(
    viewModel: PaywallViewModel,
    navigator: PaywallNavigator,
    onShowBottomSheet: () -> Unit,
    onHideBottomSheet: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                handlePaywallEffect(effect, context, navigator, onShowBottomSheet, onHideBottomSheet)
            }
        }
    }
    BackHandler(false) { viewModel.onBackPressed() }
    (navigator as ResultNavigationBindings).resultRecipient.g { viewModel.onPurchaseResult(it) }
}

/**
 * Delegates the payload to the value's own writeToParcel with the given flags, inside a header
 * whose length is patched after writing.
 */
fun writeParcelable(parcel: Parcel, id: Int, value: Parcelable?, flags: Int, writeNull: Boolean) {
    if (value == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginObjectHeader(id, parcel)
    value.writeToParcel(parcel, flags)
    finishObjectHeader(start, parcel)
}

@Composable
fun DialogRoute(
    viewModel: ChooseFacesViewModel,
    navigator: ChooseFaceNavigation,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect -> navigator.handleEffect(effect) }
        }
    }
    BackHandler(false) { viewModel.onBackPressed() }
    // The navigator must implement PaywallBindings. Both result recipients forward their results
    // to the matching view-model handlers.
    val navigatorImpl = navigator as PaywallBindings
    navigatorImpl.primaryResultRecipient.g { viewModel.onPrimaryResult(it) }
    navigatorImpl.secondaryResultRecipient.b { viewModel.onSecondaryResult(it) }
}

/**
 * Variable-length string field, following the same null and writeNull rules as writeBundle.
 */
fun writeString(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) {
    if (value == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginObjectHeader(id, parcel)
    parcel.writeString(value)
    finishObjectHeader(start, parcel)
}

@Composable
fun ViewModelEffects(viewModel: ActionHandler) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect -> effect.handle(context) }
        }
    }
    BackHandler(false) { viewModel.onBackPressed() }
}

/**
 * Variable-length string-list field. A null list writes nothing, since no writeNull option exists
 * here.
 */
fun writeStringList(parcel: Parcel, id: Int, values: List<String>?) {
    if (values == null) {
        return
    }
    val start = beginObjectHeader(id, parcel)
    parcel.writeStringList(values)
    finishObjectHeader(start, parcel)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaywallRoute(navigator: PaywallNavigator) {
    val viewModel: PaywallViewModel = hiltViewModel()
    val actionListener = viewModel::onAction
    val state by viewModel.state.collectAsState()
    // Sheet visibility lives only in plain remember, so it resets to hidden when the composition
    // is recreated. PaywallContent's effects set and clear it.
    var isBottomSheetVisible by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    PaywallContent(
        viewModel = viewModel,
        navigator = navigator,
        onShowBottomSheet = { isBottomSheetVisible = true },
        onHideBottomSheet = { isBottomSheetVisible = false },
    )
    BottomSheetPaywall(
        paywallState = state,
        isVisible = isBottomSheetVisible,
        bottomSheetState = sheetState,
        onBottomSheetHidden = { isBottomSheetVisible = false },
        actionListener = actionListener,
    )
}

/**
 * Writes the element count, then for each element either 0 for null or its byte length followed by
 * its parcel payload, all inside one patched object header.
 */
fun writeTypedArray(parcel: Parcel, id: Int, values: Array<out Parcelable?>?, flags: Int) {
    if (values == null) {
        return
    }
    val start = beginObjectHeader(id, parcel)
    parcel.writeInt(values.size)
    for (value in values) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            // each element is prefixed with its size
            val sizePosition = parcel.dataPosition()
            parcel.writeInt(1)
            val elementStart = parcel.dataPosition()
            value.writeToParcel(parcel, flags)
            val elementEnd = parcel.dataPosition()
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(elementEnd - elementStart)
            parcel.setDataPosition(elementEnd)
        }
    }
    finishObjectHeader(start, parcel)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetPaywall(
    paywallState: PaywallState,
    isVisible: Boolean,
    bottomSheetState: SheetState,
    onBottomSheetHidden: () -> Unit,
    actionListener: (PaywallAction) -> Unit,
) {
    // Computes the selected price, the trial flag and a content width with 16 dp margins on each
    // side. For example, a 360 dp screen gives 328 dp.
    val price = paywallState.selectedPrice()
    val isTrial = paywallState.type == PaywallType.TRIAL
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val contentWidth = screenWidth - 32.dp
    // Also runs on first composition, so the view model receives the initial visibility as well as
    // every later change.
    LaunchedEffect(isVisible) {
        actionListener(PaywallAction.BottomSheetVisibilityChanged(isVisible))
    }
    BoxWithConstraints(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        PaywallLayout(
            paywallState,
            isTrial,
            isVisible,
            bottomSheetState,
            onBottomSheetHidden,
            actionListener,
            screenWidth,
            price,
            contentWidth,
        )
    }
}

/**
 * Same element layout as writeTypedArray, but elements are always written with flags 0, and a null
 * list honours writeNull.
 */
fun writeTypedList(parcel: Parcel, id: Int, values: List<Parcelable?>?, writeNull: Boolean) {
    if (values == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginObjectHeader(id, parcel)
    val size = values.size
    parcel.writeInt(size)
    for (index in 0 until size) {
        val value = values[index]
        if (value == null) {
            parcel.writeInt(0)
        } else {
            // each element is prefixed with its size
            val sizePosition = parcel.dataPosition()
            parcel.writeInt(1)
            val elementStart = parcel.dataPosition()
            value.writeToParcel(parcel, 0)
            val elementEnd = parcel.dataPosition()
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(elementEnd - elementStart)
            parcel.setDataPosition(elementEnd)
        }
    }
    finishObjectHeader(start, parcel)
}

@Composable
fun PageHeader(
    currentPageIndex: Int,
    totalPageCount: Int,
    isMenuEnabled: Boolean,
    isLoading: Boolean,
    onCloseButtonClicked: () -> Unit,
    onMenuButtonClicked: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().height(64.dp)) {
        AppIconButton(
            onClick = onCloseButtonClicked,
            modifier = Modifier.padding(start = 16.dp).align(Alignment.CenterStart),
            size = 32.dp,
        ) {
            CloseIcon()
        }
        Text(
            text = formattedStringResource(R.string.page_of_pages, currentPageIndex + 1, totalPageCount),
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = AppColors.TextPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 28.sp,
            ),
        )
        Box(modifier = Modifier.padding(end = 16.dp).size(32.dp).align(Alignment.CenterEnd)) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(28.dp),
                    color = Color.White,
                    strokeWidth = 3.dp,
                    strokeCap = StrokeCap.Round,
                )
            } else {
                AppIconButton(
                    onClick = onMenuButtonClicked,
                    size = 32.dp,
                    enabled = isMenuEnabled,
                ) {
                    MenuIcon(enabled = isMenuEnabled)
                }
            }
        }
    }
}

/**
 * Maps index 0, 1 or 2 to 1, 2 or 3. Any other index, including a negative one, gives 1.
 */
fun valueForIndex(index: Int): Int {
    val values = intArrayOf(1, 2, 3)
    for (value in values) {
        if (value - 1 == index) {
            return value
        }
    }
    return 1
}

@Composable
fun PriceDetails(price: PriceDetailsState?) {
    val textStyle = TextStyle(
        color = AppColors.TextPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp,
    )
    val periodStyle = textStyle.toSpanStyle().copy(color = AppColors.TextSecondary)
    // A null price renders an empty text. Otherwise the price is followed by the period in
    // parentheses in the secondary colour, for example "4.99 (week)".
    val segments = price?.let {
        listOf(TextSegment("${it.price} "), TextSegment("(${it.period})", periodStyle))
    } ?: emptyList()
    SegmentedText(segments = segments, style = textStyle)
}

/**
 * Starts a variable-length field. The int after the id word is a length placeholder, and the
 * returned position is where the payload begins.
 */
fun beginObjectHeader(id: Int, parcel: Parcel): Int {
    // 0xffff in the size half marks a length written later
    parcel.writeInt(id or -0x10000)
    parcel.writeInt(0)
    return parcel.dataPosition()
}

@Composable
fun LayoutContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = d1.d_2.b)
}

/**
 * Writes the payload length into the placeholder just before start, then restores the position to
 * the end. For example, start 8 and end 28 write 20 at position 4. Nothing may reposition the
 * parcel between the begin and finish calls.
 */
fun finishObjectHeader(start: Int, parcel: Parcel) {
    val end = parcel.dataPosition()
    parcel.setDataPosition(start - 4)
    parcel.writeInt(end - start)
    parcel.setDataPosition(end)
}

@Throws(JSONException::class)
inline fun JSONObject.putIfNotNull(key: String, value: Any?) {
    value ?: return
    put(key, value)
}

/**
 * Packs the id into the low 16 bits and the size into the high 16 bits. For example, id 3 with
 * size 4 gives 0x00040003.
 */
fun writeHeader(parcel: Parcel, id: Int, size: Int) {
    parcel.writeInt(id or (size shl 16))
}

/**
 * Alpha 1 returns the receiver unchanged, which avoids adding a graphics layer.
 */
fun Modifier.withAlpha(alpha: Float): Modifier =
    if (alpha != 1f) graphicsLayer(alpha = alpha, clip = true) else this

/**
 * Fails with IllegalStateException when the constraint value read for the scroll axis equals
 * Int.MAX_VALUE. Z0.a_2.g is used for the vertical axis and Z0.a_2.h for any other axis.
 */
inline fun checkScrollConstraints(constraints: Long, axis: u.Y_2) {
    if (axis == u.Y_2.Vertical) {
        check(Z0.a_2.g(constraints) != Int.MAX_VALUE) {
            "Vertically scrollable component was measured with an infinity maximum height " +
                    "constraints, which is disallowed. One of the common reasons is " +
                    "nesting layouts like LazyColumn and Column(Modifier.verticalScroll())." +
                    " If you want to add a header before the list of items please add a header" +
                    " as a separate item() before the main items() inside the" +
                    " LazyColumn scope. There are could be other reasons for this to happen:" +
                    " your ComposeView was added into a LinearLayout with some weight, you" +
                    " applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout." +
                    " Please try to remove the source of infinite constraints in the hierarchy" +
                    " above the scrolling container."
        }
    } else {
        check(Z0.a_2.h(constraints) != Int.MAX_VALUE) {
            "Horizontally scrollable component was measured with an infinity maximum width " +
                    "constraints, which is disallowed. One of the common reasons is " +
                    "nesting layouts like LazyRow and Row(Modifier.horizontalScroll())." +
                    " If you want to add a header before the list of items please add a header" +
                    " as a separate item() before the main items() inside the" +
                    " LazyRow scope. There are could be other reasons for this to happen:" +
                    " your ComposeView was added into a LinearLayout with some weight, you" +
                    " applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout." +
                    " Please try to remove the source of infinite constraints in the hierarchy" +
                    " above the scrolling container."
        }
    }
}

@Throws(JSONException::class)
fun JSONObject.parseIntSets(): Set<Int> {
    val result = arrayListOf<Int>()
    keys().forEach { key ->
        for (value in getJSONArray(key).toIntArray()) {
            result.add(value)
        }
    }
    return result.toSet()
}

/**
 * Base for decoders that receive the input's buffer directly. Subclasses implement decodeBuffer,
 * and callers go through decode.
 */
abstract class AbstractDecoder {
    fun decode(input: O2.a_2): i2.E_2 {
        // The input's buffer must be non-null; otherwise !! throws NullPointerException before any
        // decoding.
        val data: ByteBuffer = input.e!!
        // Computes whether the buffer starts at position 0 with an accessible backing array at
        // offset 0, and hands that flag to l2.b_2.e before decoding.
        l2.b_2.e(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return decodeBuffer(input, data)
    }

    abstract fun decodeBuffer(input: O2.a_2, data: ByteBuffer): i2.E_2
}
