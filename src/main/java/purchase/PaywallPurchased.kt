package purchase

typealias PaywallPurchased = paywall.PaywallResult.Purchased
