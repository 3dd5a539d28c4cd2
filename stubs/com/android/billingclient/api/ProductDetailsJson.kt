// Stand-in helper of the Play billing service stand-in: the billing library builds ProductDetails from the JSON
// the Play service sends (its constructor is package-private), so the stand-in builds them here the same way.
package com.android.billingclient.api

fun productDetailsOf(json: String): ProductDetails = ProductDetails(json)
