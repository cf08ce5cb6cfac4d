/*
 * Binds a card list view's data and layout settings to state flows that a list controller and a
 * layout state read. Construction seeds listDataSource from the view, builds a param flow from it,
 * builds one ListLayoutState and gives the controller that flow plus two empty static sources.
 * onListView then pushes a new view's list data, insets, direction, spacing, axis count,
 * infinite-scroll flag and layout-specific values into those flows. cardState and cardLayout are
 * one object, so getStyle returns the state that onListView writes.
 */
package app.cardlist

import app.ui.binding.inputParam
import app.flow2.SectionedListController
import app.keys.ComposeBridgeUtils
import app.ui.binding.CardViewActions
import app.ui.binding.SpacingModel
import app.ui.binding.SpacingProperties
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPCardView
import com.zoho.desk.platform.proto.ui.item.ZPListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * getDescriptor and getScreen return listener and listBinder unchanged; coroutineScope carries the
 * list data updates, while onListView runs layout updates on cardState.scope.
 */
class CardViewComponent (
    view: ZPCardView?,
    private val stateVariableProvider: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    val listBinder: SectionedListController, val listener: ListAdapterBinding
) :  ListScreenModel, ListViewCallback {

    override fun getDescriptor(): ListDescriptor = listener

    override fun getScreen(): SectionedListController = listBinder

    /**
     * Kotlin runs property initializers and init blocks in source order, so this flow exists
     * before init reads it; with no view or no listData it starts as a Static-scoped param holding
     * null.
     */
    val listDataSource = MutableStateFlow(view?.listData ?: inputParam(ZPScope.Static, null))

    /**
     * Assigned once in init; cardLayout gets this same instance, so writes made through cardState
     * are what getStyle returns.
     */
    val cardState: ListLayoutState

    val cardLayout: ListLayoutState

    override fun getStyle(): ListLayoutStyle = cardLayout

    init {

        // The resulting flow is built from listDataSource and becomes the controller's first data
        // source below.
        val paramFlow = ComposeBridgeUtils.createParamStateFlow(listDataSource, stateVariableProvider, coroutineScope)

        // property_ is null when view is null; the provider and scope are handed on for the
        // state's own bindings.
        cardState = ListLayoutState(

            view?.property_,
            stateVariableProvider, coroutineScope
        )
        cardLayout = cardState

        // Set up data sources
        listBinder.setDataSources(
            StateValue(
                paramFlow,
                view?.listData?.value_,
                null
            ),
            StaticValue(null, null, null),
            StaticValue(null, null, null)
        )
    }

    /**
     * Does nothing when the view has no cardView; emits launched on cardState.scope complete after
     * this method returns.
     */
    override  fun onListView(view: ZPListView) {

        view.cardView?.also { cardView ->
            ComposeBridgeUtils.launchParamUpdate(listDataSource, cardView.listData, coroutineScope)
            // Layout settings apply only when the card view carries property_, else only list data
            // is refreshed; listInset is updated only when it is a SpacingProperties, and any
            // other SpacingModel is left as is.
            cardView.property_?.also { property ->
                cardState.listInset.let { spacingModel ->

                    (spacingModel as? SpacingProperties)?.applySpacing(property.listInset)
                }
                // The direction is rewrapped as a Static-scoped param of pm.value instead of going
                // through launchParamUpdate like the values below.
                property.direction?.also { pm ->

                    cardState.scope.launch {
                        cardState.directionState.emit(
                            inputParam(ZPScope.Static, pm.value)
                        )
                    }
                }

                ComposeBridgeUtils.launchParamUpdate(
                    cardState.spacingState,
                    property.spacing,
                    cardState.scope
                )
                ComposeBridgeUtils.launchParamUpdate(
                    cardState.axisCountState,
                    property.axisCount,
                    cardState.scope
                )

                cardState.scope.launch {
                    // Set the pagingMode property
                    cardState.lineSpacingState.emit(
                        inputParam(
                            ZPScope.Static,
                            property.pagingMode.value
                        )
                    )
                }

                ComposeBridgeUtils.launchParamUpdate(
                    cardState.infiniteScrollState,
                    property.isInfiniteScroll,
                    cardState.scope
                )



                // The branch follows the layout kind cardState already holds, not the one the new
                // property describes: a ScaleLayout state reads only layout.scale, a
                // ParallaxLayout state only layout.parallax, and stacked or noop states take no
                // update here.
                property.layoutType?.also { layout ->
                    when (val state = cardState.layoutType) {
                        is ScaleLayout -> {
                            layout.scale?.also { scaleLayout ->
                                scaleLayout.offScreenScale?.also { offScreenScale ->
                                        val scale = state.offScreenScale
                                        // Only a StateValue-bound offScreenScale receives the new
                                        // value; a static one keeps the value it was built with.
                                        if (scale is StateValue) {
                                                ComposeBridgeUtils.launchParamUpdate(
                                                    state.offScreenScaleState,
                                                    offScreenScale,
                                                    cardState.scope
                                                )

                                        }
                                    }
                                scaleLayout.offScreenOpacity?.also { offScreenScale ->
                                    val offScreenOpacity = state.offScreenOpacity
                                    // Same rule as the scale: opacity is pushed only when bound as
                                    // a StateValue.
                                    if (offScreenOpacity  is StateValue) {
                                        ComposeBridgeUtils.launchParamUpdate(
                                            state.offScreenOpacityState,
                                            offScreenScale,
                                            cardState.scope
                                        )

                                    }
                                }
                            }
                        }

                         is StackedCardLayout -> {

                         }


                        is CarouselScaleParams -> {


                            layout.curved?.also { curvedLayout ->
                                curvedLayout.unFocusedCardScale?.also { unFocusedCardScale ->
                                        val unfocusscale = state.unFocusedCardScale
                                    // The unfocused card scale follows the same StateValue-only
                                    // rule.
                                    if (unfocusscale   is StateValue) {
                                                ComposeBridgeUtils.launchParamUpdate(
                                                    state.unFocusedCardScaleState,
                                                    unFocusedCardScale,
                                                    cardState.scope
                                                )

                                    }
                                    }

                            }
                        }
                        is ParallaxLayout -> {
                            layout.parallax?.also {
                                it.intensity?.also { intensity ->
                                    val intens = state.intensity
                                    // Intensity is pushed only when bound as a StateValue.
                                    if (intens is StateValue) {
                                        ComposeBridgeUtils.launchParamUpdate(
                                            state.intensityState,
                                            intensity,
                                            cardState.scope
                                        )

                                    }
                                }
                            }
                        }

                        is NoopLayout -> {

                        }
                    }

                }
                // updateBool is null when the property has no action or the action has no
                // onScrollEnd, and that null goes to setInputParam as is; nothing runs when
                // padding has no onScrollEnd.
                val action = property.action
                cardState.padding.onScrollEnd?.also {
                        Subject ->
                    val updateBool = action?.onScrollEnd?.isEnabled
                        Subject.setInputParam(updateBool)
                }

            }
        }


    }

}
