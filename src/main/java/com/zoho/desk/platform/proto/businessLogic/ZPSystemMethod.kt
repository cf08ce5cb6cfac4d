/*
 * Describes one business-logic system method as a protobuf message: a oneof named method with 137
 * possible payloads, plus a separate returnValue output. The constructor rejects an instance with
 * more than one oneof member set, and copy, decode and redact all rebuild through that
 * constructor, so the rule is checked again each time. ADAPTER owns the wire form: encodedSize
 * must agree byte for byte with what both encode overloads write, and decode maps each tag back to
 * the same field. equals, hashCode and toString walk the same fields in schema order, and hashCode
 * caches its first non-zero result.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import com.zoho.desk.platform.proto.systemMethod.AbsoluteValue
import com.zoho.desk.platform.proto.systemMethod.Add
import com.zoho.desk.platform.proto.systemMethod.AddDays
import com.zoho.desk.platform.proto.systemMethod.AddToJsonObject
import com.zoho.desk.platform.proto.systemMethod.AddToList
import com.zoho.desk.platform.proto.systemMethod.And
import com.zoho.desk.platform.proto.systemMethod.AssignVariable
import com.zoho.desk.platform.proto.systemMethod.Base64Encode
import com.zoho.desk.platform.proto.systemMethod.Between
import com.zoho.desk.platform.proto.systemMethod.Ceiling
import com.zoho.desk.platform.proto.systemMethod.CheckIfAFileExists
import com.zoho.desk.platform.proto.systemMethod.ClearFileStorage
import com.zoho.desk.platform.proto.systemMethod.ClearJsonObject
import com.zoho.desk.platform.proto.systemMethod.ClearList
import com.zoho.desk.platform.proto.systemMethod.Concat
import com.zoho.desk.platform.proto.systemMethod.Contains
import com.zoho.desk.platform.proto.systemMethod.ContainsInList
import com.zoho.desk.platform.proto.systemMethod.ContainsKey
import com.zoho.desk.platform.proto.systemMethod.ContainsValue
import com.zoho.desk.platform.proto.systemMethod.ConvertIsoDateTimeStringToMilliseconds
import com.zoho.desk.platform.proto.systemMethod.Cosine
import com.zoho.desk.platform.proto.systemMethod.DecodeBase64
import com.zoho.desk.platform.proto.systemMethod.DeleteFile
import com.zoho.desk.platform.proto.systemMethod.Divide
import com.zoho.desk.platform.proto.systemMethod.EndsWith
import com.zoho.desk.platform.proto.systemMethod.FindRegExMatches
import com.zoho.desk.platform.proto.systemMethod.FlattenList
import com.zoho.desk.platform.proto.systemMethod.Floor
import com.zoho.desk.platform.proto.systemMethod.FormatDate
import com.zoho.desk.platform.proto.systemMethod.FormatString
import com.zoho.desk.platform.proto.systemMethod.GenerateUUID
import com.zoho.desk.platform.proto.systemMethod.GetCurrentTimestamp
import com.zoho.desk.platform.proto.systemMethod.GetDate
import com.zoho.desk.platform.proto.systemMethod.GetDayOfWeek
import com.zoho.desk.platform.proto.systemMethod.GetFileSize
import com.zoho.desk.platform.proto.systemMethod.GetFileValue
import com.zoho.desk.platform.proto.systemMethod.GetFirstDateOfMonth
import com.zoho.desk.platform.proto.systemMethod.GetFirstDateOfWeek
import com.zoho.desk.platform.proto.systemMethod.GetFromJsonObject
import com.zoho.desk.platform.proto.systemMethod.GetFromList
import com.zoho.desk.platform.proto.systemMethod.GetKeysFromObject
import com.zoho.desk.platform.proto.systemMethod.GetLastDateOfMonth
import com.zoho.desk.platform.proto.systemMethod.GetLastDateOfWeek
import com.zoho.desk.platform.proto.systemMethod.GetLocale
import com.zoho.desk.platform.proto.systemMethod.GetMimeTypeFromExtension
import com.zoho.desk.platform.proto.systemMethod.GetMimeTypeFromFile
import com.zoho.desk.platform.proto.systemMethod.GetMonth
import com.zoho.desk.platform.proto.systemMethod.GetNestedValue
import com.zoho.desk.platform.proto.systemMethod.GetValuesFromObject
import com.zoho.desk.platform.proto.systemMethod.GetYear
import com.zoho.desk.platform.proto.systemMethod.InterpolateString
import com.zoho.desk.platform.proto.systemMethod.IsConnectedToNetwork
import com.zoho.desk.platform.proto.systemMethod.IsEmpty
import com.zoho.desk.platform.proto.systemMethod.IsEqual
import com.zoho.desk.platform.proto.systemMethod.IsGreater
import com.zoho.desk.platform.proto.systemMethod.IsGreaterOrEqual
import com.zoho.desk.platform.proto.systemMethod.IsLess
import com.zoho.desk.platform.proto.systemMethod.IsLessOrEqual
import com.zoho.desk.platform.proto.systemMethod.IsNotEmpty
import com.zoho.desk.platform.proto.systemMethod.IsNotEqual
import com.zoho.desk.platform.proto.systemMethod.IsNotNull
import com.zoho.desk.platform.proto.systemMethod.IsNull
import com.zoho.desk.platform.proto.systemMethod.IsPalindrome
import com.zoho.desk.platform.proto.systemMethod.IsTrue
import com.zoho.desk.platform.proto.systemMethod.JoinToString
import com.zoho.desk.platform.proto.systemMethod.JsonObjectSize
import com.zoho.desk.platform.proto.systemMethod.Length
import com.zoho.desk.platform.proto.systemMethod.ListSize
import com.zoho.desk.platform.proto.systemMethod.LogBase10
import com.zoho.desk.platform.proto.systemMethod.Logarithm
import com.zoho.desk.platform.proto.systemMethod.Loop
import com.zoho.desk.platform.proto.systemMethod.MapList
import com.zoho.desk.platform.proto.systemMethod.MatchesRegEx
import com.zoho.desk.platform.proto.systemMethod.Max
import com.zoho.desk.platform.proto.systemMethod.MergeJsonObjects
import com.zoho.desk.platform.proto.systemMethod.MergeLists
import com.zoho.desk.platform.proto.systemMethod.Min
import com.zoho.desk.platform.proto.systemMethod.Modulo
import com.zoho.desk.platform.proto.systemMethod.Multiply
import com.zoho.desk.platform.proto.systemMethod.Not
import com.zoho.desk.platform.proto.systemMethod.NotContainsInList
import com.zoho.desk.platform.proto.systemMethod.Or
import com.zoho.desk.platform.proto.systemMethod.PadEnd
import com.zoho.desk.platform.proto.systemMethod.PadStart
import com.zoho.desk.platform.proto.systemMethod.ParseStringToJsonArray
import com.zoho.desk.platform.proto.systemMethod.ParseStringToJsonObject
import com.zoho.desk.platform.proto.systemMethod.Power
import com.zoho.desk.platform.proto.systemMethod.PrintDebugMessage
import com.zoho.desk.platform.proto.systemMethod.RandomNumber
import com.zoho.desk.platform.proto.systemMethod.ReadDocumentAsText
import com.zoho.desk.platform.proto.systemMethod.ReadFile
import com.zoho.desk.platform.proto.systemMethod.RemoveFromJsonObject
import com.zoho.desk.platform.proto.systemMethod.RemoveFromList
import com.zoho.desk.platform.proto.systemMethod.RemoveFromListByIndex
import com.zoho.desk.platform.proto.systemMethod.Replace
import com.zoho.desk.platform.proto.systemMethod.ReverseList
import com.zoho.desk.platform.proto.systemMethod.ReverseString
import com.zoho.desk.platform.proto.systemMethod.Round
import com.zoho.desk.platform.proto.systemMethod.SetLocale
import com.zoho.desk.platform.proto.systemMethod.ShuffleList
import com.zoho.desk.platform.proto.systemMethod.Sine
import com.zoho.desk.platform.proto.systemMethod.Sleep
import com.zoho.desk.platform.proto.systemMethod.Split
import com.zoho.desk.platform.proto.systemMethod.SplitList
import com.zoho.desk.platform.proto.systemMethod.SquareRoot
import com.zoho.desk.platform.proto.systemMethod.StartsWith
import com.zoho.desk.platform.proto.systemMethod.SubList
import com.zoho.desk.platform.proto.systemMethod.Substring
import com.zoho.desk.platform.proto.systemMethod.Subtract
import com.zoho.desk.platform.proto.systemMethod.ThemeColorToHexString
import com.zoho.desk.platform.proto.systemMethod.ToBoolean
import com.zoho.desk.platform.proto.systemMethod.ToFloat
import com.zoho.desk.platform.proto.systemMethod.ToInt
import com.zoho.desk.platform.proto.systemMethod.ToLong
import com.zoho.desk.platform.proto.systemMethod.ToLowerCase
import com.zoho.desk.platform.proto.systemMethod.ToString
import com.zoho.desk.platform.proto.systemMethod.ToThemeColor
import com.zoho.desk.platform.proto.systemMethod.ToUpperCase
import com.zoho.desk.platform.proto.systemMethod.ToggleBoolean
import com.zoho.desk.platform.proto.systemMethod.Trim
import com.zoho.desk.platform.proto.systemMethod.TrimLeft
import com.zoho.desk.platform.proto.systemMethod.TrimRight
import com.zoho.desk.platform.proto.systemMethod.UpdateNestedValue
import com.zoho.desk.platform.proto.systemMethod.ValidateEmail
import com.zoho.desk.platform.proto.systemMethod.WriteToFile
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.systemMethod.Xor
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * One system method: exactly one member of the oneof `method` is set.
 */
public class ZPSystemMethod(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Add#ADAPTER",
    oneofName = "method",
    schemaIndex = 0,
  )
  public val add: Add? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Subtract#ADAPTER",
    oneofName = "method",
    schemaIndex = 1,
  )
  public val subtract: Subtract? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Multiply#ADAPTER",
    oneofName = "method",
    schemaIndex = 2,
  )
  public val multiply: Multiply? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Divide#ADAPTER",
    oneofName = "method",
    schemaIndex = 3,
  )
  public val divide: Divide? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Modulo#ADAPTER",
    oneofName = "method",
    schemaIndex = 4,
  )
  public val modulo: Modulo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Power#ADAPTER",
    oneofName = "method",
    schemaIndex = 5,
  )
  public val power: Power? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.systemMethod.SquareRoot#ADAPTER",
    oneofName = "method",
    schemaIndex = 6,
  )
  public val squareRoot: SquareRoot? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Logarithm#ADAPTER",
    oneofName = "method",
    schemaIndex = 7,
  )
  public val logarithm: Logarithm? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.zoho.desk.platform.proto.systemMethod.AbsoluteValue#ADAPTER",
    oneofName = "method",
    schemaIndex = 8,
  )
  public val absoluteValue: AbsoluteValue? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Round#ADAPTER",
    oneofName = "method",
    schemaIndex = 9,
  )
  public val round: Round? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Ceiling#ADAPTER",
    oneofName = "method",
    schemaIndex = 10,
  )
  public val ceiling: Ceiling? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Floor#ADAPTER",
    oneofName = "method",
    schemaIndex = 11,
  )
  public val floor: Floor? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Max#ADAPTER",
    oneofName = "method",
    schemaIndex = 12,
  )
  public val max: Max? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Min#ADAPTER",
    oneofName = "method",
    schemaIndex = 13,
  )
  public val min: Min? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Sine#ADAPTER",
    oneofName = "method",
    schemaIndex = 14,
  )
  public val sine: Sine? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Cosine#ADAPTER",
    oneofName = "method",
    schemaIndex = 15,
  )
  public val cosine: Cosine? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.zoho.desk.platform.proto.systemMethod.LogBase10#ADAPTER",
    oneofName = "method",
    schemaIndex = 16,
  )
  public val logBase10: LogBase10? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Concat#ADAPTER",
    oneofName = "method",
    schemaIndex = 17,
  )
  public val concat: Concat? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Trim#ADAPTER",
    oneofName = "method",
    schemaIndex = 18,
  )
  public val trim: Trim? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.zoho.desk.platform.proto.systemMethod.TrimLeft#ADAPTER",
    oneofName = "method",
    schemaIndex = 19,
  )
  public val trimLeft: TrimLeft? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.zoho.desk.platform.proto.systemMethod.TrimRight#ADAPTER",
    oneofName = "method",
    schemaIndex = 20,
  )
  public val trimRight: TrimRight? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ReverseString#ADAPTER",
    oneofName = "method",
    schemaIndex = 21,
  )
  public val reverseString: ReverseString? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Replace#ADAPTER",
    oneofName = "method",
    schemaIndex = 22,
  )
  public val replace: Replace? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Substring#ADAPTER",
    oneofName = "method",
    schemaIndex = 23,
  )
  public val substring: Substring? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Split#ADAPTER",
    oneofName = "method",
    schemaIndex = 24,
  )
  public val split: Split? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.zoho.desk.platform.proto.systemMethod.PadStart#ADAPTER",
    oneofName = "method",
    schemaIndex = 25,
  )
  public val padStart: PadStart? = null,
  @field:WireField(
    tag = 27,
    adapter = "com.zoho.desk.platform.proto.systemMethod.PadEnd#ADAPTER",
    oneofName = "method",
    schemaIndex = 26,
  )
  public val padEnd: PadEnd? = null,
  @field:WireField(
    tag = 28,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Contains#ADAPTER",
    oneofName = "method",
    schemaIndex = 27,
  )
  public val contains: Contains? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.zoho.desk.platform.proto.systemMethod.StartsWith#ADAPTER",
    oneofName = "method",
    schemaIndex = 28,
  )
  public val startsWith: StartsWith? = null,
  @field:WireField(
    tag = 30,
    adapter = "com.zoho.desk.platform.proto.systemMethod.EndsWith#ADAPTER",
    oneofName = "method",
    schemaIndex = 29,
  )
  public val endsWith: EndsWith? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Length#ADAPTER",
    oneofName = "method",
    schemaIndex = 30,
  )
  public val length: Length? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Base64Encode#ADAPTER",
    oneofName = "method",
    schemaIndex = 31,
  )
  public val base64Encode: Base64Encode? = null,
  @field:WireField(
    tag = 33,
    adapter = "com.zoho.desk.platform.proto.systemMethod.DecodeBase64#ADAPTER",
    oneofName = "method",
    schemaIndex = 32,
  )
  public val decodeBase64: DecodeBase64? = null,
  @field:WireField(
    tag = 34,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsPalindrome#ADAPTER",
    oneofName = "method",
    schemaIndex = 33,
  )
  public val isPalindrome: IsPalindrome? = null,
  @field:WireField(
    tag = 35,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ToLowerCase#ADAPTER",
    oneofName = "method",
    schemaIndex = 34,
  )
  public val toLowercase: ToLowerCase? = null,
  @field:WireField(
    tag = 36,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ToUpperCase#ADAPTER",
    oneofName = "method",
    schemaIndex = 35,
  )
  public val toUpperCase: ToUpperCase? = null,
  @field:WireField(
    tag = 37,
    adapter = "com.zoho.desk.platform.proto.systemMethod.MatchesRegEx#ADAPTER",
    oneofName = "method",
    schemaIndex = 36,
  )
  public val matchesRegEx: MatchesRegEx? = null,
  @field:WireField(
    tag = 38,
    adapter = "com.zoho.desk.platform.proto.systemMethod.FormatString#ADAPTER",
    oneofName = "method",
    schemaIndex = 37,
  )
  public val formatString: FormatString? = null,
  @field:WireField(
    tag = 39,
    adapter = "com.zoho.desk.platform.proto.systemMethod.And#ADAPTER",
    oneofName = "method",
    schemaIndex = 38,
  )
  public val and: And? = null,
  @field:WireField(
    tag = 40,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Or#ADAPTER",
    oneofName = "method",
    schemaIndex = 39,
  )
  public val or: Or? = null,
  @field:WireField(
    tag = 41,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Not#ADAPTER",
    oneofName = "method",
    schemaIndex = 40,
  )
  public val not: Not? = null,
  @field:WireField(
    tag = 42,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Xor#ADAPTER",
    oneofName = "method",
    schemaIndex = 41,
  )
  public val xor: Xor? = null,
  @field:WireField(
    tag = 43,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsTrue#ADAPTER",
    oneofName = "method",
    schemaIndex = 42,
  )
  public val isTrue: IsTrue? = null,
  @field:WireField(
    tag = 44,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ToggleBoolean#ADAPTER",
    oneofName = "method",
    schemaIndex = 43,
  )
  public val toggleBoolean: ToggleBoolean? = null,
  @field:WireField(
    tag = 45,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsEqual#ADAPTER",
    oneofName = "method",
    schemaIndex = 44,
  )
  public val isEqual: IsEqual? = null,
  @field:WireField(
    tag = 46,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsGreater#ADAPTER",
    oneofName = "method",
    schemaIndex = 45,
  )
  public val isGreater: IsGreater? = null,
  @field:WireField(
    tag = 47,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsLess#ADAPTER",
    oneofName = "method",
    schemaIndex = 46,
  )
  public val isLess: IsLess? = null,
  @field:WireField(
    tag = 48,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsGreaterOrEqual#ADAPTER",
    oneofName = "method",
    schemaIndex = 47,
  )
  public val isGreaterOrEqual: IsGreaterOrEqual? = null,
  @field:WireField(
    tag = 49,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsLessOrEqual#ADAPTER",
    oneofName = "method",
    schemaIndex = 48,
  )
  public val isLessOrEqual: IsLessOrEqual? = null,
  @field:WireField(
    tag = 50,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Between#ADAPTER",
    oneofName = "method",
    schemaIndex = 49,
  )
  public val between: Between? = null,
  @field:WireField(
    tag = 51,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Loop#ADAPTER",
    oneofName = "method",
    schemaIndex = 50,
  )
  public val loop: Loop? = null,
  @field:WireField(
    tag = 52,
    adapter = "com.zoho.desk.platform.proto.systemMethod.AddToList#ADAPTER",
    oneofName = "method",
    schemaIndex = 51,
  )
  public val addToList: AddToList? = null,
  @field:WireField(
    tag = 53,
    adapter = "com.zoho.desk.platform.proto.systemMethod.RemoveFromList#ADAPTER",
    oneofName = "method",
    schemaIndex = 52,
  )
  public val removeFromList: RemoveFromList? = null,
  @field:WireField(
    tag = 54,
    adapter = "com.zoho.desk.platform.proto.systemMethod.RemoveFromListByIndex#ADAPTER",
    oneofName = "method",
    schemaIndex = 53,
  )
  public val removeFromListByIndex: RemoveFromListByIndex? = null,
  @field:WireField(
    tag = 55,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetFromList#ADAPTER",
    oneofName = "method",
    schemaIndex = 54,
  )
  public val getFromList: GetFromList? = null,
  @field:WireField(
    tag = 56,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ListSize#ADAPTER",
    oneofName = "method",
    schemaIndex = 55,
  )
  public val listSize: ListSize? = null,
  @field:WireField(
    tag = 57,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ClearList#ADAPTER",
    oneofName = "method",
    schemaIndex = 56,
  )
  public val clearList: ClearList? = null,
  @field:WireField(
    tag = 58,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ReverseList#ADAPTER",
    oneofName = "method",
    schemaIndex = 57,
  )
  public val reverseList: ReverseList? = null,
  @field:WireField(
    tag = 59,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ShuffleList#ADAPTER",
    oneofName = "method",
    schemaIndex = 58,
  )
  public val shuffleList: ShuffleList? = null,
  @field:WireField(
    tag = 60,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ContainsInList#ADAPTER",
    oneofName = "method",
    schemaIndex = 59,
  )
  public val containsInList: ContainsInList? = null,
  @field:WireField(
    tag = 61,
    adapter = "com.zoho.desk.platform.proto.systemMethod.MergeLists#ADAPTER",
    oneofName = "method",
    schemaIndex = 60,
  )
  public val mergeLists: MergeLists? = null,
  @field:WireField(
    tag = 62,
    adapter = "com.zoho.desk.platform.proto.systemMethod.SplitList#ADAPTER",
    oneofName = "method",
    schemaIndex = 61,
  )
  public val splitList: SplitList? = null,
  @field:WireField(
    tag = 63,
    adapter = "com.zoho.desk.platform.proto.systemMethod.MapList#ADAPTER",
    oneofName = "method",
    schemaIndex = 62,
  )
  public val mapList: MapList? = null,
  @field:WireField(
    tag = 64,
    adapter = "com.zoho.desk.platform.proto.businessLogic.SortListAscending#ADAPTER",
    oneofName = "method",
    schemaIndex = 63,
  )
  public val sortListAscending: SortListAscending? = null,
  @field:WireField(
    tag = 65,
    adapter = "com.zoho.desk.platform.proto.businessLogic.SortListDescending#ADAPTER",
    oneofName = "method",
    schemaIndex = 64,
  )
  public val sortListDescending: SortListDescending? = null,
  @field:WireField(
    tag = 66,
    adapter = "com.zoho.desk.platform.proto.businessLogic.FindInList#ADAPTER",
    oneofName = "method",
    schemaIndex = 65,
  )
  public val findInList: FindInList? = null,
  @field:WireField(
    tag = 67,
    adapter = "com.zoho.desk.platform.proto.businessLogic.FilterInList#ADAPTER",
    oneofName = "method",
    schemaIndex = 66,
  )
  public val filterInList: FilterInList? = null,
  @field:WireField(
    tag = 68,
    adapter = "com.zoho.desk.platform.proto.systemMethod.SubList#ADAPTER",
    oneofName = "method",
    schemaIndex = 67,
  )
  public val subList: SubList? = null,
  @field:WireField(
    tag = 69,
    adapter = "com.zoho.desk.platform.proto.systemMethod.JoinToString#ADAPTER",
    oneofName = "method",
    schemaIndex = 68,
  )
  public val joinToString: JoinToString? = null,
  @field:WireField(
    tag = 70,
    adapter = "com.zoho.desk.platform.proto.systemMethod.AddToJsonObject#ADAPTER",
    oneofName = "method",
    schemaIndex = 69,
  )
  public val addToJsonObject: AddToJsonObject? = null,
  @field:WireField(
    tag = 71,
    adapter = "com.zoho.desk.platform.proto.systemMethod.RemoveFromJsonObject#ADAPTER",
    oneofName = "method",
    schemaIndex = 70,
  )
  public val removeFromJsonObject: RemoveFromJsonObject? = null,
  @field:WireField(
    tag = 72,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetFromJsonObject#ADAPTER",
    oneofName = "method",
    schemaIndex = 71,
  )
  public val getFromJsonObject: GetFromJsonObject? = null,
  @field:WireField(
    tag = 73,
    adapter = "com.zoho.desk.platform.proto.systemMethod.JsonObjectSize#ADAPTER",
    oneofName = "method",
    schemaIndex = 72,
  )
  public val jsonObjectSize: JsonObjectSize? = null,
  @field:WireField(
    tag = 74,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ClearJsonObject#ADAPTER",
    oneofName = "method",
    schemaIndex = 73,
  )
  public val clearJsonObject: ClearJsonObject? = null,
  @field:WireField(
    tag = 75,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ContainsKey#ADAPTER",
    oneofName = "method",
    schemaIndex = 74,
  )
  public val containsKey: ContainsKey? = null,
  @field:WireField(
    tag = 76,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ContainsValue#ADAPTER",
    oneofName = "method",
    schemaIndex = 75,
  )
  public val containsValue: ContainsValue? = null,
  @field:WireField(
    tag = 77,
    adapter = "com.zoho.desk.platform.proto.systemMethod.MergeJsonObjects#ADAPTER",
    oneofName = "method",
    schemaIndex = 76,
  )
  public val mergeJsonObjects: MergeJsonObjects? = null,
  @field:WireField(
    tag = 78,
    adapter = "com.zoho.desk.platform.proto.systemMethod.AssignVariable#ADAPTER",
    oneofName = "method",
    schemaIndex = 77,
  )
  public val assignVariables: AssignVariable? = null,
  @field:WireField(
    tag = 79,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsNotNull#ADAPTER",
    oneofName = "method",
    schemaIndex = 78,
  )
  public val isNotNull: IsNotNull? = null,
  @field:WireField(
    tag = 80,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ToString#ADAPTER",
    oneofName = "method",
    schemaIndex = 79,
  )
  public val convertToString: ToString? = null,
  @field:WireField(
    tag = 81,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ToInt#ADAPTER",
    oneofName = "method",
    schemaIndex = 80,
  )
  public val convertToInt: ToInt? = null,
  @field:WireField(
    tag = 82,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ToFloat#ADAPTER",
    oneofName = "method",
    schemaIndex = 81,
  )
  public val convertToFloat: ToFloat? = null,
  @field:WireField(
    tag = 83,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ToBoolean#ADAPTER",
    oneofName = "method",
    schemaIndex = 82,
  )
  public val convertToBoolean: ToBoolean? = null,
  @field:WireField(
    tag = 84,
    adapter = "com.zoho.desk.platform.proto.systemMethod.RandomNumber#ADAPTER",
    oneofName = "method",
    schemaIndex = 83,
  )
  public val randomNumber: RandomNumber? = null,
  @field:WireField(
    tag = 85,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GenerateUUID#ADAPTER",
    oneofName = "method",
    schemaIndex = 84,
  )
  public val generateUUID: GenerateUUID? = null,
  @field:WireField(
    tag = 86,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ValidateEmail#ADAPTER",
    oneofName = "method",
    schemaIndex = 85,
  )
  public val validateEmail: ValidateEmail? = null,
  @field:WireField(
    tag = 87,
    adapter = "com.zoho.desk.platform.proto.systemMethod.FlattenList#ADAPTER",
    oneofName = "method",
    schemaIndex = 86,
  )
  public val flattenList: FlattenList? = null,
  @field:WireField(
    tag = 88,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetNestedValue#ADAPTER",
    oneofName = "method",
    schemaIndex = 87,
  )
  public val getNestedValue: GetNestedValue? = null,
  @field:WireField(
    tag = 89,
    adapter = "com.zoho.desk.platform.proto.systemMethod.UpdateNestedValue#ADAPTER",
    oneofName = "method",
    schemaIndex = 88,
  )
  public val updateNestedValue: UpdateNestedValue? = null,
  @field:WireField(
    tag = 90,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetCurrentTimestamp#ADAPTER",
    oneofName = "method",
    schemaIndex = 89,
  )
  public val getCurrentTimestamp: GetCurrentTimestamp? = null,
  @field:WireField(
    tag = 91,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ConvertIsoDateTimeStringToMilliseconds#ADAPTER",
    oneofName = "method",
    schemaIndex = 90,
  )
  public val convertDateTimeIsoStringToMilliseconds: ConvertIsoDateTimeStringToMilliseconds? = null,
  @field:WireField(
    tag = 92,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetKeysFromObject#ADAPTER",
    oneofName = "method",
    schemaIndex = 91,
  )
  public val getKeysFromJsonObject: GetKeysFromObject? = null,
  @field:WireField(
    tag = 93,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ParseStringToJsonObject#ADAPTER",
    oneofName = "method",
    schemaIndex = 92,
  )
  public val parseStringToJsonObject: ParseStringToJsonObject? = null,
  @field:WireField(
    tag = 94,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ParseStringToJsonArray#ADAPTER",
    oneofName = "method",
    schemaIndex = 93,
  )
  public val parseStringToJsonArray: ParseStringToJsonArray? = null,
  @field:WireField(
    tag = 95,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetFirstDateOfWeek#ADAPTER",
    oneofName = "method",
    schemaIndex = 94,
  )
  public val getFirstDateOfWeek: GetFirstDateOfWeek? = null,
  @field:WireField(
    tag = 96,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetLastDateOfWeek#ADAPTER",
    oneofName = "method",
    schemaIndex = 95,
  )
  public val getLastDateOfWeek: GetLastDateOfWeek? = null,
  @field:WireField(
    tag = 97,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetFirstDateOfMonth#ADAPTER",
    oneofName = "method",
    schemaIndex = 96,
  )
  public val getFirstDateOfMonth: GetFirstDateOfMonth? = null,
  @field:WireField(
    tag = 98,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetLastDateOfMonth#ADAPTER",
    oneofName = "method",
    schemaIndex = 97,
  )
  public val getLastDateOfMonth: GetLastDateOfMonth? = null,
  @field:WireField(
    tag = 99,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetMimeTypeFromFile#ADAPTER",
    oneofName = "method",
    schemaIndex = 98,
  )
  public val getMimeTypeFromFile: GetMimeTypeFromFile? = null,
  @field:WireField(
    tag = 100,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetMimeTypeFromExtension#ADAPTER",
    oneofName = "method",
    schemaIndex = 99,
  )
  public val getMimeTypeFromExtension: GetMimeTypeFromExtension? = null,
  @field:WireField(
    tag = 101,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetDayOfWeek#ADAPTER",
    oneofName = "method",
    schemaIndex = 100,
  )
  public val getDayOfWeek: GetDayOfWeek? = null,
  @field:WireField(
    tag = 102,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetFileSize#ADAPTER",
    oneofName = "method",
    schemaIndex = 101,
  )
  public val getFileSize: GetFileSize? = null,
  @field:WireField(
    tag = 103,
    adapter = "com.zoho.desk.platform.proto.systemMethod.SetLocale#ADAPTER",
    oneofName = "method",
    schemaIndex = 102,
  )
  public val setLocale: SetLocale? = null,
  @field:WireField(
    tag = 104,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetLocale#ADAPTER",
    oneofName = "method",
    schemaIndex = 103,
  )
  public val getLocale: GetLocale? = null,
  @field:WireField(
    tag = 107,
    adapter = "com.zoho.desk.platform.proto.systemMethod.AddToList#ADAPTER",
    oneofName = "method",
    schemaIndex = 104,
  )
  public val addAllToList: AddToList? = null,
  @field:WireField(
    tag = 108,
    adapter = "com.zoho.desk.platform.proto.systemMethod.AddDays#ADAPTER",
    oneofName = "method",
    schemaIndex = 105,
  )
  public val addDays: AddDays? = null,
  @field:WireField(
    tag = 109,
    adapter = "com.zoho.desk.platform.proto.systemMethod.CheckIfAFileExists#ADAPTER",
    oneofName = "method",
    schemaIndex = 106,
  )
  public val checkFileExists: CheckIfAFileExists? = null,
  @field:WireField(
    tag = 110,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ClearFileStorage#ADAPTER",
    oneofName = "method",
    schemaIndex = 107,
  )
  public val clearFileStorage: ClearFileStorage? = null,
  @field:WireField(
    tag = 111,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ToFloat#ADAPTER",
    oneofName = "method",
    schemaIndex = 108,
  )
  public val convertToDouble: ToFloat? = null,
  @field:WireField(
    tag = 112,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ToLong#ADAPTER",
    oneofName = "method",
    schemaIndex = 109,
  )
  public val convertToLong: ToLong? = null,
  @field:WireField(
    tag = 113,
    adapter = "com.zoho.desk.platform.proto.systemMethod.DeleteFile#ADAPTER",
    oneofName = "method",
    schemaIndex = 110,
  )
  public val deleteFile: DeleteFile? = null,
  @field:WireField(
    tag = 114,
    adapter = "com.zoho.desk.platform.proto.systemMethod.FindRegExMatches#ADAPTER",
    oneofName = "method",
    schemaIndex = 111,
  )
  public val findRegExMatches: FindRegExMatches? = null,
  @field:WireField(
    tag = 115,
    adapter = "com.zoho.desk.platform.proto.systemMethod.FormatDate#ADAPTER",
    oneofName = "method",
    schemaIndex = 112,
  )
  public val formatDate: FormatDate? = null,
  @field:WireField(
    tag = 116,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetDate#ADAPTER",
    oneofName = "method",
    schemaIndex = 113,
  )
  public val getDate: GetDate? = null,
  @field:WireField(
    tag = 117,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetFileValue#ADAPTER",
    oneofName = "method",
    schemaIndex = 114,
  )
  public val getFileData: GetFileValue? = null,
  @field:WireField(
    tag = 118,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetFileValue#ADAPTER",
    oneofName = "method",
    schemaIndex = 115,
  )
  public val getFileName: GetFileValue? = null,
  @field:WireField(
    tag = 119,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetFileValue#ADAPTER",
    oneofName = "method",
    schemaIndex = 116,
  )
  public val getFilePath: GetFileValue? = null,
  @field:WireField(
    tag = 120,
    adapter = "com.zoho.desk.platform.proto.businessLogic.FindInList#ADAPTER",
    oneofName = "method",
    schemaIndex = 117,
  )
  public val getFirstIndex: FindInList? = null,
  @field:WireField(
    tag = 121,
    adapter = "com.zoho.desk.platform.proto.businessLogic.FindInList#ADAPTER",
    oneofName = "method",
    schemaIndex = 118,
  )
  public val getLastIndex: FindInList? = null,
  @field:WireField(
    tag = 122,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetMonth#ADAPTER",
    oneofName = "method",
    schemaIndex = 119,
  )
  public val getMonth: GetMonth? = null,
  @field:WireField(
    tag = 123,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetValuesFromObject#ADAPTER",
    oneofName = "method",
    schemaIndex = 120,
  )
  public val getValuesFromJsonObject: GetValuesFromObject? = null,
  @field:WireField(
    tag = 124,
    adapter = "com.zoho.desk.platform.proto.systemMethod.GetYear#ADAPTER",
    oneofName = "method",
    schemaIndex = 121,
  )
  public val getYear: GetYear? = null,
  @field:WireField(
    tag = 125,
    adapter = "com.zoho.desk.platform.proto.systemMethod.InterpolateString#ADAPTER",
    oneofName = "method",
    schemaIndex = 122,
  )
  public val interpolateString: InterpolateString? = null,
  @field:WireField(
    tag = 126,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsConnectedToNetwork#ADAPTER",
    oneofName = "method",
    schemaIndex = 123,
  )
  public val isConnectedToNetwork: IsConnectedToNetwork? = null,
  @field:WireField(
    tag = 127,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    oneofName = "method",
    schemaIndex = 124,
  )
  public val isDarkTheme: ZPOutput? = null,
  @field:WireField(
    tag = 128,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsEmpty#ADAPTER",
    oneofName = "method",
    schemaIndex = 125,
  )
  public val isEmpty: IsEmpty? = null,
  @field:WireField(
    tag = 129,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsNotEmpty#ADAPTER",
    oneofName = "method",
    schemaIndex = 126,
  )
  public val isNotEmpty: IsNotEmpty? = null,
  @field:WireField(
    tag = 130,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsNotEqual#ADAPTER",
    oneofName = "method",
    schemaIndex = 127,
  )
  public val isNotEqual: IsNotEqual? = null,
  @field:WireField(
    tag = 131,
    adapter = "com.zoho.desk.platform.proto.systemMethod.IsNull#ADAPTER",
    oneofName = "method",
    schemaIndex = 128,
  )
  public val isNull: IsNull? = null,
  @field:WireField(
    tag = 132,
    adapter = "com.zoho.desk.platform.proto.systemMethod.NotContainsInList#ADAPTER",
    oneofName = "method",
    schemaIndex = 129,
  )
  public val notContainsInList: NotContainsInList? = null,
  @field:WireField(
    tag = 133,
    adapter = "com.zoho.desk.platform.proto.systemMethod.PrintDebugMessage#ADAPTER",
    oneofName = "method",
    schemaIndex = 130,
  )
  public val printDebugMessage: PrintDebugMessage? = null,
  @field:WireField(
    tag = 134,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ReadDocumentAsText#ADAPTER",
    oneofName = "method",
    schemaIndex = 131,
  )
  public val readDocumentAsText: ReadDocumentAsText? = null,
  @field:WireField(
    tag = 135,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ReadFile#ADAPTER",
    oneofName = "method",
    schemaIndex = 132,
  )
  public val readFile: ReadFile? = null,
  @field:WireField(
    tag = 136,
    adapter = "com.zoho.desk.platform.proto.systemMethod.Sleep#ADAPTER",
    oneofName = "method",
    schemaIndex = 133,
  )
  public val sleep: Sleep? = null,
  @field:WireField(
    tag = 137,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ThemeColorToHexString#ADAPTER",
    oneofName = "method",
    schemaIndex = 134,
  )
  public val themeColorToHexString: ThemeColorToHexString? = null,
  @field:WireField(
    tag = 138,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ToThemeColor#ADAPTER",
    oneofName = "method",
    schemaIndex = 135,
  )
  public val toThemeColor: ToThemeColor? = null,
  @field:WireField(
    tag = 139,
    adapter = "com.zoho.desk.platform.proto.systemMethod.WriteToFile#ADAPTER",
    oneofName = "method",
    schemaIndex = 136,
  )
  public val writeToFile: WriteToFile? = null,
  @field:WireField(
    tag = 140,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    schemaIndex = 137,
  )
  public val returnValue: ZPOutput? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPSystemMethod, Nothing>(ADAPTER, unknownFields) {
  // Runs for every instance, including those made by copy, decode and redact, so none of those
  // paths can yield an object that breaks the rule checked here.
  init {
    // countNonNull counts only the 137 oneof members; returnValue and unknownFields are not in the
    // list. A count of 0 passes, so an instance with no member set, or with only returnValue set,
    // is accepted. With add and subtract both set the count is 2, require fails, and an
    // IllegalArgumentException carries the message below. A new oneof member has to be added both
    // to this argument list and to the message text, or it is not counted.
    require(countNonNull(add, subtract, multiply, divide, modulo, power, squareRoot, logarithm, absoluteValue, round, ceiling, floor, max, min, sine, cosine, logBase10, concat, trim, trimLeft, trimRight, reverseString, replace, substring, split, padStart, padEnd, contains, startsWith, endsWith, length, base64Encode, decodeBase64, isPalindrome, toLowercase, toUpperCase, matchesRegEx, formatString, and, or, not, xor, isTrue, toggleBoolean, isEqual, isGreater, isLess, isGreaterOrEqual, isLessOrEqual, between, loop, addToList, removeFromList, removeFromListByIndex, getFromList, listSize, clearList, reverseList, shuffleList, containsInList, mergeLists, splitList, mapList, sortListAscending, sortListDescending, findInList, filterInList, subList, joinToString, addToJsonObject, removeFromJsonObject, getFromJsonObject, jsonObjectSize, clearJsonObject, containsKey, containsValue, mergeJsonObjects, assignVariables, isNotNull, convertToString, convertToInt, convertToFloat, convertToBoolean, randomNumber, generateUUID, validateEmail, flattenList, getNestedValue, updateNestedValue, getCurrentTimestamp, convertDateTimeIsoStringToMilliseconds, getKeysFromJsonObject, parseStringToJsonObject, parseStringToJsonArray, getFirstDateOfWeek, getLastDateOfWeek, getFirstDateOfMonth, getLastDateOfMonth, getMimeTypeFromFile, getMimeTypeFromExtension, getDayOfWeek, getFileSize, setLocale, getLocale, addAllToList, addDays, checkFileExists, clearFileStorage, convertToDouble, convertToLong, deleteFile, findRegExMatches, formatDate, getDate, getFileData, getFileName, getFilePath, getFirstIndex, getLastIndex, getMonth, getValuesFromJsonObject, getYear, interpolateString, isConnectedToNetwork, isDarkTheme, isEmpty, isNotEmpty, isNotEqual, isNull, notContainsInList, printDebugMessage, readDocumentAsText, readFile, sleep, themeColorToHexString, toThemeColor, writeToFile) <= 1) {
      "At most one of add, subtract, multiply, divide, modulo, power, squareRoot, logarithm, absoluteValue, round, ceiling, floor, max, min, sine, cosine, logBase10, concat, trim, trimLeft, trimRight, reverseString, replace, substring, split, padStart, padEnd, contains, startsWith, endsWith, length, base64Encode, decodeBase64, isPalindrome, toLowercase, toUpperCase, matchesRegEx, formatString, and, or, not, xor, isTrue, toggleBoolean, isEqual, isGreater, isLess, isGreaterOrEqual, isLessOrEqual, between, loop, addToList, removeFromList, removeFromListByIndex, getFromList, listSize, clearList, reverseList, shuffleList, containsInList, mergeLists, splitList, mapList, sortListAscending, sortListDescending, findInList, filterInList, subList, joinToString, addToJsonObject, removeFromJsonObject, getFromJsonObject, jsonObjectSize, clearJsonObject, containsKey, containsValue, mergeJsonObjects, assignVariables, isNotNull, convertToString, convertToInt, convertToFloat, convertToBoolean, randomNumber, generateUUID, validateEmail, flattenList, getNestedValue, updateNestedValue, getCurrentTimestamp, convertDateTimeIsoStringToMilliseconds, getKeysFromJsonObject, parseStringToJsonObject, parseStringToJsonArray, getFirstDateOfWeek, getLastDateOfWeek, getFirstDateOfMonth, getLastDateOfMonth, getMimeTypeFromFile, getMimeTypeFromExtension, getDayOfWeek, getFileSize, setLocale, getLocale, addAllToList, addDays, checkFileExists, clearFileStorage, convertToDouble, convertToLong, deleteFile, findRegExMatches, formatDate, getDate, getFileData, getFileName, getFilePath, getFirstIndex, getLastIndex, getMonth, getValuesFromJsonObject, getYear, interpolateString, isConnectedToNetwork, isDarkTheme, isEmpty, isNotEmpty, isNotEqual, isNull, notContainsInList, printDebugMessage, readDocumentAsText, readFile, sleep, themeColorToHexString, toThemeColor, writeToFile may be non-null"
    }
  }

  // HIDDEN removes newBuilder from Kotlin code entirely. The class offers no builder, and Message
  // is typed with Nothing as its builder parameter to match.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Java callers can still reach this override, and it always throws AssertionError. Use copy to
  // get new instances with changed fields.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Equality covers the unknown bytes and all 138 declared fields, so two instances that differ
  // only in returnValue are unequal.
  override fun equals(other: Any?): Boolean {
    // Comparing an instance with itself returns at once, without walking the fields.
    if (other === this) return true
    // Null and any other class are rejected here. After this check other is smart-cast, so its
    // fields can be read directly below.
    if (other !is ZPSystemMethod) return false
    // Unknown bytes are compared before any typed field. A decoded message that carried unmapped
    // tags, such as 105 or 106, therefore never equals one built in code with the same typed
    // fields.
    if (unknownFields != other.unknownFields) return false
    // Each member is compared with its own type's equals, and null on both sides counts as a
    // match. If one side holds add and the other holds subtract, this line already returns false,
    // because add is null on only one side.
    if (add != other.add) return false
    if (subtract != other.subtract) return false
    if (multiply != other.multiply) return false
    if (divide != other.divide) return false
    if (modulo != other.modulo) return false
    if (power != other.power) return false
    if (squareRoot != other.squareRoot) return false
    if (logarithm != other.logarithm) return false
    if (absoluteValue != other.absoluteValue) return false
    if (round != other.round) return false
    if (ceiling != other.ceiling) return false
    if (floor != other.floor) return false
    if (max != other.max) return false
    if (min != other.min) return false
    if (sine != other.sine) return false
    if (cosine != other.cosine) return false
    if (logBase10 != other.logBase10) return false
    if (concat != other.concat) return false
    if (trim != other.trim) return false
    if (trimLeft != other.trimLeft) return false
    if (trimRight != other.trimRight) return false
    if (reverseString != other.reverseString) return false
    if (replace != other.replace) return false
    if (substring != other.substring) return false
    if (split != other.split) return false
    if (padStart != other.padStart) return false
    if (padEnd != other.padEnd) return false
    if (contains != other.contains) return false
    if (startsWith != other.startsWith) return false
    if (endsWith != other.endsWith) return false
    if (length != other.length) return false
    if (base64Encode != other.base64Encode) return false
    if (decodeBase64 != other.decodeBase64) return false
    if (isPalindrome != other.isPalindrome) return false
    // The property is spelled toLowercase while its type is ToLowerCase. Code that matches on the
    // property name has to use this spelling.
    if (toLowercase != other.toLowercase) return false
    if (toUpperCase != other.toUpperCase) return false
    if (matchesRegEx != other.matchesRegEx) return false
    if (formatString != other.formatString) return false
    if (and != other.and) return false
    if (or != other.or) return false
    if (not != other.not) return false
    if (xor != other.xor) return false
    if (isTrue != other.isTrue) return false
    if (toggleBoolean != other.toggleBoolean) return false
    if (isEqual != other.isEqual) return false
    if (isGreater != other.isGreater) return false
    if (isLess != other.isLess) return false
    if (isGreaterOrEqual != other.isGreaterOrEqual) return false
    if (isLessOrEqual != other.isLessOrEqual) return false
    if (between != other.between) return false
    if (loop != other.loop) return false
    // addToList and addAllToList share the AddToList type. An equal payload placed in the two
    // different slots therefore still makes the instances unequal.
    if (addToList != other.addToList) return false
    if (removeFromList != other.removeFromList) return false
    if (removeFromListByIndex != other.removeFromListByIndex) return false
    if (getFromList != other.getFromList) return false
    if (listSize != other.listSize) return false
    if (clearList != other.clearList) return false
    if (reverseList != other.reverseList) return false
    if (shuffleList != other.shuffleList) return false
    if (containsInList != other.containsInList) return false
    if (mergeLists != other.mergeLists) return false
    if (splitList != other.splitList) return false
    if (mapList != other.mapList) return false
    // SortListAscending, SortListDescending, FindInList and FilterInList are declared in this same
    // package, so they need no import. The other payload types come from systemMethod.
    if (sortListAscending != other.sortListAscending) return false
    if (sortListDescending != other.sortListDescending) return false
    // findInList, getFirstIndex and getLastIndex all hold FindInList. Only the slot tells them
    // apart, and this check compares just the findInList slot.
    if (findInList != other.findInList) return false
    if (filterInList != other.filterInList) return false
    if (subList != other.subList) return false
    if (joinToString != other.joinToString) return false
    if (addToJsonObject != other.addToJsonObject) return false
    if (removeFromJsonObject != other.removeFromJsonObject) return false
    if (getFromJsonObject != other.getFromJsonObject) return false
    if (jsonObjectSize != other.jsonObjectSize) return false
    if (clearJsonObject != other.clearJsonObject) return false
    if (containsKey != other.containsKey) return false
    if (containsValue != other.containsValue) return false
    if (mergeJsonObjects != other.mergeJsonObjects) return false
    // The property is plural, assignVariables, while its type is AssignVariable. Both names appear
    // throughout this class and in every method below.
    if (assignVariables != other.assignVariables) return false
    if (isNotNull != other.isNotNull) return false
    // convertToString holds the imported ToString payload type. It has nothing to do with the
    // toString method this class overrides further down.
    if (convertToString != other.convertToString) return false
    if (convertToInt != other.convertToInt) return false
    // convertToFloat and convertToDouble both hold ToFloat, so the same ToFloat value in either
    // slot gives unequal instances.
    if (convertToFloat != other.convertToFloat) return false
    if (convertToBoolean != other.convertToBoolean) return false
    if (randomNumber != other.randomNumber) return false
    if (generateUUID != other.generateUUID) return false
    if (validateEmail != other.validateEmail) return false
    if (flattenList != other.flattenList) return false
    if (getNestedValue != other.getNestedValue) return false
    if (updateNestedValue != other.updateNestedValue) return false
    if (getCurrentTimestamp != other.getCurrentTimestamp) return false
    if (convertDateTimeIsoStringToMilliseconds != other.convertDateTimeIsoStringToMilliseconds) return false
    if (getKeysFromJsonObject != other.getKeysFromJsonObject) return false
    if (parseStringToJsonObject != other.parseStringToJsonObject) return false
    if (parseStringToJsonArray != other.parseStringToJsonArray) return false
    if (getFirstDateOfWeek != other.getFirstDateOfWeek) return false
    if (getLastDateOfWeek != other.getLastDateOfWeek) return false
    if (getFirstDateOfMonth != other.getFirstDateOfMonth) return false
    if (getLastDateOfMonth != other.getLastDateOfMonth) return false
    if (getMimeTypeFromFile != other.getMimeTypeFromFile) return false
    if (getMimeTypeFromExtension != other.getMimeTypeFromExtension) return false
    if (getDayOfWeek != other.getDayOfWeek) return false
    if (getFileSize != other.getFileSize) return false
    if (setLocale != other.setLocale) return false
    if (getLocale != other.getLocale) return false
    // Compared here, near the end, because tag 107 follows getLocale's 104 in schema order. It is
    // checked separately from addToList even though the type is the same.
    if (addAllToList != other.addAllToList) return false
    if (addDays != other.addDays) return false
    if (checkFileExists != other.checkFileExists) return false
    if (clearFileStorage != other.clearFileStorage) return false
    // This is the second ToFloat slot, at tag 111. It is compared independently of convertToFloat
    // at tag 82.
    if (convertToDouble != other.convertToDouble) return false
    if (convertToLong != other.convertToLong) return false
    if (deleteFile != other.deleteFile) return false
    if (findRegExMatches != other.findRegExMatches) return false
    if (formatDate != other.formatDate) return false
    if (getDate != other.getDate) return false
    // getFileData, getFileName and getFilePath share GetFileValue and are compared slot by slot.
    // Moving a payload from one of them to another breaks equality.
    if (getFileData != other.getFileData) return false
    if (getFileName != other.getFileName) return false
    if (getFilePath != other.getFilePath) return false
    // getFirstIndex and getLastIndex repeat the FindInList type already used by findInList; each
    // of the three is its own slot.
    if (getFirstIndex != other.getFirstIndex) return false
    if (getLastIndex != other.getLastIndex) return false
    if (getMonth != other.getMonth) return false
    if (getValuesFromJsonObject != other.getValuesFromJsonObject) return false
    if (getYear != other.getYear) return false
    if (interpolateString != other.interpolateString) return false
    if (isConnectedToNetwork != other.isConnectedToNetwork) return false
    // isDarkTheme is the only oneof member typed ZPOutput, the same type as returnValue. The two
    // are compared separately, and both may be non-null at once because returnValue is outside the
    // oneof.
    if (isDarkTheme != other.isDarkTheme) return false
    if (isEmpty != other.isEmpty) return false
    if (isNotEmpty != other.isNotEmpty) return false
    if (isNotEqual != other.isNotEqual) return false
    if (isNull != other.isNull) return false
    if (notContainsInList != other.notContainsInList) return false
    if (printDebugMessage != other.printDebugMessage) return false
    if (readDocumentAsText != other.readDocumentAsText) return false
    if (readFile != other.readFile) return false
    if (sleep != other.sleep) return false
    if (themeColorToHexString != other.themeColorToHexString) return false
    if (toThemeColor != other.toThemeColor) return false
    if (writeToFile != other.writeToFile) return false
    // This is the last check. returnValue can be set together with any oneof member, so two
    // instances holding the same member can still differ here.
    if (returnValue != other.returnValue) return false
    // Reached only after every field and the unknown bytes matched.
    return true
  }

  // Mixes the same 138 fields and unknown bytes that equals compares, in the same order, so equal
  // instances always produce equal hashes.
  override fun hashCode(): Int {
    // hashCode on the right is the cache field inherited from Message, not a recursive call to
    // this method.
    var result = hashCode
    // 0 marks an empty cache. An instance whose real hash works out to 0 recomputes it on every
    // call and gets 0 again, since its fields never change.
    if (result == 0) {
      // The unknown bytes seed the sum, so a decoded message that carried unmapped tags hashes
      // differently from a hand-built twin.
      result = unknownFields.hashCode()
      // Each step computes result * 37 plus the field's hash, or 0 when the field is null. Null
      // fields still multiply, so a value's position shapes the hash. Example: a seed of 1 and add
      // hashing to 2 give 1 * 37 + 2 = 39, and a null subtract then gives 39 * 37 = 1443. Over 138
      // steps the Int arithmetic overflows and wraps, and the result stays deterministic.
      result = result * 37 + (add?.hashCode() ?: 0)
      result = result * 37 + (subtract?.hashCode() ?: 0)
      result = result * 37 + (multiply?.hashCode() ?: 0)
      result = result * 37 + (divide?.hashCode() ?: 0)
      result = result * 37 + (modulo?.hashCode() ?: 0)
      result = result * 37 + (power?.hashCode() ?: 0)
      result = result * 37 + (squareRoot?.hashCode() ?: 0)
      result = result * 37 + (logarithm?.hashCode() ?: 0)
      result = result * 37 + (absoluteValue?.hashCode() ?: 0)
      result = result * 37 + (round?.hashCode() ?: 0)
      result = result * 37 + (ceiling?.hashCode() ?: 0)
      result = result * 37 + (floor?.hashCode() ?: 0)
      result = result * 37 + (max?.hashCode() ?: 0)
      result = result * 37 + (min?.hashCode() ?: 0)
      result = result * 37 + (sine?.hashCode() ?: 0)
      result = result * 37 + (cosine?.hashCode() ?: 0)
      result = result * 37 + (logBase10?.hashCode() ?: 0)
      result = result * 37 + (concat?.hashCode() ?: 0)
      result = result * 37 + (trim?.hashCode() ?: 0)
      result = result * 37 + (trimLeft?.hashCode() ?: 0)
      result = result * 37 + (trimRight?.hashCode() ?: 0)
      result = result * 37 + (reverseString?.hashCode() ?: 0)
      result = result * 37 + (replace?.hashCode() ?: 0)
      result = result * 37 + (substring?.hashCode() ?: 0)
      result = result * 37 + (split?.hashCode() ?: 0)
      result = result * 37 + (padStart?.hashCode() ?: 0)
      result = result * 37 + (padEnd?.hashCode() ?: 0)
      result = result * 37 + (contains?.hashCode() ?: 0)
      result = result * 37 + (startsWith?.hashCode() ?: 0)
      result = result * 37 + (endsWith?.hashCode() ?: 0)
      result = result * 37 + (length?.hashCode() ?: 0)
      result = result * 37 + (base64Encode?.hashCode() ?: 0)
      result = result * 37 + (decodeBase64?.hashCode() ?: 0)
      result = result * 37 + (isPalindrome?.hashCode() ?: 0)
      result = result * 37 + (toLowercase?.hashCode() ?: 0)
      result = result * 37 + (toUpperCase?.hashCode() ?: 0)
      result = result * 37 + (matchesRegEx?.hashCode() ?: 0)
      result = result * 37 + (formatString?.hashCode() ?: 0)
      result = result * 37 + (and?.hashCode() ?: 0)
      result = result * 37 + (or?.hashCode() ?: 0)
      result = result * 37 + (not?.hashCode() ?: 0)
      result = result * 37 + (xor?.hashCode() ?: 0)
      result = result * 37 + (isTrue?.hashCode() ?: 0)
      result = result * 37 + (toggleBoolean?.hashCode() ?: 0)
      result = result * 37 + (isEqual?.hashCode() ?: 0)
      result = result * 37 + (isGreater?.hashCode() ?: 0)
      result = result * 37 + (isLess?.hashCode() ?: 0)
      result = result * 37 + (isGreaterOrEqual?.hashCode() ?: 0)
      result = result * 37 + (isLessOrEqual?.hashCode() ?: 0)
      result = result * 37 + (between?.hashCode() ?: 0)
      result = result * 37 + (loop?.hashCode() ?: 0)
      // addToList is mixed at position 52. The same AddToList value held in addAllToList is mixed
      // at position 105 instead, and so gives a different hash.
      result = result * 37 + (addToList?.hashCode() ?: 0)
      result = result * 37 + (removeFromList?.hashCode() ?: 0)
      result = result * 37 + (removeFromListByIndex?.hashCode() ?: 0)
      result = result * 37 + (getFromList?.hashCode() ?: 0)
      result = result * 37 + (listSize?.hashCode() ?: 0)
      result = result * 37 + (clearList?.hashCode() ?: 0)
      result = result * 37 + (reverseList?.hashCode() ?: 0)
      result = result * 37 + (shuffleList?.hashCode() ?: 0)
      result = result * 37 + (containsInList?.hashCode() ?: 0)
      result = result * 37 + (mergeLists?.hashCode() ?: 0)
      result = result * 37 + (splitList?.hashCode() ?: 0)
      result = result * 37 + (mapList?.hashCode() ?: 0)
      result = result * 37 + (sortListAscending?.hashCode() ?: 0)
      result = result * 37 + (sortListDescending?.hashCode() ?: 0)
      result = result * 37 + (findInList?.hashCode() ?: 0)
      result = result * 37 + (filterInList?.hashCode() ?: 0)
      result = result * 37 + (subList?.hashCode() ?: 0)
      result = result * 37 + (joinToString?.hashCode() ?: 0)
      result = result * 37 + (addToJsonObject?.hashCode() ?: 0)
      result = result * 37 + (removeFromJsonObject?.hashCode() ?: 0)
      result = result * 37 + (getFromJsonObject?.hashCode() ?: 0)
      result = result * 37 + (jsonObjectSize?.hashCode() ?: 0)
      result = result * 37 + (clearJsonObject?.hashCode() ?: 0)
      result = result * 37 + (containsKey?.hashCode() ?: 0)
      result = result * 37 + (containsValue?.hashCode() ?: 0)
      result = result * 37 + (mergeJsonObjects?.hashCode() ?: 0)
      result = result * 37 + (assignVariables?.hashCode() ?: 0)
      result = result * 37 + (isNotNull?.hashCode() ?: 0)
      result = result * 37 + (convertToString?.hashCode() ?: 0)
      result = result * 37 + (convertToInt?.hashCode() ?: 0)
      result = result * 37 + (convertToFloat?.hashCode() ?: 0)
      result = result * 37 + (convertToBoolean?.hashCode() ?: 0)
      result = result * 37 + (randomNumber?.hashCode() ?: 0)
      result = result * 37 + (generateUUID?.hashCode() ?: 0)
      result = result * 37 + (validateEmail?.hashCode() ?: 0)
      result = result * 37 + (flattenList?.hashCode() ?: 0)
      result = result * 37 + (getNestedValue?.hashCode() ?: 0)
      result = result * 37 + (updateNestedValue?.hashCode() ?: 0)
      result = result * 37 + (getCurrentTimestamp?.hashCode() ?: 0)
      result = result * 37 + (convertDateTimeIsoStringToMilliseconds?.hashCode() ?: 0)
      result = result * 37 + (getKeysFromJsonObject?.hashCode() ?: 0)
      result = result * 37 + (parseStringToJsonObject?.hashCode() ?: 0)
      result = result * 37 + (parseStringToJsonArray?.hashCode() ?: 0)
      result = result * 37 + (getFirstDateOfWeek?.hashCode() ?: 0)
      result = result * 37 + (getLastDateOfWeek?.hashCode() ?: 0)
      result = result * 37 + (getFirstDateOfMonth?.hashCode() ?: 0)
      result = result * 37 + (getLastDateOfMonth?.hashCode() ?: 0)
      result = result * 37 + (getMimeTypeFromFile?.hashCode() ?: 0)
      result = result * 37 + (getMimeTypeFromExtension?.hashCode() ?: 0)
      result = result * 37 + (getDayOfWeek?.hashCode() ?: 0)
      result = result * 37 + (getFileSize?.hashCode() ?: 0)
      result = result * 37 + (setLocale?.hashCode() ?: 0)
      result = result * 37 + (getLocale?.hashCode() ?: 0)
      result = result * 37 + (addAllToList?.hashCode() ?: 0)
      result = result * 37 + (addDays?.hashCode() ?: 0)
      result = result * 37 + (checkFileExists?.hashCode() ?: 0)
      result = result * 37 + (clearFileStorage?.hashCode() ?: 0)
      // A ToFloat value mixed here, at position 110, yields a different hash than the same value
      // in convertToFloat at position 82.
      result = result * 37 + (convertToDouble?.hashCode() ?: 0)
      result = result * 37 + (convertToLong?.hashCode() ?: 0)
      result = result * 37 + (deleteFile?.hashCode() ?: 0)
      result = result * 37 + (findRegExMatches?.hashCode() ?: 0)
      result = result * 37 + (formatDate?.hashCode() ?: 0)
      result = result * 37 + (getDate?.hashCode() ?: 0)
      result = result * 37 + (getFileData?.hashCode() ?: 0)
      result = result * 37 + (getFileName?.hashCode() ?: 0)
      result = result * 37 + (getFilePath?.hashCode() ?: 0)
      // getFirstIndex and getLastIndex sit at adjacent positions, so swapping a FindInList payload
      // between them changes the hash.
      result = result * 37 + (getFirstIndex?.hashCode() ?: 0)
      result = result * 37 + (getLastIndex?.hashCode() ?: 0)
      result = result * 37 + (getMonth?.hashCode() ?: 0)
      result = result * 37 + (getValuesFromJsonObject?.hashCode() ?: 0)
      result = result * 37 + (getYear?.hashCode() ?: 0)
      result = result * 37 + (interpolateString?.hashCode() ?: 0)
      result = result * 37 + (isConnectedToNetwork?.hashCode() ?: 0)
      // ZPOutput's own hashCode supplies the term both here and for returnValue at the end. Their
      // positions differ, so the same ZPOutput value contributes differently in each slot.
      result = result * 37 + (isDarkTheme?.hashCode() ?: 0)
      result = result * 37 + (isEmpty?.hashCode() ?: 0)
      result = result * 37 + (isNotEmpty?.hashCode() ?: 0)
      result = result * 37 + (isNotEqual?.hashCode() ?: 0)
      result = result * 37 + (isNull?.hashCode() ?: 0)
      result = result * 37 + (notContainsInList?.hashCode() ?: 0)
      result = result * 37 + (printDebugMessage?.hashCode() ?: 0)
      result = result * 37 + (readDocumentAsText?.hashCode() ?: 0)
      result = result * 37 + (readFile?.hashCode() ?: 0)
      result = result * 37 + (sleep?.hashCode() ?: 0)
      result = result * 37 + (themeColorToHexString?.hashCode() ?: 0)
      result = result * 37 + (toThemeColor?.hashCode() ?: 0)
      result = result * 37 + (writeToFile?.hashCode() ?: 0)
      // returnValue is mixed last, after all 137 oneof members.
      result = result * 37 + (returnValue?.hashCode() ?: 0)
      // Caches the finished value. The write is unsynchronized, but concurrent callers on the same
      // immutable instance compute the same number.
      hashCode = result
    }
    return result
  }

  // Builds a debugging string that lists only non-null fields, in schema order. Unknown bytes are
  // never shown.
  override fun toString(): String {
    // Collects one name=value entry per set field, joined at the end.
    val result = mutableListOf<String>()
    // Each set field's own toString supplies the text after the equals sign. A valid instance adds
    // at most one oneof entry.
    if (add != null) result += """add=$add"""
    if (subtract != null) result += """subtract=$subtract"""
    if (multiply != null) result += """multiply=$multiply"""
    if (divide != null) result += """divide=$divide"""
    if (modulo != null) result += """modulo=$modulo"""
    if (power != null) result += """power=$power"""
    if (squareRoot != null) result += """squareRoot=$squareRoot"""
    if (logarithm != null) result += """logarithm=$logarithm"""
    if (absoluteValue != null) result += """absoluteValue=$absoluteValue"""
    if (round != null) result += """round=$round"""
    if (ceiling != null) result += """ceiling=$ceiling"""
    if (floor != null) result += """floor=$floor"""
    if (max != null) result += """max=$max"""
    if (min != null) result += """min=$min"""
    if (sine != null) result += """sine=$sine"""
    if (cosine != null) result += """cosine=$cosine"""
    if (logBase10 != null) result += """logBase10=$logBase10"""
    if (concat != null) result += """concat=$concat"""
    if (trim != null) result += """trim=$trim"""
    if (trimLeft != null) result += """trimLeft=$trimLeft"""
    if (trimRight != null) result += """trimRight=$trimRight"""
    if (reverseString != null) result += """reverseString=$reverseString"""
    if (replace != null) result += """replace=$replace"""
    if (substring != null) result += """substring=$substring"""
    if (split != null) result += """split=$split"""
    if (padStart != null) result += """padStart=$padStart"""
    if (padEnd != null) result += """padEnd=$padEnd"""
    if (contains != null) result += """contains=$contains"""
    if (startsWith != null) result += """startsWith=$startsWith"""
    if (endsWith != null) result += """endsWith=$endsWith"""
    if (length != null) result += """length=$length"""
    if (base64Encode != null) result += """base64Encode=$base64Encode"""
    if (decodeBase64 != null) result += """decodeBase64=$decodeBase64"""
    if (isPalindrome != null) result += """isPalindrome=$isPalindrome"""
    if (toLowercase != null) result += """toLowercase=$toLowercase"""
    if (toUpperCase != null) result += """toUpperCase=$toUpperCase"""
    if (matchesRegEx != null) result += """matchesRegEx=$matchesRegEx"""
    if (formatString != null) result += """formatString=$formatString"""
    if (and != null) result += """and=$and"""
    if (or != null) result += """or=$or"""
    if (not != null) result += """not=$not"""
    if (xor != null) result += """xor=$xor"""
    if (isTrue != null) result += """isTrue=$isTrue"""
    if (toggleBoolean != null) result += """toggleBoolean=$toggleBoolean"""
    if (isEqual != null) result += """isEqual=$isEqual"""
    if (isGreater != null) result += """isGreater=$isGreater"""
    if (isLess != null) result += """isLess=$isLess"""
    if (isGreaterOrEqual != null) result += """isGreaterOrEqual=$isGreaterOrEqual"""
    if (isLessOrEqual != null) result += """isLessOrEqual=$isLessOrEqual"""
    if (between != null) result += """between=$between"""
    if (loop != null) result += """loop=$loop"""
    if (addToList != null) result += """addToList=$addToList"""
    if (removeFromList != null) result += """removeFromList=$removeFromList"""
    if (removeFromListByIndex != null) result += """removeFromListByIndex=$removeFromListByIndex"""
    if (getFromList != null) result += """getFromList=$getFromList"""
    if (listSize != null) result += """listSize=$listSize"""
    if (clearList != null) result += """clearList=$clearList"""
    if (reverseList != null) result += """reverseList=$reverseList"""
    if (shuffleList != null) result += """shuffleList=$shuffleList"""
    if (containsInList != null) result += """containsInList=$containsInList"""
    if (mergeLists != null) result += """mergeLists=$mergeLists"""
    if (splitList != null) result += """splitList=$splitList"""
    if (mapList != null) result += """mapList=$mapList"""
    if (sortListAscending != null) result += """sortListAscending=$sortListAscending"""
    if (sortListDescending != null) result += """sortListDescending=$sortListDescending"""
    if (findInList != null) result += """findInList=$findInList"""
    if (filterInList != null) result += """filterInList=$filterInList"""
    if (subList != null) result += """subList=$subList"""
    if (joinToString != null) result += """joinToString=$joinToString"""
    if (addToJsonObject != null) result += """addToJsonObject=$addToJsonObject"""
    if (removeFromJsonObject != null) result += """removeFromJsonObject=$removeFromJsonObject"""
    if (getFromJsonObject != null) result += """getFromJsonObject=$getFromJsonObject"""
    if (jsonObjectSize != null) result += """jsonObjectSize=$jsonObjectSize"""
    if (clearJsonObject != null) result += """clearJsonObject=$clearJsonObject"""
    if (containsKey != null) result += """containsKey=$containsKey"""
    if (containsValue != null) result += """containsValue=$containsValue"""
    if (mergeJsonObjects != null) result += """mergeJsonObjects=$mergeJsonObjects"""
    if (assignVariables != null) result += """assignVariables=$assignVariables"""
    if (isNotNull != null) result += """isNotNull=$isNotNull"""
    if (convertToString != null) result += """convertToString=$convertToString"""
    if (convertToInt != null) result += """convertToInt=$convertToInt"""
    if (convertToFloat != null) result += """convertToFloat=$convertToFloat"""
    if (convertToBoolean != null) result += """convertToBoolean=$convertToBoolean"""
    if (randomNumber != null) result += """randomNumber=$randomNumber"""
    if (generateUUID != null) result += """generateUUID=$generateUUID"""
    if (validateEmail != null) result += """validateEmail=$validateEmail"""
    if (flattenList != null) result += """flattenList=$flattenList"""
    if (getNestedValue != null) result += """getNestedValue=$getNestedValue"""
    if (updateNestedValue != null) result += """updateNestedValue=$updateNestedValue"""
    if (getCurrentTimestamp != null) result += """getCurrentTimestamp=$getCurrentTimestamp"""
    if (convertDateTimeIsoStringToMilliseconds != null) result += """convertDateTimeIsoStringToMilliseconds=$convertDateTimeIsoStringToMilliseconds"""
    if (getKeysFromJsonObject != null) result += """getKeysFromJsonObject=$getKeysFromJsonObject"""
    if (parseStringToJsonObject != null) result += """parseStringToJsonObject=$parseStringToJsonObject"""
    if (parseStringToJsonArray != null) result += """parseStringToJsonArray=$parseStringToJsonArray"""
    if (getFirstDateOfWeek != null) result += """getFirstDateOfWeek=$getFirstDateOfWeek"""
    if (getLastDateOfWeek != null) result += """getLastDateOfWeek=$getLastDateOfWeek"""
    if (getFirstDateOfMonth != null) result += """getFirstDateOfMonth=$getFirstDateOfMonth"""
    if (getLastDateOfMonth != null) result += """getLastDateOfMonth=$getLastDateOfMonth"""
    if (getMimeTypeFromFile != null) result += """getMimeTypeFromFile=$getMimeTypeFromFile"""
    if (getMimeTypeFromExtension != null) result += """getMimeTypeFromExtension=$getMimeTypeFromExtension"""
    if (getDayOfWeek != null) result += """getDayOfWeek=$getDayOfWeek"""
    if (getFileSize != null) result += """getFileSize=$getFileSize"""
    if (setLocale != null) result += """setLocale=$setLocale"""
    if (getLocale != null) result += """getLocale=$getLocale"""
    if (addAllToList != null) result += """addAllToList=$addAllToList"""
    if (addDays != null) result += """addDays=$addDays"""
    if (checkFileExists != null) result += """checkFileExists=$checkFileExists"""
    if (clearFileStorage != null) result += """clearFileStorage=$clearFileStorage"""
    // Labels follow slot names, so a ToFloat payload prints as convertToFloat= or convertToDouble=
    // depending on where it sits.
    if (convertToDouble != null) result += """convertToDouble=$convertToDouble"""
    if (convertToLong != null) result += """convertToLong=$convertToLong"""
    if (deleteFile != null) result += """deleteFile=$deleteFile"""
    if (findRegExMatches != null) result += """findRegExMatches=$findRegExMatches"""
    if (formatDate != null) result += """formatDate=$formatDate"""
    if (getDate != null) result += """getDate=$getDate"""
    if (getFileData != null) result += """getFileData=$getFileData"""
    if (getFileName != null) result += """getFileName=$getFileName"""
    if (getFilePath != null) result += """getFilePath=$getFilePath"""
    if (getFirstIndex != null) result += """getFirstIndex=$getFirstIndex"""
    if (getLastIndex != null) result += """getLastIndex=$getLastIndex"""
    if (getMonth != null) result += """getMonth=$getMonth"""
    if (getValuesFromJsonObject != null) result += """getValuesFromJsonObject=$getValuesFromJsonObject"""
    if (getYear != null) result += """getYear=$getYear"""
    if (interpolateString != null) result += """interpolateString=$interpolateString"""
    if (isConnectedToNetwork != null) result += """isConnectedToNetwork=$isConnectedToNetwork"""
    if (isDarkTheme != null) result += """isDarkTheme=$isDarkTheme"""
    if (isEmpty != null) result += """isEmpty=$isEmpty"""
    if (isNotEmpty != null) result += """isNotEmpty=$isNotEmpty"""
    if (isNotEqual != null) result += """isNotEqual=$isNotEqual"""
    if (isNull != null) result += """isNull=$isNull"""
    if (notContainsInList != null) result += """notContainsInList=$notContainsInList"""
    if (printDebugMessage != null) result += """printDebugMessage=$printDebugMessage"""
    if (readDocumentAsText != null) result += """readDocumentAsText=$readDocumentAsText"""
    if (readFile != null) result += """readFile=$readFile"""
    if (sleep != null) result += """sleep=$sleep"""
    if (themeColorToHexString != null) result += """themeColorToHexString=$themeColorToHexString"""
    if (toThemeColor != null) result += """toThemeColor=$toThemeColor"""
    if (writeToFile != null) result += """writeToFile=$writeToFile"""
    // returnValue can appear alongside a oneof entry, so a valid instance prints at most two
    // entries.
    if (returnValue != null) result += """returnValue=$returnValue"""
    // With only add set, the output is ZPSystemMethod{add=...}, where ... is the payload's own
    // text. With nothing set, it is ZPSystemMethod{}.
    return result.joinToString(prefix = "ZPSystemMethod{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so naming one argument changes just that field.
  // The result goes through the constructor, so switching members needs the old one cleared:
  // copy(subtract = s) on an instance holding add keeps add too, which gives two set members and
  // throws. Pass add = null along with the new member.
  public fun copy(
    add: Add? = this.add,
    subtract: Subtract? = this.subtract,
    multiply: Multiply? = this.multiply,
    divide: Divide? = this.divide,
    modulo: Modulo? = this.modulo,
    power: Power? = this.power,
    squareRoot: SquareRoot? = this.squareRoot,
    logarithm: Logarithm? = this.logarithm,
    absoluteValue: AbsoluteValue? = this.absoluteValue,
    round: Round? = this.round,
    ceiling: Ceiling? = this.ceiling,
    floor: Floor? = this.floor,
    max: Max? = this.max,
    min: Min? = this.min,
    sine: Sine? = this.sine,
    cosine: Cosine? = this.cosine,
    logBase10: LogBase10? = this.logBase10,
    concat: Concat? = this.concat,
    trim: Trim? = this.trim,
    trimLeft: TrimLeft? = this.trimLeft,
    trimRight: TrimRight? = this.trimRight,
    reverseString: ReverseString? = this.reverseString,
    replace: Replace? = this.replace,
    substring: Substring? = this.substring,
    split: Split? = this.split,
    padStart: PadStart? = this.padStart,
    padEnd: PadEnd? = this.padEnd,
    contains: Contains? = this.contains,
    startsWith: StartsWith? = this.startsWith,
    endsWith: EndsWith? = this.endsWith,
    length: Length? = this.length,
    base64Encode: Base64Encode? = this.base64Encode,
    decodeBase64: DecodeBase64? = this.decodeBase64,
    isPalindrome: IsPalindrome? = this.isPalindrome,
    toLowercase: ToLowerCase? = this.toLowercase,
    toUpperCase: ToUpperCase? = this.toUpperCase,
    matchesRegEx: MatchesRegEx? = this.matchesRegEx,
    formatString: FormatString? = this.formatString,
    and: And? = this.and,
    or: Or? = this.or,
    not: Not? = this.not,
    xor: Xor? = this.xor,
    isTrue: IsTrue? = this.isTrue,
    toggleBoolean: ToggleBoolean? = this.toggleBoolean,
    isEqual: IsEqual? = this.isEqual,
    isGreater: IsGreater? = this.isGreater,
    isLess: IsLess? = this.isLess,
    isGreaterOrEqual: IsGreaterOrEqual? = this.isGreaterOrEqual,
    isLessOrEqual: IsLessOrEqual? = this.isLessOrEqual,
    between: Between? = this.between,
    loop: Loop? = this.loop,
    addToList: AddToList? = this.addToList,
    removeFromList: RemoveFromList? = this.removeFromList,
    removeFromListByIndex: RemoveFromListByIndex? = this.removeFromListByIndex,
    getFromList: GetFromList? = this.getFromList,
    listSize: ListSize? = this.listSize,
    clearList: ClearList? = this.clearList,
    reverseList: ReverseList? = this.reverseList,
    shuffleList: ShuffleList? = this.shuffleList,
    containsInList: ContainsInList? = this.containsInList,
    mergeLists: MergeLists? = this.mergeLists,
    splitList: SplitList? = this.splitList,
    mapList: MapList? = this.mapList,
    sortListAscending: SortListAscending? = this.sortListAscending,
    sortListDescending: SortListDescending? = this.sortListDescending,
    findInList: FindInList? = this.findInList,
    filterInList: FilterInList? = this.filterInList,
    subList: SubList? = this.subList,
    joinToString: JoinToString? = this.joinToString,
    addToJsonObject: AddToJsonObject? = this.addToJsonObject,
    removeFromJsonObject: RemoveFromJsonObject? = this.removeFromJsonObject,
    getFromJsonObject: GetFromJsonObject? = this.getFromJsonObject,
    jsonObjectSize: JsonObjectSize? = this.jsonObjectSize,
    clearJsonObject: ClearJsonObject? = this.clearJsonObject,
    containsKey: ContainsKey? = this.containsKey,
    containsValue: ContainsValue? = this.containsValue,
    mergeJsonObjects: MergeJsonObjects? = this.mergeJsonObjects,
    assignVariables: AssignVariable? = this.assignVariables,
    isNotNull: IsNotNull? = this.isNotNull,
    convertToString: ToString? = this.convertToString,
    convertToInt: ToInt? = this.convertToInt,
    convertToFloat: ToFloat? = this.convertToFloat,
    convertToBoolean: ToBoolean? = this.convertToBoolean,
    randomNumber: RandomNumber? = this.randomNumber,
    generateUUID: GenerateUUID? = this.generateUUID,
    validateEmail: ValidateEmail? = this.validateEmail,
    flattenList: FlattenList? = this.flattenList,
    getNestedValue: GetNestedValue? = this.getNestedValue,
    updateNestedValue: UpdateNestedValue? = this.updateNestedValue,
    getCurrentTimestamp: GetCurrentTimestamp? = this.getCurrentTimestamp,
    convertDateTimeIsoStringToMilliseconds: ConvertIsoDateTimeStringToMilliseconds? = this.convertDateTimeIsoStringToMilliseconds,
    getKeysFromJsonObject: GetKeysFromObject? = this.getKeysFromJsonObject,
    parseStringToJsonObject: ParseStringToJsonObject? = this.parseStringToJsonObject,
    parseStringToJsonArray: ParseStringToJsonArray? = this.parseStringToJsonArray,
    getFirstDateOfWeek: GetFirstDateOfWeek? = this.getFirstDateOfWeek,
    getLastDateOfWeek: GetLastDateOfWeek? = this.getLastDateOfWeek,
    getFirstDateOfMonth: GetFirstDateOfMonth? = this.getFirstDateOfMonth,
    getLastDateOfMonth: GetLastDateOfMonth? = this.getLastDateOfMonth,
    getMimeTypeFromFile: GetMimeTypeFromFile? = this.getMimeTypeFromFile,
    getMimeTypeFromExtension: GetMimeTypeFromExtension? = this.getMimeTypeFromExtension,
    getDayOfWeek: GetDayOfWeek? = this.getDayOfWeek,
    getFileSize: GetFileSize? = this.getFileSize,
    setLocale: SetLocale? = this.setLocale,
    getLocale: GetLocale? = this.getLocale,
    addAllToList: AddToList? = this.addAllToList,
    addDays: AddDays? = this.addDays,
    checkFileExists: CheckIfAFileExists? = this.checkFileExists,
    clearFileStorage: ClearFileStorage? = this.clearFileStorage,
    convertToDouble: ToFloat? = this.convertToDouble,
    convertToLong: ToLong? = this.convertToLong,
    deleteFile: DeleteFile? = this.deleteFile,
    findRegExMatches: FindRegExMatches? = this.findRegExMatches,
    formatDate: FormatDate? = this.formatDate,
    getDate: GetDate? = this.getDate,
    getFileData: GetFileValue? = this.getFileData,
    getFileName: GetFileValue? = this.getFileName,
    getFilePath: GetFileValue? = this.getFilePath,
    getFirstIndex: FindInList? = this.getFirstIndex,
    getLastIndex: FindInList? = this.getLastIndex,
    getMonth: GetMonth? = this.getMonth,
    getValuesFromJsonObject: GetValuesFromObject? = this.getValuesFromJsonObject,
    getYear: GetYear? = this.getYear,
    interpolateString: InterpolateString? = this.interpolateString,
    isConnectedToNetwork: IsConnectedToNetwork? = this.isConnectedToNetwork,
    isDarkTheme: ZPOutput? = this.isDarkTheme,
    isEmpty: IsEmpty? = this.isEmpty,
    isNotEmpty: IsNotEmpty? = this.isNotEmpty,
    isNotEqual: IsNotEqual? = this.isNotEqual,
    isNull: IsNull? = this.isNull,
    notContainsInList: NotContainsInList? = this.notContainsInList,
    printDebugMessage: PrintDebugMessage? = this.printDebugMessage,
    readDocumentAsText: ReadDocumentAsText? = this.readDocumentAsText,
    readFile: ReadFile? = this.readFile,
    sleep: Sleep? = this.sleep,
    themeColorToHexString: ThemeColorToHexString? = this.themeColorToHexString,
    toThemeColor: ToThemeColor? = this.toThemeColor,
    writeToFile: WriteToFile? = this.writeToFile,
    returnValue: ZPOutput? = this.returnValue,
    unknownFields: ByteString = this.unknownFields,
  ): ZPSystemMethod = ZPSystemMethod(add, subtract, multiply, divide, modulo, power, squareRoot, logarithm, absoluteValue, round, ceiling, floor, max, min, sine, cosine, logBase10, concat, trim, trimLeft, trimRight, reverseString, replace, substring, split, padStart, padEnd, contains, startsWith, endsWith, length, base64Encode, decodeBase64, isPalindrome, toLowercase, toUpperCase, matchesRegEx, formatString, and, or, not, xor, isTrue, toggleBoolean, isEqual, isGreater, isLess, isGreaterOrEqual, isLessOrEqual, between, loop, addToList, removeFromList, removeFromListByIndex, getFromList, listSize, clearList, reverseList, shuffleList, containsInList, mergeLists, splitList, mapList, sortListAscending, sortListDescending, findInList, filterInList, subList, joinToString, addToJsonObject, removeFromJsonObject, getFromJsonObject, jsonObjectSize, clearJsonObject, containsKey, containsValue, mergeJsonObjects, assignVariables, isNotNull, convertToString, convertToInt, convertToFloat, convertToBoolean, randomNumber, generateUUID, validateEmail, flattenList, getNestedValue, updateNestedValue, getCurrentTimestamp, convertDateTimeIsoStringToMilliseconds, getKeysFromJsonObject, parseStringToJsonObject, parseStringToJsonArray, getFirstDateOfWeek, getLastDateOfWeek, getFirstDateOfMonth, getLastDateOfMonth, getMimeTypeFromFile, getMimeTypeFromExtension, getDayOfWeek, getFileSize, setLocale, getLocale, addAllToList, addDays, checkFileExists, clearFileStorage, convertToDouble, convertToLong, deleteFile, findRegExMatches, formatDate, getDate, getFileData, getFileName, getFilePath, getFirstIndex, getLastIndex, getMonth, getValuesFromJsonObject, getYear, interpolateString, isConnectedToNetwork, isDarkTheme, isEmpty, isNotEmpty, isNotEqual, isNull, notContainsInList, printDebugMessage, readDocumentAsText, readFile, sleep, themeColorToHexString, toThemeColor, writeToFile, returnValue, unknownFields)

  // Static members shared by all instances: the adapter passed to Message in the class header, and
  // the serialization version constant.
  public companion object {
    // JvmField makes ADAPTER a plain static field for Java callers. The adapter object below has
    // LENGTH_DELIMITED encoding, the type URL used when this message is packed into a
    // google.protobuf.Any, proto3 syntax, no identity value, and BusinessLogic.proto as its source
    // file.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPSystemMethod> = object : ProtoAdapter<ZPSystemMethod>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPSystemMethod::class,
      "type.googleapis.com/ZPSystemMethod",
      PROTO_3,
      null,
      "BusinessLogic.proto"
    ) {
      // Returns the exact number of bytes the forward encode writes. When this message is embedded
      // in another, that count becomes its length prefix. The fields and tags summed here must
      // match both encode overloads and decode, or the framing of whatever follows is off.
      override fun encodedSize(`value`: ZPSystemMethod): Int {
        // Unknown bytes are already wire-encoded, so their raw length is added unchanged.
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null value, so only the set oneof member and
        // returnValue add to the total. For add at tag 1 the key is (1 shl 3) or 2 = 10, which is
        // one byte. A 5-byte body with a one-byte length prefix then totals 1 + 1 + 5 = 7 bytes.
        size += Add.ADAPTER.encodedSizeWithTag(1, value.add)
        size += Subtract.ADAPTER.encodedSizeWithTag(2, value.subtract)
        size += Multiply.ADAPTER.encodedSizeWithTag(3, value.multiply)
        size += Divide.ADAPTER.encodedSizeWithTag(4, value.divide)
        size += Modulo.ADAPTER.encodedSizeWithTag(5, value.modulo)
        size += Power.ADAPTER.encodedSizeWithTag(6, value.power)
        size += SquareRoot.ADAPTER.encodedSizeWithTag(7, value.squareRoot)
        size += Logarithm.ADAPTER.encodedSizeWithTag(8, value.logarithm)
        size += AbsoluteValue.ADAPTER.encodedSizeWithTag(9, value.absoluteValue)
        size += Round.ADAPTER.encodedSizeWithTag(10, value.round)
        size += Ceiling.ADAPTER.encodedSizeWithTag(11, value.ceiling)
        size += Floor.ADAPTER.encodedSizeWithTag(12, value.floor)
        size += Max.ADAPTER.encodedSizeWithTag(13, value.max)
        size += Min.ADAPTER.encodedSizeWithTag(14, value.min)
        // Tag 15 gives a key of (15 shl 3) or 2 = 122, the largest key that still fits in one
        // varint byte for this wire type.
        size += Sine.ADAPTER.encodedSizeWithTag(15, value.sine)
        // From tag 16 on, the key (16 shl 3) or 2 = 130 exceeds 127 and takes two varint bytes.
        // Every field from here through tag 140 pays that extra byte.
        size += Cosine.ADAPTER.encodedSizeWithTag(16, value.cosine)
        size += LogBase10.ADAPTER.encodedSizeWithTag(17, value.logBase10)
        size += Concat.ADAPTER.encodedSizeWithTag(18, value.concat)
        size += Trim.ADAPTER.encodedSizeWithTag(19, value.trim)
        size += TrimLeft.ADAPTER.encodedSizeWithTag(20, value.trimLeft)
        size += TrimRight.ADAPTER.encodedSizeWithTag(21, value.trimRight)
        size += ReverseString.ADAPTER.encodedSizeWithTag(22, value.reverseString)
        size += Replace.ADAPTER.encodedSizeWithTag(23, value.replace)
        size += Substring.ADAPTER.encodedSizeWithTag(24, value.substring)
        size += Split.ADAPTER.encodedSizeWithTag(25, value.split)
        size += PadStart.ADAPTER.encodedSizeWithTag(26, value.padStart)
        size += PadEnd.ADAPTER.encodedSizeWithTag(27, value.padEnd)
        size += Contains.ADAPTER.encodedSizeWithTag(28, value.contains)
        size += StartsWith.ADAPTER.encodedSizeWithTag(29, value.startsWith)
        size += EndsWith.ADAPTER.encodedSizeWithTag(30, value.endsWith)
        size += Length.ADAPTER.encodedSizeWithTag(31, value.length)
        size += Base64Encode.ADAPTER.encodedSizeWithTag(32, value.base64Encode)
        size += DecodeBase64.ADAPTER.encodedSizeWithTag(33, value.decodeBase64)
        size += IsPalindrome.ADAPTER.encodedSizeWithTag(34, value.isPalindrome)
        size += ToLowerCase.ADAPTER.encodedSizeWithTag(35, value.toLowercase)
        size += ToUpperCase.ADAPTER.encodedSizeWithTag(36, value.toUpperCase)
        size += MatchesRegEx.ADAPTER.encodedSizeWithTag(37, value.matchesRegEx)
        size += FormatString.ADAPTER.encodedSizeWithTag(38, value.formatString)
        size += And.ADAPTER.encodedSizeWithTag(39, value.and)
        size += Or.ADAPTER.encodedSizeWithTag(40, value.or)
        size += Not.ADAPTER.encodedSizeWithTag(41, value.not)
        size += Xor.ADAPTER.encodedSizeWithTag(42, value.xor)
        size += IsTrue.ADAPTER.encodedSizeWithTag(43, value.isTrue)
        size += ToggleBoolean.ADAPTER.encodedSizeWithTag(44, value.toggleBoolean)
        size += IsEqual.ADAPTER.encodedSizeWithTag(45, value.isEqual)
        size += IsGreater.ADAPTER.encodedSizeWithTag(46, value.isGreater)
        size += IsLess.ADAPTER.encodedSizeWithTag(47, value.isLess)
        size += IsGreaterOrEqual.ADAPTER.encodedSizeWithTag(48, value.isGreaterOrEqual)
        size += IsLessOrEqual.ADAPTER.encodedSizeWithTag(49, value.isLessOrEqual)
        size += Between.ADAPTER.encodedSizeWithTag(50, value.between)
        size += Loop.ADAPTER.encodedSizeWithTag(51, value.loop)
        // Tag 52 sizes addToList. Tag 107 later sizes addAllToList with the same AddToList
        // adapter; only the key differs between the two.
        size += AddToList.ADAPTER.encodedSizeWithTag(52, value.addToList)
        size += RemoveFromList.ADAPTER.encodedSizeWithTag(53, value.removeFromList)
        size += RemoveFromListByIndex.ADAPTER.encodedSizeWithTag(54, value.removeFromListByIndex)
        size += GetFromList.ADAPTER.encodedSizeWithTag(55, value.getFromList)
        size += ListSize.ADAPTER.encodedSizeWithTag(56, value.listSize)
        size += ClearList.ADAPTER.encodedSizeWithTag(57, value.clearList)
        size += ReverseList.ADAPTER.encodedSizeWithTag(58, value.reverseList)
        size += ShuffleList.ADAPTER.encodedSizeWithTag(59, value.shuffleList)
        size += ContainsInList.ADAPTER.encodedSizeWithTag(60, value.containsInList)
        size += MergeLists.ADAPTER.encodedSizeWithTag(61, value.mergeLists)
        size += SplitList.ADAPTER.encodedSizeWithTag(62, value.splitList)
        size += MapList.ADAPTER.encodedSizeWithTag(63, value.mapList)
        // This adapter comes from the local businessLogic type, as do those for tags 65 to 67.
        size += SortListAscending.ADAPTER.encodedSizeWithTag(64, value.sortListAscending)
        size += SortListDescending.ADAPTER.encodedSizeWithTag(65, value.sortListDescending)
        // FindInList.ADAPTER also sizes getFirstIndex and getLastIndex, at tags 120 and 121.
        size += FindInList.ADAPTER.encodedSizeWithTag(66, value.findInList)
        size += FilterInList.ADAPTER.encodedSizeWithTag(67, value.filterInList)
        size += SubList.ADAPTER.encodedSizeWithTag(68, value.subList)
        size += JoinToString.ADAPTER.encodedSizeWithTag(69, value.joinToString)
        size += AddToJsonObject.ADAPTER.encodedSizeWithTag(70, value.addToJsonObject)
        size += RemoveFromJsonObject.ADAPTER.encodedSizeWithTag(71, value.removeFromJsonObject)
        size += GetFromJsonObject.ADAPTER.encodedSizeWithTag(72, value.getFromJsonObject)
        size += JsonObjectSize.ADAPTER.encodedSizeWithTag(73, value.jsonObjectSize)
        size += ClearJsonObject.ADAPTER.encodedSizeWithTag(74, value.clearJsonObject)
        size += ContainsKey.ADAPTER.encodedSizeWithTag(75, value.containsKey)
        size += ContainsValue.ADAPTER.encodedSizeWithTag(76, value.containsValue)
        size += MergeJsonObjects.ADAPTER.encodedSizeWithTag(77, value.mergeJsonObjects)
        size += AssignVariable.ADAPTER.encodedSizeWithTag(78, value.assignVariables)
        size += IsNotNull.ADAPTER.encodedSizeWithTag(79, value.isNotNull)
        size += ToString.ADAPTER.encodedSizeWithTag(80, value.convertToString)
        size += ToInt.ADAPTER.encodedSizeWithTag(81, value.convertToInt)
        // ToFloat.ADAPTER is used again at tag 111 for convertToDouble, with an identical body and
        // a different key.
        size += ToFloat.ADAPTER.encodedSizeWithTag(82, value.convertToFloat)
        size += ToBoolean.ADAPTER.encodedSizeWithTag(83, value.convertToBoolean)
        size += RandomNumber.ADAPTER.encodedSizeWithTag(84, value.randomNumber)
        size += GenerateUUID.ADAPTER.encodedSizeWithTag(85, value.generateUUID)
        size += ValidateEmail.ADAPTER.encodedSizeWithTag(86, value.validateEmail)
        size += FlattenList.ADAPTER.encodedSizeWithTag(87, value.flattenList)
        size += GetNestedValue.ADAPTER.encodedSizeWithTag(88, value.getNestedValue)
        size += UpdateNestedValue.ADAPTER.encodedSizeWithTag(89, value.updateNestedValue)
        size += GetCurrentTimestamp.ADAPTER.encodedSizeWithTag(90, value.getCurrentTimestamp)
        size += ConvertIsoDateTimeStringToMilliseconds.ADAPTER.encodedSizeWithTag(91, value.convertDateTimeIsoStringToMilliseconds)
        size += GetKeysFromObject.ADAPTER.encodedSizeWithTag(92, value.getKeysFromJsonObject)
        size += ParseStringToJsonObject.ADAPTER.encodedSizeWithTag(93, value.parseStringToJsonObject)
        size += ParseStringToJsonArray.ADAPTER.encodedSizeWithTag(94, value.parseStringToJsonArray)
        size += GetFirstDateOfWeek.ADAPTER.encodedSizeWithTag(95, value.getFirstDateOfWeek)
        size += GetLastDateOfWeek.ADAPTER.encodedSizeWithTag(96, value.getLastDateOfWeek)
        size += GetFirstDateOfMonth.ADAPTER.encodedSizeWithTag(97, value.getFirstDateOfMonth)
        size += GetLastDateOfMonth.ADAPTER.encodedSizeWithTag(98, value.getLastDateOfMonth)
        size += GetMimeTypeFromFile.ADAPTER.encodedSizeWithTag(99, value.getMimeTypeFromFile)
        size += GetMimeTypeFromExtension.ADAPTER.encodedSizeWithTag(100, value.getMimeTypeFromExtension)
        size += GetDayOfWeek.ADAPTER.encodedSizeWithTag(101, value.getDayOfWeek)
        size += GetFileSize.ADAPTER.encodedSizeWithTag(102, value.getFileSize)
        size += SetLocale.ADAPTER.encodedSizeWithTag(103, value.setLocale)
        // Tag 104 is followed directly by 107. Nothing is sized for 105 or 106, so bytes under
        // those tags are counted only through unknownFields.
        size += GetLocale.ADAPTER.encodedSizeWithTag(104, value.getLocale)
        // addAllToList has schemaIndex 104 and tag 107. From here on, schemaIndex equals the tag
        // minus 3; up to tag 104 it equals the tag minus 1.
        size += AddToList.ADAPTER.encodedSizeWithTag(107, value.addAllToList)
        size += AddDays.ADAPTER.encodedSizeWithTag(108, value.addDays)
        size += CheckIfAFileExists.ADAPTER.encodedSizeWithTag(109, value.checkFileExists)
        size += ClearFileStorage.ADAPTER.encodedSizeWithTag(110, value.clearFileStorage)
        size += ToFloat.ADAPTER.encodedSizeWithTag(111, value.convertToDouble)
        size += ToLong.ADAPTER.encodedSizeWithTag(112, value.convertToLong)
        size += DeleteFile.ADAPTER.encodedSizeWithTag(113, value.deleteFile)
        size += FindRegExMatches.ADAPTER.encodedSizeWithTag(114, value.findRegExMatches)
        size += FormatDate.ADAPTER.encodedSizeWithTag(115, value.formatDate)
        size += GetDate.ADAPTER.encodedSizeWithTag(116, value.getDate)
        // Tags 117, 118 and 119 all size a GetFileValue. A reader knows which slot the value
        // belongs to from the tag number alone.
        size += GetFileValue.ADAPTER.encodedSizeWithTag(117, value.getFileData)
        size += GetFileValue.ADAPTER.encodedSizeWithTag(118, value.getFileName)
        size += GetFileValue.ADAPTER.encodedSizeWithTag(119, value.getFilePath)
        size += FindInList.ADAPTER.encodedSizeWithTag(120, value.getFirstIndex)
        size += FindInList.ADAPTER.encodedSizeWithTag(121, value.getLastIndex)
        size += GetMonth.ADAPTER.encodedSizeWithTag(122, value.getMonth)
        size += GetValuesFromObject.ADAPTER.encodedSizeWithTag(123, value.getValuesFromJsonObject)
        size += GetYear.ADAPTER.encodedSizeWithTag(124, value.getYear)
        size += InterpolateString.ADAPTER.encodedSizeWithTag(125, value.interpolateString)
        size += IsConnectedToNetwork.ADAPTER.encodedSizeWithTag(126, value.isConnectedToNetwork)
        // ZPOutput.ADAPTER sizes both this oneof member at tag 127 and returnValue at tag 140.
        size += ZPOutput.ADAPTER.encodedSizeWithTag(127, value.isDarkTheme)
        size += IsEmpty.ADAPTER.encodedSizeWithTag(128, value.isEmpty)
        size += IsNotEmpty.ADAPTER.encodedSizeWithTag(129, value.isNotEmpty)
        size += IsNotEqual.ADAPTER.encodedSizeWithTag(130, value.isNotEqual)
        size += IsNull.ADAPTER.encodedSizeWithTag(131, value.isNull)
        size += NotContainsInList.ADAPTER.encodedSizeWithTag(132, value.notContainsInList)
        size += PrintDebugMessage.ADAPTER.encodedSizeWithTag(133, value.printDebugMessage)
        size += ReadDocumentAsText.ADAPTER.encodedSizeWithTag(134, value.readDocumentAsText)
        size += ReadFile.ADAPTER.encodedSizeWithTag(135, value.readFile)
        size += Sleep.ADAPTER.encodedSizeWithTag(136, value.sleep)
        size += ThemeColorToHexString.ADAPTER.encodedSizeWithTag(137, value.themeColorToHexString)
        size += ToThemeColor.ADAPTER.encodedSizeWithTag(138, value.toThemeColor)
        size += WriteToFile.ADAPTER.encodedSizeWithTag(139, value.writeToFile)
        // returnValue's key is (140 shl 3) or 2 = 1122. That still fits in two varint bytes, which
        // hold values up to 16383.
        size += ZPOutput.ADAPTER.encodedSizeWithTag(140, value.returnValue)
        // For a valid instance the total is the unknown bytes, plus at most one member, plus
        // returnValue.
        return size
      }

      // Forward-writer path: fields go out in ascending tag order, and the unknown bytes follow
      // them. encodeWithTag writes nothing for a null value, so a valid instance writes at most
      // two tagged fields before its unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: ZPSystemMethod) {
        // Each payload is written as a length-delimited field: the key, then a varint length taken
        // from the payload adapter's encodedSize, then the body.
        Add.ADAPTER.encodeWithTag(writer, 1, value.add)
        Subtract.ADAPTER.encodeWithTag(writer, 2, value.subtract)
        Multiply.ADAPTER.encodeWithTag(writer, 3, value.multiply)
        Divide.ADAPTER.encodeWithTag(writer, 4, value.divide)
        Modulo.ADAPTER.encodeWithTag(writer, 5, value.modulo)
        Power.ADAPTER.encodeWithTag(writer, 6, value.power)
        SquareRoot.ADAPTER.encodeWithTag(writer, 7, value.squareRoot)
        Logarithm.ADAPTER.encodeWithTag(writer, 8, value.logarithm)
        AbsoluteValue.ADAPTER.encodeWithTag(writer, 9, value.absoluteValue)
        Round.ADAPTER.encodeWithTag(writer, 10, value.round)
        Ceiling.ADAPTER.encodeWithTag(writer, 11, value.ceiling)
        Floor.ADAPTER.encodeWithTag(writer, 12, value.floor)
        Max.ADAPTER.encodeWithTag(writer, 13, value.max)
        Min.ADAPTER.encodeWithTag(writer, 14, value.min)
        Sine.ADAPTER.encodeWithTag(writer, 15, value.sine)
        Cosine.ADAPTER.encodeWithTag(writer, 16, value.cosine)
        LogBase10.ADAPTER.encodeWithTag(writer, 17, value.logBase10)
        Concat.ADAPTER.encodeWithTag(writer, 18, value.concat)
        Trim.ADAPTER.encodeWithTag(writer, 19, value.trim)
        TrimLeft.ADAPTER.encodeWithTag(writer, 20, value.trimLeft)
        TrimRight.ADAPTER.encodeWithTag(writer, 21, value.trimRight)
        ReverseString.ADAPTER.encodeWithTag(writer, 22, value.reverseString)
        Replace.ADAPTER.encodeWithTag(writer, 23, value.replace)
        Substring.ADAPTER.encodeWithTag(writer, 24, value.substring)
        Split.ADAPTER.encodeWithTag(writer, 25, value.split)
        PadStart.ADAPTER.encodeWithTag(writer, 26, value.padStart)
        PadEnd.ADAPTER.encodeWithTag(writer, 27, value.padEnd)
        Contains.ADAPTER.encodeWithTag(writer, 28, value.contains)
        StartsWith.ADAPTER.encodeWithTag(writer, 29, value.startsWith)
        EndsWith.ADAPTER.encodeWithTag(writer, 30, value.endsWith)
        Length.ADAPTER.encodeWithTag(writer, 31, value.length)
        Base64Encode.ADAPTER.encodeWithTag(writer, 32, value.base64Encode)
        DecodeBase64.ADAPTER.encodeWithTag(writer, 33, value.decodeBase64)
        IsPalindrome.ADAPTER.encodeWithTag(writer, 34, value.isPalindrome)
        ToLowerCase.ADAPTER.encodeWithTag(writer, 35, value.toLowercase)
        ToUpperCase.ADAPTER.encodeWithTag(writer, 36, value.toUpperCase)
        MatchesRegEx.ADAPTER.encodeWithTag(writer, 37, value.matchesRegEx)
        FormatString.ADAPTER.encodeWithTag(writer, 38, value.formatString)
        And.ADAPTER.encodeWithTag(writer, 39, value.and)
        Or.ADAPTER.encodeWithTag(writer, 40, value.or)
        Not.ADAPTER.encodeWithTag(writer, 41, value.not)
        Xor.ADAPTER.encodeWithTag(writer, 42, value.xor)
        IsTrue.ADAPTER.encodeWithTag(writer, 43, value.isTrue)
        ToggleBoolean.ADAPTER.encodeWithTag(writer, 44, value.toggleBoolean)
        IsEqual.ADAPTER.encodeWithTag(writer, 45, value.isEqual)
        IsGreater.ADAPTER.encodeWithTag(writer, 46, value.isGreater)
        IsLess.ADAPTER.encodeWithTag(writer, 47, value.isLess)
        IsGreaterOrEqual.ADAPTER.encodeWithTag(writer, 48, value.isGreaterOrEqual)
        IsLessOrEqual.ADAPTER.encodeWithTag(writer, 49, value.isLessOrEqual)
        Between.ADAPTER.encodeWithTag(writer, 50, value.between)
        Loop.ADAPTER.encodeWithTag(writer, 51, value.loop)
        // addToList goes out under tag 52. addAllToList, with the same adapter, goes out under 107
        // further down.
        AddToList.ADAPTER.encodeWithTag(writer, 52, value.addToList)
        RemoveFromList.ADAPTER.encodeWithTag(writer, 53, value.removeFromList)
        RemoveFromListByIndex.ADAPTER.encodeWithTag(writer, 54, value.removeFromListByIndex)
        GetFromList.ADAPTER.encodeWithTag(writer, 55, value.getFromList)
        ListSize.ADAPTER.encodeWithTag(writer, 56, value.listSize)
        ClearList.ADAPTER.encodeWithTag(writer, 57, value.clearList)
        ReverseList.ADAPTER.encodeWithTag(writer, 58, value.reverseList)
        ShuffleList.ADAPTER.encodeWithTag(writer, 59, value.shuffleList)
        ContainsInList.ADAPTER.encodeWithTag(writer, 60, value.containsInList)
        MergeLists.ADAPTER.encodeWithTag(writer, 61, value.mergeLists)
        SplitList.ADAPTER.encodeWithTag(writer, 62, value.splitList)
        MapList.ADAPTER.encodeWithTag(writer, 63, value.mapList)
        SortListAscending.ADAPTER.encodeWithTag(writer, 64, value.sortListAscending)
        SortListDescending.ADAPTER.encodeWithTag(writer, 65, value.sortListDescending)
        FindInList.ADAPTER.encodeWithTag(writer, 66, value.findInList)
        FilterInList.ADAPTER.encodeWithTag(writer, 67, value.filterInList)
        SubList.ADAPTER.encodeWithTag(writer, 68, value.subList)
        JoinToString.ADAPTER.encodeWithTag(writer, 69, value.joinToString)
        AddToJsonObject.ADAPTER.encodeWithTag(writer, 70, value.addToJsonObject)
        RemoveFromJsonObject.ADAPTER.encodeWithTag(writer, 71, value.removeFromJsonObject)
        GetFromJsonObject.ADAPTER.encodeWithTag(writer, 72, value.getFromJsonObject)
        JsonObjectSize.ADAPTER.encodeWithTag(writer, 73, value.jsonObjectSize)
        ClearJsonObject.ADAPTER.encodeWithTag(writer, 74, value.clearJsonObject)
        ContainsKey.ADAPTER.encodeWithTag(writer, 75, value.containsKey)
        ContainsValue.ADAPTER.encodeWithTag(writer, 76, value.containsValue)
        MergeJsonObjects.ADAPTER.encodeWithTag(writer, 77, value.mergeJsonObjects)
        AssignVariable.ADAPTER.encodeWithTag(writer, 78, value.assignVariables)
        IsNotNull.ADAPTER.encodeWithTag(writer, 79, value.isNotNull)
        ToString.ADAPTER.encodeWithTag(writer, 80, value.convertToString)
        ToInt.ADAPTER.encodeWithTag(writer, 81, value.convertToInt)
        ToFloat.ADAPTER.encodeWithTag(writer, 82, value.convertToFloat)
        ToBoolean.ADAPTER.encodeWithTag(writer, 83, value.convertToBoolean)
        RandomNumber.ADAPTER.encodeWithTag(writer, 84, value.randomNumber)
        GenerateUUID.ADAPTER.encodeWithTag(writer, 85, value.generateUUID)
        ValidateEmail.ADAPTER.encodeWithTag(writer, 86, value.validateEmail)
        FlattenList.ADAPTER.encodeWithTag(writer, 87, value.flattenList)
        GetNestedValue.ADAPTER.encodeWithTag(writer, 88, value.getNestedValue)
        UpdateNestedValue.ADAPTER.encodeWithTag(writer, 89, value.updateNestedValue)
        GetCurrentTimestamp.ADAPTER.encodeWithTag(writer, 90, value.getCurrentTimestamp)
        ConvertIsoDateTimeStringToMilliseconds.ADAPTER.encodeWithTag(writer, 91, value.convertDateTimeIsoStringToMilliseconds)
        GetKeysFromObject.ADAPTER.encodeWithTag(writer, 92, value.getKeysFromJsonObject)
        ParseStringToJsonObject.ADAPTER.encodeWithTag(writer, 93, value.parseStringToJsonObject)
        ParseStringToJsonArray.ADAPTER.encodeWithTag(writer, 94, value.parseStringToJsonArray)
        GetFirstDateOfWeek.ADAPTER.encodeWithTag(writer, 95, value.getFirstDateOfWeek)
        GetLastDateOfWeek.ADAPTER.encodeWithTag(writer, 96, value.getLastDateOfWeek)
        GetFirstDateOfMonth.ADAPTER.encodeWithTag(writer, 97, value.getFirstDateOfMonth)
        GetLastDateOfMonth.ADAPTER.encodeWithTag(writer, 98, value.getLastDateOfMonth)
        GetMimeTypeFromFile.ADAPTER.encodeWithTag(writer, 99, value.getMimeTypeFromFile)
        GetMimeTypeFromExtension.ADAPTER.encodeWithTag(writer, 100, value.getMimeTypeFromExtension)
        GetDayOfWeek.ADAPTER.encodeWithTag(writer, 101, value.getDayOfWeek)
        GetFileSize.ADAPTER.encodeWithTag(writer, 102, value.getFileSize)
        SetLocale.ADAPTER.encodeWithTag(writer, 103, value.setLocale)
        // The jump from tag 104 to 107 matches encodedSize exactly. Keeping the two lists
        // identical is what makes the length prefix match the bytes written.
        GetLocale.ADAPTER.encodeWithTag(writer, 104, value.getLocale)
        AddToList.ADAPTER.encodeWithTag(writer, 107, value.addAllToList)
        AddDays.ADAPTER.encodeWithTag(writer, 108, value.addDays)
        CheckIfAFileExists.ADAPTER.encodeWithTag(writer, 109, value.checkFileExists)
        ClearFileStorage.ADAPTER.encodeWithTag(writer, 110, value.clearFileStorage)
        ToFloat.ADAPTER.encodeWithTag(writer, 111, value.convertToDouble)
        ToLong.ADAPTER.encodeWithTag(writer, 112, value.convertToLong)
        DeleteFile.ADAPTER.encodeWithTag(writer, 113, value.deleteFile)
        FindRegExMatches.ADAPTER.encodeWithTag(writer, 114, value.findRegExMatches)
        FormatDate.ADAPTER.encodeWithTag(writer, 115, value.formatDate)
        GetDate.ADAPTER.encodeWithTag(writer, 116, value.getDate)
        GetFileValue.ADAPTER.encodeWithTag(writer, 117, value.getFileData)
        GetFileValue.ADAPTER.encodeWithTag(writer, 118, value.getFileName)
        GetFileValue.ADAPTER.encodeWithTag(writer, 119, value.getFilePath)
        FindInList.ADAPTER.encodeWithTag(writer, 120, value.getFirstIndex)
        FindInList.ADAPTER.encodeWithTag(writer, 121, value.getLastIndex)
        GetMonth.ADAPTER.encodeWithTag(writer, 122, value.getMonth)
        GetValuesFromObject.ADAPTER.encodeWithTag(writer, 123, value.getValuesFromJsonObject)
        GetYear.ADAPTER.encodeWithTag(writer, 124, value.getYear)
        InterpolateString.ADAPTER.encodeWithTag(writer, 125, value.interpolateString)
        IsConnectedToNetwork.ADAPTER.encodeWithTag(writer, 126, value.isConnectedToNetwork)
        ZPOutput.ADAPTER.encodeWithTag(writer, 127, value.isDarkTheme)
        IsEmpty.ADAPTER.encodeWithTag(writer, 128, value.isEmpty)
        IsNotEmpty.ADAPTER.encodeWithTag(writer, 129, value.isNotEmpty)
        IsNotEqual.ADAPTER.encodeWithTag(writer, 130, value.isNotEqual)
        IsNull.ADAPTER.encodeWithTag(writer, 131, value.isNull)
        NotContainsInList.ADAPTER.encodeWithTag(writer, 132, value.notContainsInList)
        PrintDebugMessage.ADAPTER.encodeWithTag(writer, 133, value.printDebugMessage)
        ReadDocumentAsText.ADAPTER.encodeWithTag(writer, 134, value.readDocumentAsText)
        ReadFile.ADAPTER.encodeWithTag(writer, 135, value.readFile)
        Sleep.ADAPTER.encodeWithTag(writer, 136, value.sleep)
        ThemeColorToHexString.ADAPTER.encodeWithTag(writer, 137, value.themeColorToHexString)
        ToThemeColor.ADAPTER.encodeWithTag(writer, 138, value.toThemeColor)
        WriteToFile.ADAPTER.encodeWithTag(writer, 139, value.writeToFile)
        // returnValue is the last typed field written, because it has the highest tag.
        ZPOutput.ADAPTER.encodeWithTag(writer, 140, value.returnValue)
        // Unknown bytes from decoding are appended unchanged after the typed fields. A decode
        // followed by an encode keeps them, placed at the end whatever their original position.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backward, so this overload runs its steps
      // in the opposite order to the forward one. The finished bytes still come out in ascending
      // tag order with the unknown bytes last. A new field must go in the mirrored position here.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPSystemMethod) {
        // Written first here because it has to end up last in the output, as in the forward
        // overload.
        writer.writeBytes(value.unknownFields)
        // returnValue, the highest tag, comes next so that it lands just before the unknown bytes.
        ZPOutput.ADAPTER.encodeWithTag(writer, 140, value.returnValue)
        WriteToFile.ADAPTER.encodeWithTag(writer, 139, value.writeToFile)
        ToThemeColor.ADAPTER.encodeWithTag(writer, 138, value.toThemeColor)
        ThemeColorToHexString.ADAPTER.encodeWithTag(writer, 137, value.themeColorToHexString)
        Sleep.ADAPTER.encodeWithTag(writer, 136, value.sleep)
        ReadFile.ADAPTER.encodeWithTag(writer, 135, value.readFile)
        ReadDocumentAsText.ADAPTER.encodeWithTag(writer, 134, value.readDocumentAsText)
        PrintDebugMessage.ADAPTER.encodeWithTag(writer, 133, value.printDebugMessage)
        NotContainsInList.ADAPTER.encodeWithTag(writer, 132, value.notContainsInList)
        IsNull.ADAPTER.encodeWithTag(writer, 131, value.isNull)
        IsNotEqual.ADAPTER.encodeWithTag(writer, 130, value.isNotEqual)
        IsNotEmpty.ADAPTER.encodeWithTag(writer, 129, value.isNotEmpty)
        IsEmpty.ADAPTER.encodeWithTag(writer, 128, value.isEmpty)
        ZPOutput.ADAPTER.encodeWithTag(writer, 127, value.isDarkTheme)
        IsConnectedToNetwork.ADAPTER.encodeWithTag(writer, 126, value.isConnectedToNetwork)
        InterpolateString.ADAPTER.encodeWithTag(writer, 125, value.interpolateString)
        GetYear.ADAPTER.encodeWithTag(writer, 124, value.getYear)
        GetValuesFromObject.ADAPTER.encodeWithTag(writer, 123, value.getValuesFromJsonObject)
        GetMonth.ADAPTER.encodeWithTag(writer, 122, value.getMonth)
        FindInList.ADAPTER.encodeWithTag(writer, 121, value.getLastIndex)
        FindInList.ADAPTER.encodeWithTag(writer, 120, value.getFirstIndex)
        GetFileValue.ADAPTER.encodeWithTag(writer, 119, value.getFilePath)
        GetFileValue.ADAPTER.encodeWithTag(writer, 118, value.getFileName)
        GetFileValue.ADAPTER.encodeWithTag(writer, 117, value.getFileData)
        GetDate.ADAPTER.encodeWithTag(writer, 116, value.getDate)
        FormatDate.ADAPTER.encodeWithTag(writer, 115, value.formatDate)
        FindRegExMatches.ADAPTER.encodeWithTag(writer, 114, value.findRegExMatches)
        DeleteFile.ADAPTER.encodeWithTag(writer, 113, value.deleteFile)
        ToLong.ADAPTER.encodeWithTag(writer, 112, value.convertToLong)
        ToFloat.ADAPTER.encodeWithTag(writer, 111, value.convertToDouble)
        ClearFileStorage.ADAPTER.encodeWithTag(writer, 110, value.clearFileStorage)
        CheckIfAFileExists.ADAPTER.encodeWithTag(writer, 109, value.checkFileExists)
        AddDays.ADAPTER.encodeWithTag(writer, 108, value.addDays)
        // In this reversed list, addAllToList (107) sits right before getLocale (104), the same
        // gap as in the forward list.
        AddToList.ADAPTER.encodeWithTag(writer, 107, value.addAllToList)
        GetLocale.ADAPTER.encodeWithTag(writer, 104, value.getLocale)
        SetLocale.ADAPTER.encodeWithTag(writer, 103, value.setLocale)
        GetFileSize.ADAPTER.encodeWithTag(writer, 102, value.getFileSize)
        GetDayOfWeek.ADAPTER.encodeWithTag(writer, 101, value.getDayOfWeek)
        GetMimeTypeFromExtension.ADAPTER.encodeWithTag(writer, 100, value.getMimeTypeFromExtension)
        GetMimeTypeFromFile.ADAPTER.encodeWithTag(writer, 99, value.getMimeTypeFromFile)
        GetLastDateOfMonth.ADAPTER.encodeWithTag(writer, 98, value.getLastDateOfMonth)
        GetFirstDateOfMonth.ADAPTER.encodeWithTag(writer, 97, value.getFirstDateOfMonth)
        GetLastDateOfWeek.ADAPTER.encodeWithTag(writer, 96, value.getLastDateOfWeek)
        GetFirstDateOfWeek.ADAPTER.encodeWithTag(writer, 95, value.getFirstDateOfWeek)
        ParseStringToJsonArray.ADAPTER.encodeWithTag(writer, 94, value.parseStringToJsonArray)
        ParseStringToJsonObject.ADAPTER.encodeWithTag(writer, 93, value.parseStringToJsonObject)
        GetKeysFromObject.ADAPTER.encodeWithTag(writer, 92, value.getKeysFromJsonObject)
        ConvertIsoDateTimeStringToMilliseconds.ADAPTER.encodeWithTag(writer, 91, value.convertDateTimeIsoStringToMilliseconds)
        GetCurrentTimestamp.ADAPTER.encodeWithTag(writer, 90, value.getCurrentTimestamp)
        UpdateNestedValue.ADAPTER.encodeWithTag(writer, 89, value.updateNestedValue)
        GetNestedValue.ADAPTER.encodeWithTag(writer, 88, value.getNestedValue)
        FlattenList.ADAPTER.encodeWithTag(writer, 87, value.flattenList)
        ValidateEmail.ADAPTER.encodeWithTag(writer, 86, value.validateEmail)
        GenerateUUID.ADAPTER.encodeWithTag(writer, 85, value.generateUUID)
        RandomNumber.ADAPTER.encodeWithTag(writer, 84, value.randomNumber)
        ToBoolean.ADAPTER.encodeWithTag(writer, 83, value.convertToBoolean)
        ToFloat.ADAPTER.encodeWithTag(writer, 82, value.convertToFloat)
        ToInt.ADAPTER.encodeWithTag(writer, 81, value.convertToInt)
        ToString.ADAPTER.encodeWithTag(writer, 80, value.convertToString)
        IsNotNull.ADAPTER.encodeWithTag(writer, 79, value.isNotNull)
        AssignVariable.ADAPTER.encodeWithTag(writer, 78, value.assignVariables)
        MergeJsonObjects.ADAPTER.encodeWithTag(writer, 77, value.mergeJsonObjects)
        ContainsValue.ADAPTER.encodeWithTag(writer, 76, value.containsValue)
        ContainsKey.ADAPTER.encodeWithTag(writer, 75, value.containsKey)
        ClearJsonObject.ADAPTER.encodeWithTag(writer, 74, value.clearJsonObject)
        JsonObjectSize.ADAPTER.encodeWithTag(writer, 73, value.jsonObjectSize)
        GetFromJsonObject.ADAPTER.encodeWithTag(writer, 72, value.getFromJsonObject)
        RemoveFromJsonObject.ADAPTER.encodeWithTag(writer, 71, value.removeFromJsonObject)
        AddToJsonObject.ADAPTER.encodeWithTag(writer, 70, value.addToJsonObject)
        JoinToString.ADAPTER.encodeWithTag(writer, 69, value.joinToString)
        SubList.ADAPTER.encodeWithTag(writer, 68, value.subList)
        FilterInList.ADAPTER.encodeWithTag(writer, 67, value.filterInList)
        FindInList.ADAPTER.encodeWithTag(writer, 66, value.findInList)
        SortListDescending.ADAPTER.encodeWithTag(writer, 65, value.sortListDescending)
        SortListAscending.ADAPTER.encodeWithTag(writer, 64, value.sortListAscending)
        MapList.ADAPTER.encodeWithTag(writer, 63, value.mapList)
        SplitList.ADAPTER.encodeWithTag(writer, 62, value.splitList)
        MergeLists.ADAPTER.encodeWithTag(writer, 61, value.mergeLists)
        ContainsInList.ADAPTER.encodeWithTag(writer, 60, value.containsInList)
        ShuffleList.ADAPTER.encodeWithTag(writer, 59, value.shuffleList)
        ReverseList.ADAPTER.encodeWithTag(writer, 58, value.reverseList)
        ClearList.ADAPTER.encodeWithTag(writer, 57, value.clearList)
        ListSize.ADAPTER.encodeWithTag(writer, 56, value.listSize)
        GetFromList.ADAPTER.encodeWithTag(writer, 55, value.getFromList)
        RemoveFromListByIndex.ADAPTER.encodeWithTag(writer, 54, value.removeFromListByIndex)
        RemoveFromList.ADAPTER.encodeWithTag(writer, 53, value.removeFromList)
        AddToList.ADAPTER.encodeWithTag(writer, 52, value.addToList)
        Loop.ADAPTER.encodeWithTag(writer, 51, value.loop)
        Between.ADAPTER.encodeWithTag(writer, 50, value.between)
        IsLessOrEqual.ADAPTER.encodeWithTag(writer, 49, value.isLessOrEqual)
        IsGreaterOrEqual.ADAPTER.encodeWithTag(writer, 48, value.isGreaterOrEqual)
        IsLess.ADAPTER.encodeWithTag(writer, 47, value.isLess)
        IsGreater.ADAPTER.encodeWithTag(writer, 46, value.isGreater)
        IsEqual.ADAPTER.encodeWithTag(writer, 45, value.isEqual)
        ToggleBoolean.ADAPTER.encodeWithTag(writer, 44, value.toggleBoolean)
        IsTrue.ADAPTER.encodeWithTag(writer, 43, value.isTrue)
        Xor.ADAPTER.encodeWithTag(writer, 42, value.xor)
        Not.ADAPTER.encodeWithTag(writer, 41, value.not)
        Or.ADAPTER.encodeWithTag(writer, 40, value.or)
        And.ADAPTER.encodeWithTag(writer, 39, value.and)
        FormatString.ADAPTER.encodeWithTag(writer, 38, value.formatString)
        MatchesRegEx.ADAPTER.encodeWithTag(writer, 37, value.matchesRegEx)
        ToUpperCase.ADAPTER.encodeWithTag(writer, 36, value.toUpperCase)
        ToLowerCase.ADAPTER.encodeWithTag(writer, 35, value.toLowercase)
        IsPalindrome.ADAPTER.encodeWithTag(writer, 34, value.isPalindrome)
        DecodeBase64.ADAPTER.encodeWithTag(writer, 33, value.decodeBase64)
        Base64Encode.ADAPTER.encodeWithTag(writer, 32, value.base64Encode)
        Length.ADAPTER.encodeWithTag(writer, 31, value.length)
        EndsWith.ADAPTER.encodeWithTag(writer, 30, value.endsWith)
        StartsWith.ADAPTER.encodeWithTag(writer, 29, value.startsWith)
        Contains.ADAPTER.encodeWithTag(writer, 28, value.contains)
        PadEnd.ADAPTER.encodeWithTag(writer, 27, value.padEnd)
        PadStart.ADAPTER.encodeWithTag(writer, 26, value.padStart)
        Split.ADAPTER.encodeWithTag(writer, 25, value.split)
        Substring.ADAPTER.encodeWithTag(writer, 24, value.substring)
        Replace.ADAPTER.encodeWithTag(writer, 23, value.replace)
        ReverseString.ADAPTER.encodeWithTag(writer, 22, value.reverseString)
        TrimRight.ADAPTER.encodeWithTag(writer, 21, value.trimRight)
        TrimLeft.ADAPTER.encodeWithTag(writer, 20, value.trimLeft)
        Trim.ADAPTER.encodeWithTag(writer, 19, value.trim)
        Concat.ADAPTER.encodeWithTag(writer, 18, value.concat)
        LogBase10.ADAPTER.encodeWithTag(writer, 17, value.logBase10)
        Cosine.ADAPTER.encodeWithTag(writer, 16, value.cosine)
        Sine.ADAPTER.encodeWithTag(writer, 15, value.sine)
        Min.ADAPTER.encodeWithTag(writer, 14, value.min)
        Max.ADAPTER.encodeWithTag(writer, 13, value.max)
        Floor.ADAPTER.encodeWithTag(writer, 12, value.floor)
        Ceiling.ADAPTER.encodeWithTag(writer, 11, value.ceiling)
        Round.ADAPTER.encodeWithTag(writer, 10, value.round)
        AbsoluteValue.ADAPTER.encodeWithTag(writer, 9, value.absoluteValue)
        Logarithm.ADAPTER.encodeWithTag(writer, 8, value.logarithm)
        SquareRoot.ADAPTER.encodeWithTag(writer, 7, value.squareRoot)
        Power.ADAPTER.encodeWithTag(writer, 6, value.power)
        Modulo.ADAPTER.encodeWithTag(writer, 5, value.modulo)
        Divide.ADAPTER.encodeWithTag(writer, 4, value.divide)
        Multiply.ADAPTER.encodeWithTag(writer, 3, value.multiply)
        Subtract.ADAPTER.encodeWithTag(writer, 2, value.subtract)
        // Written last, so tag 1 ends up first in the output.
        Add.ADAPTER.encodeWithTag(writer, 1, value.add)
      }

      // Reads one encoded ZPSystemMethod and builds it through the constructor, so the
      // at-most-one-member check applies to incoming data too.
      override fun decode(reader: ProtoReader): ZPSystemMethod {
        // Every field starts as null. A tag absent from the input leaves its field null, which
        // matches the constructor defaults.
        var add: Add? = null
        var subtract: Subtract? = null
        var multiply: Multiply? = null
        var divide: Divide? = null
        var modulo: Modulo? = null
        var power: Power? = null
        var squareRoot: SquareRoot? = null
        var logarithm: Logarithm? = null
        var absoluteValue: AbsoluteValue? = null
        var round: Round? = null
        var ceiling: Ceiling? = null
        var floor: Floor? = null
        var max: Max? = null
        var min: Min? = null
        var sine: Sine? = null
        var cosine: Cosine? = null
        var logBase10: LogBase10? = null
        var concat: Concat? = null
        var trim: Trim? = null
        var trimLeft: TrimLeft? = null
        var trimRight: TrimRight? = null
        var reverseString: ReverseString? = null
        var replace: Replace? = null
        var substring: Substring? = null
        var split: Split? = null
        var padStart: PadStart? = null
        var padEnd: PadEnd? = null
        var contains: Contains? = null
        var startsWith: StartsWith? = null
        var endsWith: EndsWith? = null
        var length: Length? = null
        var base64Encode: Base64Encode? = null
        var decodeBase64: DecodeBase64? = null
        var isPalindrome: IsPalindrome? = null
        var toLowercase: ToLowerCase? = null
        var toUpperCase: ToUpperCase? = null
        var matchesRegEx: MatchesRegEx? = null
        var formatString: FormatString? = null
        var and: And? = null
        var or: Or? = null
        var not: Not? = null
        var xor: Xor? = null
        var isTrue: IsTrue? = null
        var toggleBoolean: ToggleBoolean? = null
        var isEqual: IsEqual? = null
        var isGreater: IsGreater? = null
        var isLess: IsLess? = null
        var isGreaterOrEqual: IsGreaterOrEqual? = null
        var isLessOrEqual: IsLessOrEqual? = null
        var between: Between? = null
        var loop: Loop? = null
        var addToList: AddToList? = null
        var removeFromList: RemoveFromList? = null
        var removeFromListByIndex: RemoveFromListByIndex? = null
        var getFromList: GetFromList? = null
        var listSize: ListSize? = null
        var clearList: ClearList? = null
        var reverseList: ReverseList? = null
        var shuffleList: ShuffleList? = null
        var containsInList: ContainsInList? = null
        var mergeLists: MergeLists? = null
        var splitList: SplitList? = null
        var mapList: MapList? = null
        var sortListAscending: SortListAscending? = null
        var sortListDescending: SortListDescending? = null
        var findInList: FindInList? = null
        var filterInList: FilterInList? = null
        var subList: SubList? = null
        var joinToString: JoinToString? = null
        var addToJsonObject: AddToJsonObject? = null
        var removeFromJsonObject: RemoveFromJsonObject? = null
        var getFromJsonObject: GetFromJsonObject? = null
        var jsonObjectSize: JsonObjectSize? = null
        var clearJsonObject: ClearJsonObject? = null
        var containsKey: ContainsKey? = null
        var containsValue: ContainsValue? = null
        var mergeJsonObjects: MergeJsonObjects? = null
        var assignVariables: AssignVariable? = null
        var isNotNull: IsNotNull? = null
        var convertToString: ToString? = null
        var convertToInt: ToInt? = null
        var convertToFloat: ToFloat? = null
        var convertToBoolean: ToBoolean? = null
        var randomNumber: RandomNumber? = null
        var generateUUID: GenerateUUID? = null
        var validateEmail: ValidateEmail? = null
        var flattenList: FlattenList? = null
        var getNestedValue: GetNestedValue? = null
        var updateNestedValue: UpdateNestedValue? = null
        var getCurrentTimestamp: GetCurrentTimestamp? = null
        var convertDateTimeIsoStringToMilliseconds: ConvertIsoDateTimeStringToMilliseconds? = null
        var getKeysFromJsonObject: GetKeysFromObject? = null
        var parseStringToJsonObject: ParseStringToJsonObject? = null
        var parseStringToJsonArray: ParseStringToJsonArray? = null
        var getFirstDateOfWeek: GetFirstDateOfWeek? = null
        var getLastDateOfWeek: GetLastDateOfWeek? = null
        var getFirstDateOfMonth: GetFirstDateOfMonth? = null
        var getLastDateOfMonth: GetLastDateOfMonth? = null
        var getMimeTypeFromFile: GetMimeTypeFromFile? = null
        var getMimeTypeFromExtension: GetMimeTypeFromExtension? = null
        var getDayOfWeek: GetDayOfWeek? = null
        var getFileSize: GetFileSize? = null
        var setLocale: SetLocale? = null
        var getLocale: GetLocale? = null
        // Holds the value read under tag 107, apart from addToList, which reads tag 52 with the
        // same adapter.
        var addAllToList: AddToList? = null
        var addDays: AddDays? = null
        var checkFileExists: CheckIfAFileExists? = null
        var clearFileStorage: ClearFileStorage? = null
        // Holds the value read under tag 111, apart from convertToFloat at tag 82, although both
        // decode with ToFloat.ADAPTER.
        var convertToDouble: ToFloat? = null
        var convertToLong: ToLong? = null
        var deleteFile: DeleteFile? = null
        var findRegExMatches: FindRegExMatches? = null
        var formatDate: FormatDate? = null
        var getDate: GetDate? = null
        var getFileData: GetFileValue? = null
        var getFileName: GetFileValue? = null
        var getFilePath: GetFileValue? = null
        var getFirstIndex: FindInList? = null
        var getLastIndex: FindInList? = null
        var getMonth: GetMonth? = null
        var getValuesFromJsonObject: GetValuesFromObject? = null
        var getYear: GetYear? = null
        var interpolateString: InterpolateString? = null
        var isConnectedToNetwork: IsConnectedToNetwork? = null
        // The oneof member typed ZPOutput. It is filled only from tag 127, never from
        // returnValue's tag 140.
        var isDarkTheme: ZPOutput? = null
        var isEmpty: IsEmpty? = null
        var isNotEmpty: IsNotEmpty? = null
        var isNotEqual: IsNotEqual? = null
        var isNull: IsNull? = null
        var notContainsInList: NotContainsInList? = null
        var printDebugMessage: PrintDebugMessage? = null
        var readDocumentAsText: ReadDocumentAsText? = null
        var readFile: ReadFile? = null
        var sleep: Sleep? = null
        var themeColorToHexString: ThemeColorToHexString? = null
        var toThemeColor: ToThemeColor? = null
        var writeToFile: WriteToFile? = null
        // Outside the oneof, so filling it never counts toward the constructor's limit.
        var returnValue: ZPOutput? = null
        // forEachTag reads field keys until the message ends and hands each tag to the lambda. It
        // returns the bytes gathered by readUnknownField for tags that have no case below. Tags
        // may arrive in any order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Plain assignment: if the same tag appears twice, the later value replaces the
            // earlier one rather than being merged into it.
            1 -> add = Add.ADAPTER.decode(reader)
            2 -> subtract = Subtract.ADAPTER.decode(reader)
            3 -> multiply = Multiply.ADAPTER.decode(reader)
            4 -> divide = Divide.ADAPTER.decode(reader)
            5 -> modulo = Modulo.ADAPTER.decode(reader)
            6 -> power = Power.ADAPTER.decode(reader)
            7 -> squareRoot = SquareRoot.ADAPTER.decode(reader)
            8 -> logarithm = Logarithm.ADAPTER.decode(reader)
            9 -> absoluteValue = AbsoluteValue.ADAPTER.decode(reader)
            10 -> round = Round.ADAPTER.decode(reader)
            11 -> ceiling = Ceiling.ADAPTER.decode(reader)
            12 -> floor = Floor.ADAPTER.decode(reader)
            13 -> max = Max.ADAPTER.decode(reader)
            14 -> min = Min.ADAPTER.decode(reader)
            15 -> sine = Sine.ADAPTER.decode(reader)
            16 -> cosine = Cosine.ADAPTER.decode(reader)
            17 -> logBase10 = LogBase10.ADAPTER.decode(reader)
            18 -> concat = Concat.ADAPTER.decode(reader)
            19 -> trim = Trim.ADAPTER.decode(reader)
            20 -> trimLeft = TrimLeft.ADAPTER.decode(reader)
            21 -> trimRight = TrimRight.ADAPTER.decode(reader)
            22 -> reverseString = ReverseString.ADAPTER.decode(reader)
            23 -> replace = Replace.ADAPTER.decode(reader)
            24 -> substring = Substring.ADAPTER.decode(reader)
            25 -> split = Split.ADAPTER.decode(reader)
            26 -> padStart = PadStart.ADAPTER.decode(reader)
            27 -> padEnd = PadEnd.ADAPTER.decode(reader)
            28 -> contains = Contains.ADAPTER.decode(reader)
            29 -> startsWith = StartsWith.ADAPTER.decode(reader)
            30 -> endsWith = EndsWith.ADAPTER.decode(reader)
            31 -> length = Length.ADAPTER.decode(reader)
            32 -> base64Encode = Base64Encode.ADAPTER.decode(reader)
            33 -> decodeBase64 = DecodeBase64.ADAPTER.decode(reader)
            34 -> isPalindrome = IsPalindrome.ADAPTER.decode(reader)
            35 -> toLowercase = ToLowerCase.ADAPTER.decode(reader)
            36 -> toUpperCase = ToUpperCase.ADAPTER.decode(reader)
            37 -> matchesRegEx = MatchesRegEx.ADAPTER.decode(reader)
            38 -> formatString = FormatString.ADAPTER.decode(reader)
            39 -> and = And.ADAPTER.decode(reader)
            40 -> or = Or.ADAPTER.decode(reader)
            41 -> not = Not.ADAPTER.decode(reader)
            42 -> xor = Xor.ADAPTER.decode(reader)
            43 -> isTrue = IsTrue.ADAPTER.decode(reader)
            44 -> toggleBoolean = ToggleBoolean.ADAPTER.decode(reader)
            45 -> isEqual = IsEqual.ADAPTER.decode(reader)
            46 -> isGreater = IsGreater.ADAPTER.decode(reader)
            47 -> isLess = IsLess.ADAPTER.decode(reader)
            48 -> isGreaterOrEqual = IsGreaterOrEqual.ADAPTER.decode(reader)
            49 -> isLessOrEqual = IsLessOrEqual.ADAPTER.decode(reader)
            50 -> between = Between.ADAPTER.decode(reader)
            51 -> loop = Loop.ADAPTER.decode(reader)
            // Tag 52 fills addToList only. A payload sent under 107 lands in addAllToList, even
            // though both decode the same way.
            52 -> addToList = AddToList.ADAPTER.decode(reader)
            53 -> removeFromList = RemoveFromList.ADAPTER.decode(reader)
            54 -> removeFromListByIndex = RemoveFromListByIndex.ADAPTER.decode(reader)
            55 -> getFromList = GetFromList.ADAPTER.decode(reader)
            56 -> listSize = ListSize.ADAPTER.decode(reader)
            57 -> clearList = ClearList.ADAPTER.decode(reader)
            58 -> reverseList = ReverseList.ADAPTER.decode(reader)
            59 -> shuffleList = ShuffleList.ADAPTER.decode(reader)
            60 -> containsInList = ContainsInList.ADAPTER.decode(reader)
            61 -> mergeLists = MergeLists.ADAPTER.decode(reader)
            62 -> splitList = SplitList.ADAPTER.decode(reader)
            63 -> mapList = MapList.ADAPTER.decode(reader)
            64 -> sortListAscending = SortListAscending.ADAPTER.decode(reader)
            65 -> sortListDescending = SortListDescending.ADAPTER.decode(reader)
            // Tag 66 fills findInList. Tags 120 and 121 decode the same type into getFirstIndex
            // and getLastIndex.
            66 -> findInList = FindInList.ADAPTER.decode(reader)
            67 -> filterInList = FilterInList.ADAPTER.decode(reader)
            68 -> subList = SubList.ADAPTER.decode(reader)
            69 -> joinToString = JoinToString.ADAPTER.decode(reader)
            70 -> addToJsonObject = AddToJsonObject.ADAPTER.decode(reader)
            71 -> removeFromJsonObject = RemoveFromJsonObject.ADAPTER.decode(reader)
            72 -> getFromJsonObject = GetFromJsonObject.ADAPTER.decode(reader)
            73 -> jsonObjectSize = JsonObjectSize.ADAPTER.decode(reader)
            74 -> clearJsonObject = ClearJsonObject.ADAPTER.decode(reader)
            75 -> containsKey = ContainsKey.ADAPTER.decode(reader)
            76 -> containsValue = ContainsValue.ADAPTER.decode(reader)
            77 -> mergeJsonObjects = MergeJsonObjects.ADAPTER.decode(reader)
            78 -> assignVariables = AssignVariable.ADAPTER.decode(reader)
            79 -> isNotNull = IsNotNull.ADAPTER.decode(reader)
            80 -> convertToString = ToString.ADAPTER.decode(reader)
            81 -> convertToInt = ToInt.ADAPTER.decode(reader)
            // Tag 82 fills convertToFloat. Tag 111 decodes the same ToFloat into convertToDouble.
            82 -> convertToFloat = ToFloat.ADAPTER.decode(reader)
            83 -> convertToBoolean = ToBoolean.ADAPTER.decode(reader)
            84 -> randomNumber = RandomNumber.ADAPTER.decode(reader)
            85 -> generateUUID = GenerateUUID.ADAPTER.decode(reader)
            86 -> validateEmail = ValidateEmail.ADAPTER.decode(reader)
            87 -> flattenList = FlattenList.ADAPTER.decode(reader)
            88 -> getNestedValue = GetNestedValue.ADAPTER.decode(reader)
            89 -> updateNestedValue = UpdateNestedValue.ADAPTER.decode(reader)
            90 -> getCurrentTimestamp = GetCurrentTimestamp.ADAPTER.decode(reader)
            91 -> convertDateTimeIsoStringToMilliseconds = ConvertIsoDateTimeStringToMilliseconds.ADAPTER.decode(reader)
            92 -> getKeysFromJsonObject = GetKeysFromObject.ADAPTER.decode(reader)
            93 -> parseStringToJsonObject = ParseStringToJsonObject.ADAPTER.decode(reader)
            94 -> parseStringToJsonArray = ParseStringToJsonArray.ADAPTER.decode(reader)
            95 -> getFirstDateOfWeek = GetFirstDateOfWeek.ADAPTER.decode(reader)
            96 -> getLastDateOfWeek = GetLastDateOfWeek.ADAPTER.decode(reader)
            97 -> getFirstDateOfMonth = GetFirstDateOfMonth.ADAPTER.decode(reader)
            98 -> getLastDateOfMonth = GetLastDateOfMonth.ADAPTER.decode(reader)
            99 -> getMimeTypeFromFile = GetMimeTypeFromFile.ADAPTER.decode(reader)
            100 -> getMimeTypeFromExtension = GetMimeTypeFromExtension.ADAPTER.decode(reader)
            101 -> getDayOfWeek = GetDayOfWeek.ADAPTER.decode(reader)
            102 -> getFileSize = GetFileSize.ADAPTER.decode(reader)
            103 -> setLocale = SetLocale.ADAPTER.decode(reader)
            // No branch exists for 105 or 106. Input under those tags falls to the else branch and
            // is kept in unknownFields.
            104 -> getLocale = GetLocale.ADAPTER.decode(reader)
            // Tag 107 fills addAllToList.
            107 -> addAllToList = AddToList.ADAPTER.decode(reader)
            108 -> addDays = AddDays.ADAPTER.decode(reader)
            109 -> checkFileExists = CheckIfAFileExists.ADAPTER.decode(reader)
            110 -> clearFileStorage = ClearFileStorage.ADAPTER.decode(reader)
            111 -> convertToDouble = ToFloat.ADAPTER.decode(reader)
            112 -> convertToLong = ToLong.ADAPTER.decode(reader)
            113 -> deleteFile = DeleteFile.ADAPTER.decode(reader)
            114 -> findRegExMatches = FindRegExMatches.ADAPTER.decode(reader)
            115 -> formatDate = FormatDate.ADAPTER.decode(reader)
            116 -> getDate = GetDate.ADAPTER.decode(reader)
            // Tags 117 to 119 each decode a GetFileValue into their own slot, so a value keeps the
            // slot its tag named.
            117 -> getFileData = GetFileValue.ADAPTER.decode(reader)
            118 -> getFileName = GetFileValue.ADAPTER.decode(reader)
            119 -> getFilePath = GetFileValue.ADAPTER.decode(reader)
            120 -> getFirstIndex = FindInList.ADAPTER.decode(reader)
            121 -> getLastIndex = FindInList.ADAPTER.decode(reader)
            122 -> getMonth = GetMonth.ADAPTER.decode(reader)
            123 -> getValuesFromJsonObject = GetValuesFromObject.ADAPTER.decode(reader)
            124 -> getYear = GetYear.ADAPTER.decode(reader)
            125 -> interpolateString = InterpolateString.ADAPTER.decode(reader)
            126 -> isConnectedToNetwork = IsConnectedToNetwork.ADAPTER.decode(reader)
            // Tag 127 decodes a ZPOutput into the oneof slot isDarkTheme.
            127 -> isDarkTheme = ZPOutput.ADAPTER.decode(reader)
            128 -> isEmpty = IsEmpty.ADAPTER.decode(reader)
            129 -> isNotEmpty = IsNotEmpty.ADAPTER.decode(reader)
            130 -> isNotEqual = IsNotEqual.ADAPTER.decode(reader)
            131 -> isNull = IsNull.ADAPTER.decode(reader)
            132 -> notContainsInList = NotContainsInList.ADAPTER.decode(reader)
            133 -> printDebugMessage = PrintDebugMessage.ADAPTER.decode(reader)
            134 -> readDocumentAsText = ReadDocumentAsText.ADAPTER.decode(reader)
            135 -> readFile = ReadFile.ADAPTER.decode(reader)
            136 -> sleep = Sleep.ADAPTER.decode(reader)
            137 -> themeColorToHexString = ThemeColorToHexString.ADAPTER.decode(reader)
            138 -> toThemeColor = ToThemeColor.ADAPTER.decode(reader)
            139 -> writeToFile = WriteToFile.ADAPTER.decode(reader)
            // Tag 140 decodes a ZPOutput into returnValue, outside the oneof.
            140 -> returnValue = ZPOutput.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If the input carried two different oneof tags, say 1 and 2, both add and subtract are
        // non-null here. The constructor's require then throws IllegalArgumentException and the
        // whole decode fails.
        return ZPSystemMethod(
          add = add,
          subtract = subtract,
          multiply = multiply,
          divide = divide,
          modulo = modulo,
          power = power,
          squareRoot = squareRoot,
          logarithm = logarithm,
          absoluteValue = absoluteValue,
          round = round,
          ceiling = ceiling,
          floor = floor,
          max = max,
          min = min,
          sine = sine,
          cosine = cosine,
          logBase10 = logBase10,
          concat = concat,
          trim = trim,
          trimLeft = trimLeft,
          trimRight = trimRight,
          reverseString = reverseString,
          replace = replace,
          substring = substring,
          split = split,
          padStart = padStart,
          padEnd = padEnd,
          contains = contains,
          startsWith = startsWith,
          endsWith = endsWith,
          length = length,
          base64Encode = base64Encode,
          decodeBase64 = decodeBase64,
          isPalindrome = isPalindrome,
          toLowercase = toLowercase,
          toUpperCase = toUpperCase,
          matchesRegEx = matchesRegEx,
          formatString = formatString,
          and = and,
          or = or,
          not = not,
          xor = xor,
          isTrue = isTrue,
          toggleBoolean = toggleBoolean,
          isEqual = isEqual,
          isGreater = isGreater,
          isLess = isLess,
          isGreaterOrEqual = isGreaterOrEqual,
          isLessOrEqual = isLessOrEqual,
          between = between,
          loop = loop,
          addToList = addToList,
          removeFromList = removeFromList,
          removeFromListByIndex = removeFromListByIndex,
          getFromList = getFromList,
          listSize = listSize,
          clearList = clearList,
          reverseList = reverseList,
          shuffleList = shuffleList,
          containsInList = containsInList,
          mergeLists = mergeLists,
          splitList = splitList,
          mapList = mapList,
          sortListAscending = sortListAscending,
          sortListDescending = sortListDescending,
          findInList = findInList,
          filterInList = filterInList,
          subList = subList,
          joinToString = joinToString,
          addToJsonObject = addToJsonObject,
          removeFromJsonObject = removeFromJsonObject,
          getFromJsonObject = getFromJsonObject,
          jsonObjectSize = jsonObjectSize,
          clearJsonObject = clearJsonObject,
          containsKey = containsKey,
          containsValue = containsValue,
          mergeJsonObjects = mergeJsonObjects,
          assignVariables = assignVariables,
          isNotNull = isNotNull,
          convertToString = convertToString,
          convertToInt = convertToInt,
          convertToFloat = convertToFloat,
          convertToBoolean = convertToBoolean,
          randomNumber = randomNumber,
          generateUUID = generateUUID,
          validateEmail = validateEmail,
          flattenList = flattenList,
          getNestedValue = getNestedValue,
          updateNestedValue = updateNestedValue,
          getCurrentTimestamp = getCurrentTimestamp,
          convertDateTimeIsoStringToMilliseconds = convertDateTimeIsoStringToMilliseconds,
          getKeysFromJsonObject = getKeysFromJsonObject,
          parseStringToJsonObject = parseStringToJsonObject,
          parseStringToJsonArray = parseStringToJsonArray,
          getFirstDateOfWeek = getFirstDateOfWeek,
          getLastDateOfWeek = getLastDateOfWeek,
          getFirstDateOfMonth = getFirstDateOfMonth,
          getLastDateOfMonth = getLastDateOfMonth,
          getMimeTypeFromFile = getMimeTypeFromFile,
          getMimeTypeFromExtension = getMimeTypeFromExtension,
          getDayOfWeek = getDayOfWeek,
          getFileSize = getFileSize,
          setLocale = setLocale,
          getLocale = getLocale,
          addAllToList = addAllToList,
          addDays = addDays,
          checkFileExists = checkFileExists,
          clearFileStorage = clearFileStorage,
          convertToDouble = convertToDouble,
          convertToLong = convertToLong,
          deleteFile = deleteFile,
          findRegExMatches = findRegExMatches,
          formatDate = formatDate,
          getDate = getDate,
          getFileData = getFileData,
          getFileName = getFileName,
          getFilePath = getFilePath,
          getFirstIndex = getFirstIndex,
          getLastIndex = getLastIndex,
          getMonth = getMonth,
          getValuesFromJsonObject = getValuesFromJsonObject,
          getYear = getYear,
          interpolateString = interpolateString,
          isConnectedToNetwork = isConnectedToNetwork,
          isDarkTheme = isDarkTheme,
          isEmpty = isEmpty,
          isNotEmpty = isNotEmpty,
          isNotEqual = isNotEqual,
          isNull = isNull,
          notContainsInList = notContainsInList,
          printDebugMessage = printDebugMessage,
          readDocumentAsText = readDocumentAsText,
          readFile = readFile,
          sleep = sleep,
          themeColorToHexString = themeColorToHexString,
          toThemeColor = toThemeColor,
          writeToFile = writeToFile,
          returnValue = returnValue,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each set field has been passed through its type adapter's redact,
      // null fields stay null, and unknown bytes are dropped. A redacted member stays non-null and
      // copy runs the constructor again, so the result keeps the one-member rule whenever the
      // input did.
      override fun redact(`value`: ZPSystemMethod): ZPSystemMethod = value.copy(
        add = value.add?.let(Add.ADAPTER::redact),
        subtract = value.subtract?.let(Subtract.ADAPTER::redact),
        multiply = value.multiply?.let(Multiply.ADAPTER::redact),
        divide = value.divide?.let(Divide.ADAPTER::redact),
        modulo = value.modulo?.let(Modulo.ADAPTER::redact),
        power = value.power?.let(Power.ADAPTER::redact),
        squareRoot = value.squareRoot?.let(SquareRoot.ADAPTER::redact),
        logarithm = value.logarithm?.let(Logarithm.ADAPTER::redact),
        absoluteValue = value.absoluteValue?.let(AbsoluteValue.ADAPTER::redact),
        round = value.round?.let(Round.ADAPTER::redact),
        ceiling = value.ceiling?.let(Ceiling.ADAPTER::redact),
        floor = value.floor?.let(Floor.ADAPTER::redact),
        max = value.max?.let(Max.ADAPTER::redact),
        min = value.min?.let(Min.ADAPTER::redact),
        sine = value.sine?.let(Sine.ADAPTER::redact),
        cosine = value.cosine?.let(Cosine.ADAPTER::redact),
        logBase10 = value.logBase10?.let(LogBase10.ADAPTER::redact),
        concat = value.concat?.let(Concat.ADAPTER::redact),
        trim = value.trim?.let(Trim.ADAPTER::redact),
        trimLeft = value.trimLeft?.let(TrimLeft.ADAPTER::redact),
        trimRight = value.trimRight?.let(TrimRight.ADAPTER::redact),
        reverseString = value.reverseString?.let(ReverseString.ADAPTER::redact),
        replace = value.replace?.let(Replace.ADAPTER::redact),
        substring = value.substring?.let(Substring.ADAPTER::redact),
        split = value.split?.let(Split.ADAPTER::redact),
        padStart = value.padStart?.let(PadStart.ADAPTER::redact),
        padEnd = value.padEnd?.let(PadEnd.ADAPTER::redact),
        contains = value.contains?.let(Contains.ADAPTER::redact),
        startsWith = value.startsWith?.let(StartsWith.ADAPTER::redact),
        endsWith = value.endsWith?.let(EndsWith.ADAPTER::redact),
        length = value.length?.let(Length.ADAPTER::redact),
        base64Encode = value.base64Encode?.let(Base64Encode.ADAPTER::redact),
        decodeBase64 = value.decodeBase64?.let(DecodeBase64.ADAPTER::redact),
        isPalindrome = value.isPalindrome?.let(IsPalindrome.ADAPTER::redact),
        toLowercase = value.toLowercase?.let(ToLowerCase.ADAPTER::redact),
        toUpperCase = value.toUpperCase?.let(ToUpperCase.ADAPTER::redact),
        matchesRegEx = value.matchesRegEx?.let(MatchesRegEx.ADAPTER::redact),
        formatString = value.formatString?.let(FormatString.ADAPTER::redact),
        and = value.and?.let(And.ADAPTER::redact),
        or = value.or?.let(Or.ADAPTER::redact),
        not = value.not?.let(Not.ADAPTER::redact),
        xor = value.xor?.let(Xor.ADAPTER::redact),
        isTrue = value.isTrue?.let(IsTrue.ADAPTER::redact),
        toggleBoolean = value.toggleBoolean?.let(ToggleBoolean.ADAPTER::redact),
        isEqual = value.isEqual?.let(IsEqual.ADAPTER::redact),
        isGreater = value.isGreater?.let(IsGreater.ADAPTER::redact),
        isLess = value.isLess?.let(IsLess.ADAPTER::redact),
        isGreaterOrEqual = value.isGreaterOrEqual?.let(IsGreaterOrEqual.ADAPTER::redact),
        isLessOrEqual = value.isLessOrEqual?.let(IsLessOrEqual.ADAPTER::redact),
        between = value.between?.let(Between.ADAPTER::redact),
        loop = value.loop?.let(Loop.ADAPTER::redact),
        addToList = value.addToList?.let(AddToList.ADAPTER::redact),
        removeFromList = value.removeFromList?.let(RemoveFromList.ADAPTER::redact),
        removeFromListByIndex = value.removeFromListByIndex?.let(RemoveFromListByIndex.ADAPTER::redact),
        getFromList = value.getFromList?.let(GetFromList.ADAPTER::redact),
        listSize = value.listSize?.let(ListSize.ADAPTER::redact),
        clearList = value.clearList?.let(ClearList.ADAPTER::redact),
        reverseList = value.reverseList?.let(ReverseList.ADAPTER::redact),
        shuffleList = value.shuffleList?.let(ShuffleList.ADAPTER::redact),
        containsInList = value.containsInList?.let(ContainsInList.ADAPTER::redact),
        mergeLists = value.mergeLists?.let(MergeLists.ADAPTER::redact),
        splitList = value.splitList?.let(SplitList.ADAPTER::redact),
        mapList = value.mapList?.let(MapList.ADAPTER::redact),
        sortListAscending = value.sortListAscending?.let(SortListAscending.ADAPTER::redact),
        sortListDescending = value.sortListDescending?.let(SortListDescending.ADAPTER::redact),
        findInList = value.findInList?.let(FindInList.ADAPTER::redact),
        filterInList = value.filterInList?.let(FilterInList.ADAPTER::redact),
        subList = value.subList?.let(SubList.ADAPTER::redact),
        joinToString = value.joinToString?.let(JoinToString.ADAPTER::redact),
        addToJsonObject = value.addToJsonObject?.let(AddToJsonObject.ADAPTER::redact),
        removeFromJsonObject = value.removeFromJsonObject?.let(RemoveFromJsonObject.ADAPTER::redact),
        getFromJsonObject = value.getFromJsonObject?.let(GetFromJsonObject.ADAPTER::redact),
        jsonObjectSize = value.jsonObjectSize?.let(JsonObjectSize.ADAPTER::redact),
        clearJsonObject = value.clearJsonObject?.let(ClearJsonObject.ADAPTER::redact),
        containsKey = value.containsKey?.let(ContainsKey.ADAPTER::redact),
        containsValue = value.containsValue?.let(ContainsValue.ADAPTER::redact),
        mergeJsonObjects = value.mergeJsonObjects?.let(MergeJsonObjects.ADAPTER::redact),
        assignVariables = value.assignVariables?.let(AssignVariable.ADAPTER::redact),
        isNotNull = value.isNotNull?.let(IsNotNull.ADAPTER::redact),
        convertToString = value.convertToString?.let(ToString.ADAPTER::redact),
        convertToInt = value.convertToInt?.let(ToInt.ADAPTER::redact),
        convertToFloat = value.convertToFloat?.let(ToFloat.ADAPTER::redact),
        convertToBoolean = value.convertToBoolean?.let(ToBoolean.ADAPTER::redact),
        randomNumber = value.randomNumber?.let(RandomNumber.ADAPTER::redact),
        generateUUID = value.generateUUID?.let(GenerateUUID.ADAPTER::redact),
        validateEmail = value.validateEmail?.let(ValidateEmail.ADAPTER::redact),
        flattenList = value.flattenList?.let(FlattenList.ADAPTER::redact),
        getNestedValue = value.getNestedValue?.let(GetNestedValue.ADAPTER::redact),
        updateNestedValue = value.updateNestedValue?.let(UpdateNestedValue.ADAPTER::redact),
        getCurrentTimestamp = value.getCurrentTimestamp?.let(GetCurrentTimestamp.ADAPTER::redact),
        convertDateTimeIsoStringToMilliseconds = value.convertDateTimeIsoStringToMilliseconds?.let(ConvertIsoDateTimeStringToMilliseconds.ADAPTER::redact),
        getKeysFromJsonObject = value.getKeysFromJsonObject?.let(GetKeysFromObject.ADAPTER::redact),
        parseStringToJsonObject = value.parseStringToJsonObject?.let(ParseStringToJsonObject.ADAPTER::redact),
        parseStringToJsonArray = value.parseStringToJsonArray?.let(ParseStringToJsonArray.ADAPTER::redact),
        getFirstDateOfWeek = value.getFirstDateOfWeek?.let(GetFirstDateOfWeek.ADAPTER::redact),
        getLastDateOfWeek = value.getLastDateOfWeek?.let(GetLastDateOfWeek.ADAPTER::redact),
        getFirstDateOfMonth = value.getFirstDateOfMonth?.let(GetFirstDateOfMonth.ADAPTER::redact),
        getLastDateOfMonth = value.getLastDateOfMonth?.let(GetLastDateOfMonth.ADAPTER::redact),
        getMimeTypeFromFile = value.getMimeTypeFromFile?.let(GetMimeTypeFromFile.ADAPTER::redact),
        getMimeTypeFromExtension = value.getMimeTypeFromExtension?.let(GetMimeTypeFromExtension.ADAPTER::redact),
        getDayOfWeek = value.getDayOfWeek?.let(GetDayOfWeek.ADAPTER::redact),
        getFileSize = value.getFileSize?.let(GetFileSize.ADAPTER::redact),
        setLocale = value.setLocale?.let(SetLocale.ADAPTER::redact),
        getLocale = value.getLocale?.let(GetLocale.ADAPTER::redact),
        addAllToList = value.addAllToList?.let(AddToList.ADAPTER::redact),
        addDays = value.addDays?.let(AddDays.ADAPTER::redact),
        checkFileExists = value.checkFileExists?.let(CheckIfAFileExists.ADAPTER::redact),
        clearFileStorage = value.clearFileStorage?.let(ClearFileStorage.ADAPTER::redact),
        convertToDouble = value.convertToDouble?.let(ToFloat.ADAPTER::redact),
        convertToLong = value.convertToLong?.let(ToLong.ADAPTER::redact),
        deleteFile = value.deleteFile?.let(DeleteFile.ADAPTER::redact),
        findRegExMatches = value.findRegExMatches?.let(FindRegExMatches.ADAPTER::redact),
        formatDate = value.formatDate?.let(FormatDate.ADAPTER::redact),
        getDate = value.getDate?.let(GetDate.ADAPTER::redact),
        getFileData = value.getFileData?.let(GetFileValue.ADAPTER::redact),
        getFileName = value.getFileName?.let(GetFileValue.ADAPTER::redact),
        getFilePath = value.getFilePath?.let(GetFileValue.ADAPTER::redact),
        getFirstIndex = value.getFirstIndex?.let(FindInList.ADAPTER::redact),
        getLastIndex = value.getLastIndex?.let(FindInList.ADAPTER::redact),
        getMonth = value.getMonth?.let(GetMonth.ADAPTER::redact),
        getValuesFromJsonObject = value.getValuesFromJsonObject?.let(GetValuesFromObject.ADAPTER::redact),
        getYear = value.getYear?.let(GetYear.ADAPTER::redact),
        interpolateString = value.interpolateString?.let(InterpolateString.ADAPTER::redact),
        isConnectedToNetwork = value.isConnectedToNetwork?.let(IsConnectedToNetwork.ADAPTER::redact),
        isDarkTheme = value.isDarkTheme?.let(ZPOutput.ADAPTER::redact),
        isEmpty = value.isEmpty?.let(IsEmpty.ADAPTER::redact),
        isNotEmpty = value.isNotEmpty?.let(IsNotEmpty.ADAPTER::redact),
        isNotEqual = value.isNotEqual?.let(IsNotEqual.ADAPTER::redact),
        isNull = value.isNull?.let(IsNull.ADAPTER::redact),
        notContainsInList = value.notContainsInList?.let(NotContainsInList.ADAPTER::redact),
        printDebugMessage = value.printDebugMessage?.let(PrintDebugMessage.ADAPTER::redact),
        readDocumentAsText = value.readDocumentAsText?.let(ReadDocumentAsText.ADAPTER::redact),
        readFile = value.readFile?.let(ReadFile.ADAPTER::redact),
        sleep = value.sleep?.let(Sleep.ADAPTER::redact),
        themeColorToHexString = value.themeColorToHexString?.let(ThemeColorToHexString.ADAPTER::redact),
        toThemeColor = value.toThemeColor?.let(ToThemeColor.ADAPTER::redact),
        writeToFile = value.writeToFile?.let(WriteToFile.ADAPTER::redact),
        returnValue = value.returnValue?.let(ZPOutput.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Version number checked by Java serialization when reading back an instance of this class.
    private const val serialVersionUID: Long = 0L
  }
}
