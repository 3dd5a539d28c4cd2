package xb

typealias NavigateGenderEvent = events.NavigateGenderEvent
