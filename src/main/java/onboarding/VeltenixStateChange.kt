package onboarding

typealias VeltenixStateChange = Ub.k_2
