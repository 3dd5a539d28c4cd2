package analytics

typealias UserPhotoFace = veltenix.app.core.models.analytics.UserPhotoFace
