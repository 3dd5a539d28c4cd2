package profileinput

/** The profile form: the name typed so far and what happens when it changes. */
data class ProfileInputState(val name: String, val onNameChange: (String) -> Unit)
