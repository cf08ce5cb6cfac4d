/*
 * Runs one of many unrelated zero-argument actions chosen by an integer kind, taking its two
 * inputs from untyped fields. Each branch casts first and second to the types it expects and
 * returns a value, Unit or a boolean. Any kind not matched falls through to a branch that builds a
 * map of JSON alternative names. PreferencesDataStoreDelegate builds kind 0 as its file source,
 * and the secondary constructor always creates kind 10.
 */
package app.datastore

import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.d0_2
import androidx.compose.foundation.text.selection.f0_2
import androidx.compose.foundation.text.selection.q0_2
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.E3_2
import androidx.compose.material3.b1_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.internal.g0_2
import androidx.compose.material3.r1_2
import androidx.compose.material3.z3_2
import androidx.compose.ui.node.L_2
import androidx.compose.ui.node.Q_2
import androidx.compose.ui.node.S
import androidx.compose.ui.node.U_2
import androidx.compose.ui.node.V_2
import androidx.compose.ui.node.j0_2
import androidx.compose.ui.text.d_2
import androidx.compose.ui.text.g_2
import androidx.compose.ui.text.input.m_2
import androidx.compose.ui.text.input.n_2
import app.compose.ComposeHolder
import app.content.WriteSource
import app.coroutines.Builders
import app.coroutines.SharedScope
import app.derived.DerivedValue
import app.descriptor.Descriptor
import app.descriptor.GroupKind
import app.descriptor.LookupKind
import app.descriptorbuild.DescriptorBuilders
import app.geometry.Bounds
import app.geometry.PackedOffset
import app.geometryfactory.BoundsFactory
import app.hostview.AdjustedSemanticsNode
import app.hostview.HostAccessibilityDelegate
import app.hostview.HostComposeView
import app.hostview.KeyboardController
import app.hostview.KeyboardControllerImpl
import app.hostview.ScrollObservation
import app.json.EnumDescriptorImpl
import app.json.EnumSerializerBase
import app.json.GeneratedDescriptor
import app.json.SerializerBox
import app.jsoncheck.NamingChecks
import app.jsonconfig.AlternativeNames
import app.jsonconfig.JsonFormat
import app.lazycontent.ContentIntervals
import app.lazycontent.ContentItemProvider
import app.lazycontent.ContentState
import app.lazykeys.RangeKeyIndexMap
import app.lazylist.ListIntervals
import app.lazylist.ListItemProvider
import app.lazylist.ListScrollState
import ui.navigation.BundleProvider
import app.navigation.NavigatorHolder
import app.runtime.ComposerImpl
import app.runtime.FloatSource
import app.runtime.ReadableState
import app.runtime.SnapshotValue
import app.scopes.ScopeImpl
import app.serial.GroupDescriptorBuilder
import app.serial.GroupSerializer
import app.serial.LookupSerializer
import app.serial.SerialFormatException
import app.serial.TypeSerializer
import app.serialblocks.LookupDescriptorBuilder
import app.serialcache.SerializerCache
import app.slots.HashSlotSet
import app.slots.MutableHashSlotSet
import app.target.LaunchTarget
import app.tasks.LaunchBlock
import app.textfield.StyleScope
import app.textfield.StyledTextState
import app.textfield.TextFieldStateHolder
import app.transfer.WriteBlock
import app.units.PackedOffsets
import app.units.PackedSize
import app.units.UnitValue
import app.viewinterop.HostedViewHolder
import com.squareup.wire.o_2
import io.ktor.utils.io.A_2
import java.io.File
import kotlin.collections.CollectionsKt
import kotlin.collections.MapsKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/**
 * The kind fixed at construction picks the branch on every invoke; a kind paired with arguments of
 * other types fails with ClassCastException only when invoked, not when built.
 */
class SwitchLambda(
	@JvmField val kind: Int,
	@JvmField val first: Any?,
	@JvmField val second: Any?,
) : Lambda<Any?>(0), () -> Any? {

	/**
	 * Creates kind 10, so invoke passes the bundle provider to backPress on the navigator holder.
	 */
	constructor(first: NavigatorHolder, second: BundleProvider, z: Boolean) : this(10, first, second) {

	}

	override fun invoke(): Any? = when (kind) {
		// Kind 0 resolves the store file: a store named settings maps to
		// datastore/settings.preferences_pb under the application files directory, whatever
		// context first holds.
		0 -> {
			val context = first as Context
			val dataStoreName = (second as PreferencesDataStoreDelegate).dataStoreName
			val fileName = "$dataStoreName.preferences_pb"
			File(context.applicationContext.filesDir, "datastore/$fileName")
		}

		10 -> {
			(first as NavigatorHolder).backPress(second as BundleProvider)
			Unit
		}

		// Kind 11 passes the bundle provider to dispose on the compose holder with false and
		// returns Unit.
		11 -> {
			(first as ComposeHolder).dispose(second as BundleProvider, false)
			Unit
		}

		// Kind 12 walks the occupied slots of the set in slot order and hands each stored element
		// to recordElement on the composer in second.
		12 -> {
			val set: HashSlotSet = first as MutableHashSlotSet
			val elements = set.elements
			val metadata = set.metadata
			// metadata holds one long per group of eight slots, one byte per slot; with fewer than
			// two longs lastIndex is negative and nothing is visited.
			val lastIndex = metadata.size - 2
			if (lastIndex >= 0) {
				var index = 0
				while (true) {
					var slot = metadata[index]
					// A group is skipped only when each of its eight bytes has the high bit set
					// and the low bit clear; any other byte pattern sends the group to the
					// byte-by-byte scan below.
					if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
						// count is 8 while index is below lastIndex and 7 at lastIndex: for index
						// 1 and lastIndex 1 the difference 0 inverts to -1, whose sign bit shifted
						// down is 1; for index 0 it is -1, inverted 0, giving 8.
						val count = 8 - ((index - lastIndex).inv() ushr 31)
						for (position in 0 until count) {
							// a metadata byte below 0x80 marks a slot that holds an element
							if ((slot and 0xffL) < 128L) {
								// The slot number is group times eight plus position, so position
								// 3 of group 2 reads elements[19].
								val element = elements[(index shl 3) + position]
								(second as ComposerImpl).recordElement(element)
							}
							// Moves the next slot's byte into the low eight bits tested above.
							slot = slot shr 8
						}
						// Only the last group has a count below 8, so this ends the scan after it.
						if (count != 8) {
							break
						}
					}
					if (index == lastIndex) {
						break
					}
					index++
				}
			}
			Unit
		}

		// Kind 13 passes the shared scope, the coroutine context in first and a WriteBlock over
		// the write source in second to A_2.b, returning the b field of that call's result.
		13 -> {
			A_2.b(SharedScope.instance, first as CoroutineContext, false, WriteBlock(second as WriteSource, null)).b
		}

		// Kind 14 builds a descriptor named by first with the group kind and no type parameter
		// descriptors, filled by a builder wrapping the group serializer.
		14 -> {
			val serializer = GroupDescriptorBuilder(second as GroupSerializer, 1)
			DescriptorBuilders.buildDescriptor(first as String, GroupKind.value, arrayOf<Descriptor>(), serializer)
		}

		// Kind 15 calls the cache's compute function with the class in second; its result must be
		// a TypeSerializer, which is then boxed.
		15 -> {
			val serviceDelegate = ((first as SerializerCache).compute as (KClass<*>) -> Any?)
				.invoke(second as KClass<*>) as TypeSerializer
			SerializerBox(serviceDelegate)
		}

		// Kind 16 makes a descriptor named by second with one element per enum value, added in the
		// order of values, each with false as the second argument.
		16 -> {
			val enumSerializer = first as EnumSerializerBase
			val values = enumSerializer.values
			val length = values.size
			val name = second as String
			val descriptor: GeneratedDescriptor = EnumDescriptorImpl(name, length)
			for (entry in values) {
				descriptor.addElement(entry.name, false)
			}
			descriptor
		}

		// Kind 17 follows kind 14 but uses the lookup kind and a lookup serializer.
		17 -> {
			DescriptorBuilders.buildDescriptor(
				first as String,
				LookupKind.value,
				arrayOf<Descriptor>(),
				LookupDescriptorBuilder(second as LookupSerializer, 4)
			)
		}

		// Kind 19 keeps the default offset unless a drag position, non-empty text, a handle, a
		// layout result and text all exist; the high 32 bits of size set how far the drag may
		// drift.
		19 -> {
			val size = ((second as SnapshotValue).value as PackedSize).packed
			val manager = first as q0_2
			// two NaN coordinates packed into one long
			var offset = 9205357640488583168L
			val dragPosition = manager.g()
			if (dragPosition != null) {
				val state = manager.d
				val annotationString = if (state != null) state.input.text else null
				if (annotationString != null && annotationString.a.length != 0) {
					val handle = manager.p.value as Handle?
					if (handle != null) {
						val range = manager.j().b
						val selectionOffset = when (handle) {
							// The selection range packs two offsets: Cursor and SelectionStart
							// read the high 32 bits, SelectionEnd the low 32, so
							// 0x0000000500000009 gives 5 or 9.
							Handle.Cursor, Handle.SelectionStart -> (range shr 32).toInt()
							Handle.SelectionEnd -> (range and 0xffffffffL).toInt()
						}
						val layoutState = manager.d
						if (layoutState != null) {
							val layoutResult = layoutState.layoutResult()
							if (layoutResult != null) {
								val textState = manager.d
								if (textState != null) {
									val text = textState.input.text
									if (text != null) {
										// The mapped offset is clamped to the text, so any offset
										// past the end of a 10-character text becomes 10.
										val i = manager.b.e(selectionOffset).coerceIn(0, text.a.length)
										val x = PackedOffset.xOf(layoutResult.toLayoutPosition(dragPosition.packed))
										val textLayout = layoutResult.layout
										val line = textLayout.f(i)
										val lineStart = textLayout.g(line)
										val lineEnd = textLayout.h(line)
										// min and max let the clamp work whichever of g(line) and
										// h(line) is larger.
										val adjustedX = x.coerceIn(Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
										// A zero size accepts any clamped x; otherwise the drag
										// may lie at most half the width outside the line, so with
										// width 40 a drift of 25 keeps the default offset.
										if (PackedSize.areEqual(size, 0L) || !(Math.abs(x - adjustedX) > (size shr 32).toInt() / 2)) {
											val paragraphs = textLayout.b
											val top = paragraphs.d(line)
											// y is halfway between d(line) and b(line): values 100
											// and 140 give 120.
											offset = o_2.e(adjustedX, (paragraphs.b(line) - top) / 2 + top)
										}
									}
								}
							}
						}
					}
				}
			}
			PackedOffset(offset)
		}

		// Kind 2 detaches a hosted view: it is removed from the handler's layout, then from both
		// maps linking it to its layout node.
		2 -> {
			val viewGroup = first as HostComposeView
			val androidViewHolder = second as HostedViewHolder
			viewGroup.androidViewsHandler.removeViewInLayout(androidViewHolder)
			val holderToLayoutNode = viewGroup.androidViewsHandler.layoutNodeToHolder
			// Removal from holderToLayoutNode must come first, since the node it returns is the
			// key then removed from layoutNodeToHolder; a holder with no entry makes that second
			// removal use null.
			val layoutNode = viewGroup.androidViewsHandler.holderToLayoutNode.remove(androidViewHolder)
			holderToLayoutNode.remove(layoutNode)
			// 0 is the platform's automatic importance, resetting the view's accessibility
			// setting.
			androidViewHolder.setImportantForAccessibility(0)
			Unit
		}

		// Kind 18 returns the default offset when there is no selection or no handle;
		// SelectionStart and SelectionEnd pass selection.a or selection.b with size to f0_2.b, and
		// Cursor throws.
		18 -> {
			val size = ((second as SnapshotValue).value as PackedSize).packed
			val manager = first as d0_2
			// two NaN coordinates packed into one long
			var offsetPosition = 9205357640488583168L
			val selection = manager.e()
			if (selection != null) {
				when (manager.c()) {
					null -> {}

					Handle.SelectionStart ->
						offsetPosition = f0_2.b(manager, size, selection.a)

					Handle.SelectionEnd ->
						offsetPosition = f0_2.b(manager, size, selection.b)

					Handle.Cursor ->
						throw IllegalStateException("SelectionContainer does not support cursor")
				}
			}
			PackedOffset(offsetPosition)
		}

		// Kind 1 returns whatever handleKeyEvent returns for the key event.
		1 -> {
			HostComposeView.handleKeyEvent(first as HostComposeView, second as KeyEvent)
		}

		// Kind 3 reacts to scrolling of one semantics node; each range value is a function called
		// for that axis's current position.
		3 -> {
			val set = first as ScrollObservation
			val horizontalRange = set.horizontalRange
			val verticalRange = set.verticalRange
			val oldX = set.lastHorizontal
			val oldY = set.lastVertical

			// No delta without both a range and a stored earlier position, so the first call
			// reports no movement on that axis; 10 before and 25 now gives 15.
			val dx = if (horizontalRange == null || oldX == null)
				0.0f
			else
				((horizontalRange.value as () -> Any?).invoke() as Number).toFloat() - oldX

			val dy = if (verticalRange == null || oldY == null)
				0.0f
			else
				((verticalRange.value as () -> Any?).invoke() as Number).toFloat() - oldY

			// Only a nonzero delta on some axis refreshes the focused node's screen bounds,
			// invalidates the view and hands the node's layout node to notifySubtreeChanged.
			if (dx != 0.0f || dy != 0.0f) {
				val incomingPacket = set.nodeId
				val holder = second as HostAccessibilityDelegate
				val markerId = holder.virtualIdOf(incomingPacket)

				val nodeInfo = holder.currentNodes().get(holder.focusedId) as AdjustedSemanticsNode?
				if (nodeInfo != null) {
					try {
						val hoverPacket = holder.focusedInfo
						if (hoverPacket != null) {
							val virtualNode = holder.boundsOf(nodeInfo)
							hoverPacket.info.setBoundsInScreen(virtualNode)
						}
					} catch (e: IllegalStateException) {
						// the node info may no longer accept new bounds; it is left as it is
					}
				}

				holder.view.invalidate()

				val finalNodeInfo = holder.currentNodes().get(markerId) as AdjustedSemanticsNode?
				if (finalNodeInfo != null) {
					val nodeInfo = finalNodeInfo.semanticsItem
					if (nodeInfo != null) {
						val hoverPacket = nodeInfo.layoutNode
						if (hoverPacket != null) {
							if (horizontalRange != null) {
								// Ranges are stored under the virtual id from virtualIdOf, and
								// only for axes that have a range.
								holder.pendingHorizontal.put(markerId, horizontalRange)
							}

							if (verticalRange != null) {
								holder.pendingVertical.put(markerId, verticalRange)
							}
							holder.notifySubtreeChanged(hoverPacket)
						}
					}
				}
			}

			// The current positions are stored on every call, moved or not, so the next delta is
			// measured from this call.
			if (horizontalRange != null) {
				set.lastHorizontal = (horizontalRange.value as () -> Any?).invoke() as Float
			}
			if (verticalRange != null) {
				set.lastVertical = (verticalRange.value as () -> Any?).invoke() as Float
			}

			Unit
		}

		// Kind 5 builds an item provider over the current intervals, with a key-to-index map
		// limited to the state's nearest range.
		5 -> {
			val range1 = (first as ReadableState).value as ContentIntervals
			val holder = second as ContentState
			val range3 = (holder.position.nearestRange as DerivedValue).value as IntRange
			ContentItemProvider(holder, range1, RangeKeyIndexMap(range3, range1))
		}

		// Kind 4 does the same for the list state, whose nearest range is read directly rather
		// than through a DerivedValue.
		4 -> {
			val asState = (first as ReadableState).value as ListIntervals
			val holder = second as ListScrollState
			val scrollState = holder.position.nearestRange.value as IntRange
			val dRange = RangeKeyIndexMap(scrollState, asState)

			ListItemProvider(holder, asState, dRange)
		}

		// Kind 6 returns first when it is set; only when it is null does it create bounds from
		// second, or return null when second's H0().m is false.
		6 -> {
			val value = first as Bounds?
			if (value == null) {
				val layoutCoordinates = second as j0_2
				if (layoutCoordinates.H0().m) {
					BoundsFactory.create(0L, o_2.B0(layoutCoordinates.c))
				} else {
					null
				}
			} else {
				value
			}
		}

		// Kind 7 launches a LaunchBlock for the target in the scope held in first and returns
		// Unit.
		7 -> {
			val target = second as LaunchTarget
			val block = LaunchBlock(target, null, 2)
			Builders.launch(
				first as ScopeImpl,
				null,
				null,
				block,
				3
			)
			Unit
		}

		// Kind 9 passes a new m_2 built from second's e to the holder's onAction and always
		// returns true.
		9 -> {
			val text = (second as n_2).e
			val textField = m_2(text)

			val selectionContainer = first as TextFieldStateHolder
			selectionContainer.onAction.invoke(textField)
			true
		}

		// Kind 20 runs first, then hides the keyboard when a controller is given; a controller
		// that is not a KeyboardControllerImpl fails the cast; the result is always true.
		20 -> {
			(first as i1_2).invoke()
			val properties = second as KeyboardController?
			if (properties != null) {
				(properties as KeyboardControllerImpl).hide()
			}
			true
		}

		// Kind 21 stores second as the value of first's b state.
		21 -> {
			val h = first as b1_2
			val state = h.b
			val value = second as UnitValue
			state.value = value
			Unit
		}

		22 -> {
			val f = (second as FloatSource).current()
			val h = first as b1_2
			// Measures how far h.a.s() has moved from f toward 0: f = -200 and s() = -50 give
			// 0.75; results past either end clamp to 0 or 1, while f = 0 divides by zero and a NaN
			// result passes the clamp unchanged.
			val progress = (h.a.s() - f) / (0.0f - f)
			progress.coerceIn(0.0f, 1.0f)
		}

		// Kind 23 constructs a b1_2 from the value in first and the function in second.
		23 -> {
			b1_2(first as DrawerValue, second as (DrawerValue) -> Boolean)
		}

		// Kind 24 acts only when first differs from main.a: it calls E0 with main.b and a new
		// z3_2, then asks the owner of main.c, if both exist, to invalidate it.
		24 -> {
			val main = second as r1_2
			val value = main.a
			val notify = first as E3_2
			if (notify != value) {
				kotlin.collections.i_2.E0(main.b, z3_2(notify, 1))
				val n = main.c
				if (n != null) {
					n.owner?.invalidate(n, null)
				}
			}
			Unit
		}

		// Kind 26 applies the value from h.e().c(second) and calls h.u(null) only when that value
		// is not NaN; h.t(second) runs either way.
		26 -> {
			val h = first as androidx.compose.material3.internal.A_2
			val data = h.n as androidx.compose.material3.internal.y_2
			val newValue = h.e().c(second)
			if (!java.lang.Float.isNaN(newValue)) {
				data.a(newValue, 0.0f)
				h.u(null)
			}
			h.t(second)
			Unit
		}

		// Kind 25 unregisters each listener the holder carries from the accessibility manager; the
		// touch and services listeners may be absent and are then skipped.
		25 -> {
			val listener = first as androidx.compose.material3.internal.j0_2
			val h = second as AccessibilityManager
			h.removeAccessibilityStateChangeListener(listener)
			val touchListener = listener.b
			if (touchListener != null) {
				h.removeTouchExplorationStateChangeListener(touchListener)
			}
			// Listeners for accessibility services state exist only from API 33, so older
			// platforms skip that removal.
			if (Build.VERSION.SDK_INT >= 33) {
				val servicesListener = listener.c
				if (servicesListener != null) {
					g0_2.b(h, servicesListener)
				}
			}
			Unit
		}

		// Kind 28 does nothing when nodeHolder.a.d() is null; otherwise it invokes that block with
		// a U_2 wrapping second.
		28 -> {
			val nodeHolder = first as androidx.compose.ui.node.v0_2
			val block = nodeHolder.a.d()
			block?.let {
				val viewHolder = second as V_2
				(it as (Any?) -> Any?).invoke(U_2(viewHolder))
			}
			Unit
		}

		27 -> {
			val holder = first as S
			val scope = holder.a().n

			// The placement scope comes from the holder's node when present and otherwise from the
			// owning HostComposeView.
			var placementScope = scope?.i
			if (placementScope == null) {
				placementScope = (L_2.a(holder.a) as HostComposeView).placementScope
			}

			val adapter = second as Q_2
			// Both branches place at offset B plus e with C; they differ only in passing the layer
			// adapter or null.
			val layerAdapter = adapter.A

			if (layerAdapter == null) {
				val alignmentLines = holder.a()
				val offset = adapter.B
				val offsetPx = adapter.C

				androidx.compose.ui.layout.V_2.a(placementScope, alignmentLines)
				alignmentLines.f0(PackedOffsets.add(offset, alignmentLines.e), offsetPx, null)
			} else {
				val alignmentLines = holder.a()
				val offset = adapter.B
				val offsetPx = adapter.C

				androidx.compose.ui.layout.V_2.a(placementScope, alignmentLines)
				alignmentLines.f0(PackedOffsets.add(offset, alignmentLines.e), offsetPx, layerAdapter)
			}
			Unit
		}

		// Kind 8 returns styled text built from first, or second when first is null.
		8 -> {
			val text = first as StyledTextState?
			var result: g_2? = null
			if (text != null) {
				val textField = text.styleActions
				// With no style actions the cached text is returned as it stands; if that is null
				// the result falls back to second.
				if (textField.isEmpty()) {
					result = text.cachedText
				} else {
					val builder = d_2()
					builder.b(text.text)
					val suffix = StyleScope(builder)
					val j = textField.size
					var i = 0
					// Style actions run in list order, each applied to the same builder seeded
					// with the plain text.
					while (i < j) {
						(textField[i] as (StyleScope) -> Any?).invoke(suffix)
						i++
					}
					result = builder.c()
				}
				// The result is cached on the state, and the empty-actions path above returns that
				// cache.
				text.cachedText = result
			}
			result ?: second as g_2?
		}

		else -> {
			// The else branch maps each alternative JSON name to the index of the property
			// declaring it, after NamingChecks validates the descriptor against the format.
			val propertyNamesMap = LinkedHashMap<String, Int>()
			val members = first as Descriptor
			NamingChecks.validate(members, second as JsonFormat)

			val possibleNameToNameMap = members.elementCount()
			var index = 0
			while (index < possibleNameToNameMap) {
				// Only AlternativeNames annotations are kept, and the one CollectionsKt.n1 picks
				// from them supplies this property's names.
				val data = members.annotationsAt(index) as Iterable<*>
				val result = ArrayList<Any?>()
				for (element in data) {
					if (element is AlternativeNames) {
						result.add(element)
					}
				}
				val result2 = CollectionsKt.n1(result) as AlternativeNames?
				result2?.names?.let { names ->
					names.forEach { name ->
						if (propertyNamesMap.containsKey(name)) {
							// A name already mapped, by an earlier property or earlier in this
							// property's own list, throws: property 0 and property 1 both listing
							// id fails when property 1 is reached, naming both properties.
							val suggested = "The suggested name '" +
									name +
									"' for property " +
									members.nameAt(index) +
									" is already one of the names for property " +
									members.nameAt((MapsKt.z0(name, propertyNamesMap) as Number).toInt()) +
									" in " + members
							throw SerialFormatException(suggested)
						}
						propertyNamesMap.put(name, index)
					}
				}
				index++
			}

			// With no alternative names at all an empty map is returned; otherwise names keep
			// their insertion order.
			if (propertyNamesMap.isEmpty()) emptyMap<String, Int>() else propertyNamesMap
		}
	}
}
