/*
 * The first product of a purchase; throws NoSuchElementException when it lists none.
 */
package app.util

import com.android.billingclient.api.Purchase

fun Purchase.firstProductId(): String = products.first()
