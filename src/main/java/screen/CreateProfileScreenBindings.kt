package screen

typealias CreateProfileScreenBindings = app.nav.bindings.DialogScreenBindings
