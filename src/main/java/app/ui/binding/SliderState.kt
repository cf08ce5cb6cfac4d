package app.ui.binding

/**
 * A slider item's state: its default ([StatefulSlider]) or range ([RangeSliderBinder]) kind, as the
 * item's slider sets it.
 */
interface SliderState
