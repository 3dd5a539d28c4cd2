package navigation

/**
 * Поле uuid используется дя сохранения настроечной информации, для идентификации конкретного значения
 */
data class NavigationUniqueKey(
    val uuid: String
)
