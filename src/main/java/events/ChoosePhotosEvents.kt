package events

import app.choosephotos.ChoosePhotosSideEffect

typealias UiAction = ChoosePhotosSideEffect

typealias CloseEvent = ChoosePhotosSideEffect.GoBack

typealias BackEvent = ChoosePhotosSideEffect.GoToPrivacyPolicyEmbeddings

typealias DismissEvent = ChoosePhotosSideEffect.GoBackToSelfies

typealias NavigateGenderEvent = ChoosePhotosSideEffect.TrainProfile

typealias ShowMessageEvent = ChoosePhotosSideEffect.FaceCount

typealias PickedUrisEvent = choosephotosui.PickedUrisEvent

typealias PhotoSelectedEvent = choosephotosui.PhotoSelectedEvent

typealias FaceSelectedEvent = choosephotosui.FaceSelectedEvent
