/*
 * Builds an overlap list's bound state from an optional ZPOverlapListProperty. Direction, overlap
 * size and overlap percent each start as a MutableStateFlow of ZPInputParam. Each is then resolved
 * through ComposeBridgeUtils.createParamStateFlow with the given lookup and scope, and exposed as
 * a StateValue. The ListSectionStyle overrides only hand those generically named fields back.
 * Nothing in this class writes the param flows after init, and the overlap mode is decided once
 * there.
 */
package app.ui.binding

import app.cardlist.ListSectionStyle
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPOverlapListProperty
import com.zoho.platform.data.state.property.list.OverlapSizeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An overlap list's property state, its
 * shared fields typed as this kind fills them. listInset holds the direction's flow, damping the overlap
 * size's, bezierX1 the overlap percent's and bezierX2 the overlap mode.
 */
class OverlapListProperty(property: ZPOverlapListProperty?, coroutineScope: CoroutineScope, getStateVariable: (CardItem) -> ParamValue) :
    ListSectionStyle {

    /**
     * The scope and lookup are stored in stateScope and springOrKeyFrame, but this class never
     * reads them back.
     */
    val stateScope: CoroutineScope
    val springOrKeyFrame: (CardItem) -> ParamValue
    val listInset: MutableStateFlow<ZPInputParam>
    val layoutDecor: StateValue
    val damping: MutableStateFlow<ZPInputParam>
    val stiffness: StateValue
    val bezierX1: MutableStateFlow<ZPInputParam>
    val bezierY1: StateValue
    val bezierX2: MutableStateFlow<OverlapSizeInfo>

    /**
     * Each override returns the same StateValue object on every read, so observers of direction,
     * overlapSize or overlapPercent share one flow per field.
     */
    override val direction: ParamValue get() = layoutDecor

    override val overlapSize: ParamValue get() = stiffness

    override val overlapPercent: ParamValue get() = bezierY1

    override val overlapSizeInfo: MutableStateFlow<OverlapSizeInfo> get() = bezierX2

    init {
        val prop = property
        // A missing property or direction becomes a static param holding 0. Only the direction's
        // value number is kept, not the proto's own param.
        val directionParam = ComposeBridgeUtils.createScopedParam(prop?.direction?.value ?: 0, ZPScope.Static);
        this.listInset = directionParam;
        this.stateScope = coroutineScope;
        this.springOrKeyFrame = getStateVariable;
        val directionFlow = ComposeBridgeUtils.createParamStateFlow(directionParam, getStateVariable, coroutineScope);
        // Direction gets no initial value here, unlike size and percent below, which pass the
        // property's value_.
        this.layoutDecor = StateValue(directionFlow, null, null);
        // A missing overlapSize starts the flow at a static 0f. The StateValue's initial value on
        // the line after next is then null, not 0f.
        val overlapSizeParam = MutableStateFlow(prop?.overlapSize ?: inputParam(ZPScope.Static, 0f));
        this.damping = overlapSizeParam;
        val overlapSizeFlow = ComposeBridgeUtils.createParamStateFlow(overlapSizeParam, getStateVariable, coroutineScope);
        val value = prop?.overlapSize?.value_;
        this.stiffness = StateValue(overlapSizeFlow, value, null);
        val overlapPercentParam = MutableStateFlow(prop?.overlapPercent ?: inputParam(ZPScope.Static, 0f));
        this.bezierX1 = overlapPercentParam;
        val overlapPercentFlow = ComposeBridgeUtils.createParamStateFlow(overlapPercentParam, getStateVariable, coroutineScope);
        val value2 = prop?.overlapPercent?.value_;
        this.bezierY1 = StateValue(overlapPercentFlow, value2, null);
        // The mode is fixed at construction. It is OVERLAP_SIZE whenever overlapSize is present,
        // even if overlapPercent is also set, and OVERLAP_PERCENT otherwise.
        val sizeInfo = MutableStateFlow(if (prop?.overlapSize != null) OverlapSizeInfo.OVERLAP_SIZE else OverlapSizeInfo.OVERLAP_PERCENT);
        this.bezierX2 = sizeInfo;
    }
}
