package navigation

typealias PaywallNavigatorImpl = app.nav.bindings.ResultNavigationBindings

typealias SelectionNavigatorImpl = app.nav.bindings.PaywallBindings
