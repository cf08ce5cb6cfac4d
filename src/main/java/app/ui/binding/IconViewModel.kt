/*
 * Builds the bindable state of an icon item once, at construction, from a ZPIconView: the icon
 * param read through the state reader, a common action, icon properties, an optional dropdown and
 * a tooltip trigger. The state reader and coroutine scope both come from the
 * ViewStateGenerationData and are shared by every part built here.
 */
package app.ui.binding

import actions.ActionFactory
import app.flow2.ItemListener
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPIconView
import com.zoho.desk.platform.proto.ui.item.ZPItem

class IconViewModel(
    override val key: String,
    view: ZPIconView,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    stateData: ViewStateGenerationData,
    override val accessibility: AccessibilityState?
) : ItemSource,
    ItemListener {

    private val stateReader = stateData.getStateVariable
    private val scope = stateData.coroutineScope

    /**
     * An empty TypedValue is the fallback when view.icon is absent.
     */
    override val icon: ParamValue = stateReader(
        ValueVariable(
            view.icon,
            TypedValue()
        )
    ) as ParamValue
    override val action = ActionFactory.createCommonAction(
        view.action,
        stateReader,
        scope
    )
    override val iconProperty = IconProperty(view.property_, stateReader)
    // Live views use listener variant 1, others variant 0
    override val dropdown = view.dropdownProperty?.let { property ->       
      if(stateData.isLive) {
          DropdownState2(
              property, 
              ItemsUpdateLambda(stateData, 1), 
              stateData
          )  
      } else {
          DropdownState2(
              property,
              ItemsUpdateLambda(stateData, 0),
              stateData
          )
      }
    }
    /**
     * A tooltip is built even without tooltipProperty; the state, the item and the trigger key
     * then receive null.
     */
    override val tooltip: TooltipTrigger =
            TooltipNew(
                TooltipState(
                    view.tooltipProperty?.tooltip?.property_,
                    stateReader,
                    scope
                ), 
                view.tooltipProperty?.tooltip?.item
            ).let {
                TooltipTrigger(it,
                    view.tooltipProperty?.triggerActionKey
                )
            }

    /**
     * Rebinding leaves every value built in the constructor as it was.
     */
    override fun bindItem(item: ZPItem) {

    }

}
