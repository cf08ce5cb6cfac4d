package app.ui.binding

/**
 * A component's dropdown, as its item's dropdownProperty builds it ([DropdownState2]): the list it
 * shows, its style, the action key that opens it and the size state it is dismissed with.
 */
interface DatePickerConfig {
    val list: ListPropertyModel
    val style: DropdownState
    val triggerActionKey: String?
    val dismissState: ItemSize
}
