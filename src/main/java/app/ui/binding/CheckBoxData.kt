package app.ui.binding

/**
 * One of a checkbox item's six kinds ([CheckboxItemData.checkBoxData]): a default checkbox, a
 * switch or a radio button, each plain ([BaseCheckBoxItem]) or live ([AbstractLiveCheckBox]).
 */
interface CheckBoxData
