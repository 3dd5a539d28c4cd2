package viewmodels

typealias PaywallViewModel = app.createprofile.paywall.PaywallViewModel
