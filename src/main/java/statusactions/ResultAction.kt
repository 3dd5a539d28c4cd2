package statusactions

typealias ResultAction = profileui.ResultAction
