package navigation

import android.os.Parcelable

/**
 * The arguments of a screen, kept in [NavArgsStore] under the screen's uuid.
 */
interface InputParams : Parcelable
