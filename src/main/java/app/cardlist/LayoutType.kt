package app.cardlist

/**
 * The layout of a card list: one of ScaleLayout, StackedCardLayout, CarouselScaleParams, ParallaxLayout, or NoopLayout (none).
 */
interface LayoutType
