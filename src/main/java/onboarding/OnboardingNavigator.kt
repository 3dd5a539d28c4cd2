package onboarding

/** The onboarding's navigator. */
interface OnboardingNavigator
