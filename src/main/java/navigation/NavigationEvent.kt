package navigation

typealias NavigationEvent = onboarding.IndexedEffect
