package app.veltenix.chooseface

/** The choose-faces screen's navigator. */
interface ChooseFaceNavigation
