package consentitems

/**
 * A sample that is ready to be saved.
 */
typealias ReadyItem = model.ReshootUriHolder
