package app.paywall.result

typealias PaywallResult = paywall.PaywallResult
