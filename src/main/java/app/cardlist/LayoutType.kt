package app.cardlist

/**
 * The layout of a card list: one of ScaleLayout, StackedCardLayout, CarouselScaleParams, ParallaxLayout.
 */
sealed interface LayoutType
