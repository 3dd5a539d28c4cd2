package onboardingstate

/** The onboarding before anything happened. */
object OnboardingIdle
