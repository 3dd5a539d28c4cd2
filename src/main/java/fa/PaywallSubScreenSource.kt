package fa

typealias PaywallSubScreenSource = events.PaywallSubScreenSource
