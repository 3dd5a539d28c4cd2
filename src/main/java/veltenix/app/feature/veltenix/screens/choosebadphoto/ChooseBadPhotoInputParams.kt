package veltenix.app.feature.veltenix.screens.choosebadphoto

/** The choose-bad-photo screen's route argument: whether it is part of the onboarding. */
data class ChooseBadPhotoInputParams(val isOnboardingFlow: Boolean)
