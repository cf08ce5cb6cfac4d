/*
 * Converts between TypedValue maps and Android Bundles both ways: toBundle stores each entry by
 * its first set field, and bundleToTypedValues rebuilds each entry from the stored value's runtime
 * type. A round trip can lose detail, since only one field per value survives.
 */
package app.navigation

import android.os.Bundle
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue

fun Map<String, TypedValue?>.toBundle(): Bundle {
  val bundle = Bundle()
  this.forEach { (key, value) ->
    when {
      // The first non-null field wins, so a value with both a string and a number is stored as a
      // string.
      value?.stringValue != null -> bundle.putString(key, value.stringValue)
      value?.doubleValue!=null -> bundle.putDouble(key, value.doubleValue!!)
      value?.floatValue!=null -> bundle.putFloat(key, value.floatValue!!)
      value?.intValue!=null -> bundle.putInt(key, value.intValue!!)
      value?.longValue!=null -> bundle.putLong(key, value.longValue!!)
      value?.boolValue!=null -> bundle.putBoolean(key, value.boolValue!!)
      value?.jsonObject!=null -> bundle.putSerializable(key, value.jsonObject)
      value?.jsonArray!=null -> bundle.putSerializable(key, value.jsonArray)
      else -> bundle.putSerializable(key, null)
    }
  }
  return bundle
}

internal fun Bundle.bundleToTypedValues(): HashMap<String, TypedValue?> {
  val result = HashMap<String, TypedValue?>()
  for (key in this.keySet()) {
    // Unmatched types, such as a Short or a String array, become an empty TypedValue rather than
    // null.
    result[key] = when (val value = this.get(key)) {
      is String -> TypedValue(stringValue = value)
      is Int -> TypedValue(intValue = value)
      is Long -> TypedValue(longValue = value)
      is Double -> TypedValue(doubleValue = value)
      is Boolean -> TypedValue(boolValue = value)
      is Float -> TypedValue(floatValue = value)
      is Struct -> TypedValue(jsonObject = value)
      is ListValue -> TypedValue(jsonArray = value)
      // A key holding null, such as one toBundle wrote for a value with no field set or a null
      // value, stays null here.
      null -> null
      else -> TypedValue()
    }
  }
  return result
}
