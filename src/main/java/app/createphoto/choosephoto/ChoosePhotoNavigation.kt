package app.createphoto.choosephoto

/** The choose-bad-photo screen's navigator. */
interface ChoosePhotoNavigation
