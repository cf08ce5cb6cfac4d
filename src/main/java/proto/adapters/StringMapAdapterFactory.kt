/*
 * Hands out Wire map adapters with string keys. The private variant decides whether the values are
 * strings or ZPFont. Because the constructor is private, the two companion instances are the only
 * factories available.
 */
package proto.adapters

import com.squareup.wire.ProtoAdapter
import com.zoho.desk.platform.proto.type.ZPFont

/**
 * Supplies map adapters with string keys, holding either string or font values.
 */
class StringMapAdapterFactory private constructor(private val variant: Int) : () -> ProtoAdapter<out Map<String, *>> {

  /**
   * Calls newMapAdapter on every invoke. Any variant other than 0 selects ZPFont values.
   */
  override fun invoke(): ProtoAdapter<out Map<String, *>> = when (variant) {
    0    -> ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    else -> ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ZPFont.ADAPTER)
  }

  companion object {
    val stringToStringMap = StringMapAdapterFactory(0)
    val stringToFontMap = StringMapAdapterFactory(1)
  }
}
