/*
 * Opens themed date pickers, and time pickers when the input asks for them, for a text input. The
 * click installed by bindDateClickListener calls showDatePicker, which seeds the date dialog from
 * the bound value, sets its locale and accent, applies any conditional styles found under fixed
 * style names, and shows it. When a date is picked, date-only inputs report it at once through
 * onTextChange. dateTimePicker inputs instead build a second, similarly styled time dialog and
 * report only once a time is picked. Every color goes through ThemeValueResolver with the
 * component's palette, and a color id that does not resolve leaves that dialog property as it was.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.View
import android.widget.TextView
import com.zoho.desk.platform.binder.core.data.ZPlatformDate
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPInputType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.classic.findConditionalStyle
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import app.timepicker.TimePickerDialog
import datepicker.DatePickerDialog

/**
 * The input type is read once, when the listener is bound. The date value is read from viewData on
 * every click, so each click opens a fresh dialog seeded with the latest value.
 */
internal fun TextView.bindDateClickListener(item: ZPItem, componentListener: ScreenComponent, viewData: ComponentDataItem, onTextChange: DateActionDispatcher) {
    val inputType = item.input.inputType
    setOnClickListener { v ->
        showDatePicker(viewData, this, item, componentListener, inputType, onTextChange, v)
    }
}

/**
 * The chosen value reaches the caller only through onTextChange, called from inside the dialog
 * callbacks, never as a return value.
 */
fun showDatePicker(viewData: ComponentDataItem?, textView: TextView, item: ZPItem, componentListener: ScreenComponent, inputType: ZPInputType, onTextChange: (ZPlatformDate) -> Unit, v: View) {
    // A null viewData, a null value or a value without a date all fall back to
    // ZPlatformDate.getInstance(), so the dialog always has a starting date.
    val date = viewData?.value?.date ?: ZPlatformDate.getInstance()

    val year = date.year
    val month = date.month
    val day = date.date

    // Hour and minute are read here but used only to seed the time dialog for dateTimePicker
    // inputs. The time callback's own hour and minute parameters shadow these names.
    val hour = date.hour
    val minute = date.minute

    val datePickerDialog = DatePickerDialog(
        textView.context,
        onDateSelected@{ _, y: Int, m: Int, d: Int ->
            var dateTime: ZPlatformDate? = null
            // Only dateTimePicker chains a time dialog; every other input type reports the picked
            // date at once.
            if (inputType == ZPInputType.dateTimePicker) {
                // The time dialog is created inside the date callback, so it exists only after a
                // date is chosen, and its callback captures that y, m and d. The hour and minute
                // arguments below are the outer seeded values: a stored 09:45 opens the clock at 9
                // and 45.
                val timePickerDialog = TimePickerDialog(
                    textView.context,
                    onTimeSelected@{ _, hour: Int, minute: Int ->
                        onTextChange(ZPlatformDate(y, m, d, hour, minute).also { dateTime = it })
                    },
                    hour, minute
                )

                val theme = componentListener.appDataProvider
                val provider = theme.paletteManager
                // The app's configured locale wins; when it is null, the dialog context's
                // configuration locale is used.
                val locale = ZPlatformSDK.getConfiguration(theme.appId).locale ?: timePickerDialog.context.resources.configuration.locale
                timePickerDialog.setLocale(locale)

                // The item's own tint is applied first, before any of the conditional time styles
                // below.
                val mainThemeColor = ThemeValueResolver.resolve(item.style.tintColorId,provider, null)?.toInt()
                mainThemeColor?.let { timePickerDialog.setTintColor(it) }

                item.findConditionalStyle(componentListener, "ZPlatformTimeHeader")?.let { timeHeaderStyle ->
                    timeHeaderStyle.bgColorId?.let {
                        val color = ThemeValueResolver.resolve(it,provider, null)?.toInt()
                        color?.let { timePickerDialog.timeDisplayView?.findViewWithTag<View>("TIME_DISPLAY")?.setBackgroundColor(it) }
                    }
                    timeHeaderStyle.tintColorId?.let {
                        val color = ThemeValueResolver.resolve(it,provider, null)?.toInt()
                        color?.let {
                            timePickerDialog.accentColor = it
                            // Redraw the header so the new color is shown
                            timePickerDialog.updatePeriodDisplay(if (!timePickerDialog.time!!.isBeforeNoon()) 1 else 0)
                            timePickerDialog.setCurrentItemShowing(0, false)
                        }
                    }
                    timeHeaderStyle.textStyle?.textColorId?.let {
                        val color = ThemeValueResolver.resolve(it,provider, null)?.toInt()
                        color?.let {
                            timePickerDialog.textColor = it
                            // The same period recalculation is repeated so the header is also
                            // redrawn after a text color change.
                            timePickerDialog.updatePeriodDisplay(if (!timePickerDialog.time!!.isBeforeNoon()) 1 else 0)
                            timePickerDialog.setCurrentItemShowing(0, false)
                        }
                    }
                }
                // Each conditional style block runs only when findConditionalStyle returns a style
                // for that name. Within it, background, tint and text color are each applied only
                // if their id is set and resolves.
                item.findConditionalStyle(componentListener, "ZPlatformTimePicker")?.let { timePickerStyle ->
                    timePickerStyle.bgColorId?.let {
                        val color = ThemeValueResolver.resolve(it,provider, null)?.toInt()
                        color?.let { timePickerDialog.setBackgroundColor(it) }
                    }
                    timePickerStyle.tintColorId?.let {
                        val color = ThemeValueResolver.resolve(it,provider, null)?.toInt()
                        color?.let { timePickerDialog.pickerTintColor = it }
                    }
                    timePickerStyle.textStyle?.textColorId?.let {
                        val color = ThemeValueResolver.resolve(it,provider, null)?.toInt()
                        color?.let {
                            // The hour and minute views both get a color state list built from the
                            // same resolved color.
                            timePickerDialog.hourTextView = TimePickerDialog.createTextColorStateList(timePickerDialog, color) 
                            timePickerDialog.minuteTextView = TimePickerDialog.createTextColorStateList(timePickerDialog, color) 
                        }
                    }
                }
                item.findConditionalStyle(componentListener, "ZPlatformCircularView")?.let { circularStyle ->
                    circularStyle.bgColorId?.let {
                        val color = ThemeValueResolver.resolve(it,provider, null)?.toInt()
                        color?.let { TimePickerDialog.applyCircleBackground(timePickerDialog, it) }
                    }
                    circularStyle.tintColorId?.let {
                        val color = ThemeValueResolver.resolve(it,provider, null)?.toInt()
                        color?.let {
                            timePickerDialog.setCircularTint(it)
                        }
                    }
                    circularStyle.textStyle?.textColorId?.let {
                        val color = ThemeValueResolver.resolve(it,provider, null)?.toInt()
                        color?.let { timePickerDialog.setCircularTextColor(it) }
                    }
                }

                // The dialog is shown only after all time styling is applied, so it opens already
                // themed; this happens while the date dialog's callback is still running.
                timePickerDialog.show()
            } else {
                // Date-only inputs pass -1 for both hour and minute instead of a time.
                onTextChange(ZPlatformDate(y,m,d,-1,-1).also { dateTime = it })
            }
        },
        year, month, day
    )

    // The date dialog follows the same locale rule as the time dialog: the configured locale, else
    // the context's locale.
    val theme = componentListener.appDataProvider
    val provider = theme.paletteManager
    val locale = ZPlatformSDK.getConfiguration(theme.appId).locale ?: datePickerDialog.context.resources.configuration.locale
    datePickerDialog.setLocale(locale)

    val mainThemeColor = ThemeValueResolver.resolve(item.style.tintColorId,provider, null)?.toInt()
    mainThemeColor?.let { datePickerDialog.setAccentColor(it) }

    // The header background is both painted on headerView now and stored in headerColorOverride on
    // the dialog.
    item.findConditionalStyle(componentListener, "ZPlatformDateHeader")?.let { dateHeaderStyle ->
        dateHeaderStyle.bgColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let {
                datePickerDialog.headerView.setBackgroundColor(it)
                datePickerDialog.headerColorOverride = it
            }
        }
        dateHeaderStyle.tintColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let {
                datePickerDialog.selectedTextColor = it
                datePickerDialog.dateTextView.setTextColor(it)
            }
        }
        dateHeaderStyle.textStyle?.textColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let {
                datePickerDialog.unselectedTextColor = it
                datePickerDialog.yearTextView.setTextColor(it)
            }
        }
    }
    item.findConditionalStyle(componentListener, "ZPlatformCalendarHeader")?.let { calendarHeaderStyle ->
        calendarHeaderStyle.textStyle?.textColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let { datePickerDialog.setNavigationColor(it) }
        }
        // The previous and next controls share the one resolved background color.
        calendarHeaderStyle.bgColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let {
                datePickerDialog.previous.setBackgroundColor(it)
                datePickerDialog.next.setBackgroundColor(it)
            }
        }
        calendarHeaderStyle.tintColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let {
                datePickerDialog.setNavigationTint(it)
            }
        }
    }
    item.findConditionalStyle(componentListener, "ZPlatformDatePicker")?.let { datePickerStyle ->
        datePickerStyle.bgColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let { datePickerDialog.setWindowBackground(it) }
        }
        datePickerStyle.tintColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let {
                datePickerDialog.weekdayTextColor = it
                datePickerDialog.rebuildWeekdayLabels()
            }
        }
        datePickerStyle.textStyle?.textColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let {
                datePickerDialog.setButtonTextColor(it)
            }
        }
    }
    item.findConditionalStyle(componentListener, "ZPlatformDate")?.let { dateStyle ->
        dateStyle.bgColorId?.let { ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let { datePickerDialog.dayTextColorOverride = it } }
        dateStyle.tintColorId?.let { ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let { datePickerDialog.todayColorOverride = it } }
        dateStyle.textStyle?.textColorId?.let { ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let { datePickerDialog.selectionColorOverride = it } }
    }
    item.findConditionalStyle(componentListener, "ZPlatformCurrentDate")?.let { currentDateStyle ->
        currentDateStyle.bgColorId?.let { ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let { datePickerDialog.dateColorOverride = it } }
        currentDateStyle.textStyle?.textColorId?.let { ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let { datePickerDialog.yearColorOverride = it } }
    }
    item.findConditionalStyle(componentListener, "ZPlatformYearPicker")?.let { yearPickerStyle ->
        yearPickerStyle.bgColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let { datePickerDialog.yearSeparator.setBackgroundColor(it) }
        }
        yearPickerStyle.tintColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let {
                datePickerDialog.weekdayColorOverride = it
                datePickerDialog.yearPickerAdapter.selectedYearOffset = it
            }
        }
        yearPickerStyle.textStyle?.textColorId?.let {
            ThemeValueResolver.resolve(it,provider, null)?.toInt()?.let { datePickerDialog.yearPickerAdapter.textColor = it }
        }
    }

    // The date dialog is shown only after every style is applied; its time dialog, if any, is
    // built and styled later, once per date selection.
    datePickerDialog.show()
}
