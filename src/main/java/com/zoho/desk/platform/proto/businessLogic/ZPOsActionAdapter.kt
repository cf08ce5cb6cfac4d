/*
 * Converts a ZPOsAction message to and from protobuf bytes. The message holds thirteen optional
 * nested action messages under tags 1 to 13, and each is handled by its own type's ADAPTER.
 * Sizing, forward encoding, reverse encoding, decoding and redaction all walk the same thirteen
 * fields, so adding or renumbering a field means editing all five methods together. Nothing here
 * limits how many actions are set at once, and each set one is written on its own. Tags outside 1
 * to 13 are kept as unknown bytes and written back after the known fields.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.CopyToClipBoard
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.DisableNotification
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.EnableNotification
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.GetLocation
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.IsAndroid
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.IsIOS
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.OpenCaller
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.OpenFileWithDefaultApp
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.OpenMailer
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.OpenMessager
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.OpenSystemSettings
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Proto adapter for [ZPOsAction].
 */
public class ZPOsActionAdapter(
  fieldEncoding: FieldEncoding,
  kclass: KClass<ZPOsAction>,
  syntax: Syntax,
) : ProtoAdapter<ZPOsAction>(
  fieldEncoding,
  kclass,
  "type.googleapis.com/ZPOsAction",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun encodedSize(value: ZPOsAction): Int {
    // The unknown bytes are counted as they are, because both encoders copy them verbatim.
    var size = value.unknownFields.size
    // Each line adds the key, length prefix and body of a field when it is set. Only the total is
    // used, so the order of these lines does not matter.
    size += ZPTextToSpeechAction.ADAPTER.encodedSizeWithTag(1, value.textToSpeechAction)
    size += CopyToClipBoard.ADAPTER.encodedSizeWithTag(2, value.copyToClipboard)
    size += ZPShareSheet.ADAPTER.encodedSizeWithTag(3, value.openShareSheet)
    size += OpenCaller.ADAPTER.encodedSizeWithTag(4, value.openCaller)
    size += OpenMessager.ADAPTER.encodedSizeWithTag(5, value.openMessager)
    size += OpenMailer.ADAPTER.encodedSizeWithTag(6, value.openMailer)
    size += GetLocation.ADAPTER.encodedSizeWithTag(7, value.getCurrentLocation)
    size += IsAndroid.ADAPTER.encodedSizeWithTag(8, value.checkIsAndroid)
    size += IsIOS.ADAPTER.encodedSizeWithTag(9, value.checkIsIOS)
    size += OpenFileWithDefaultApp.ADAPTER.encodedSizeWithTag(10, value.openFileWithDefaultApp)
    size += OpenSystemSettings.ADAPTER.encodedSizeWithTag(11, value.openSystemSettings)
    size += EnableNotification.ADAPTER.encodedSizeWithTag(12, value.enableNotification)
    // encodedSizeWithTag adds nothing for a null field. With only an empty disableNotification
    // set, the total is tag 13's one-byte key (13 << 3 | 2 = 106) plus a zero length prefix, which
    // is 2 bytes.
    size += DisableNotification.ADAPTER.encodedSizeWithTag(13, value.disableNotification)
    return size
  }

  public override fun encode(writer: ProtoWriter, value: ZPOsAction) {
    // encodeWithTag writes nothing for a null field, so unset actions leave no bytes, and set ones
    // go out in ascending tag order.
    ZPTextToSpeechAction.ADAPTER.encodeWithTag(writer, 1, value.textToSpeechAction)
    CopyToClipBoard.ADAPTER.encodeWithTag(writer, 2, value.copyToClipboard)
    ZPShareSheet.ADAPTER.encodeWithTag(writer, 3, value.openShareSheet)
    OpenCaller.ADAPTER.encodeWithTag(writer, 4, value.openCaller)
    OpenMessager.ADAPTER.encodeWithTag(writer, 5, value.openMessager)
    OpenMailer.ADAPTER.encodeWithTag(writer, 6, value.openMailer)
    GetLocation.ADAPTER.encodeWithTag(writer, 7, value.getCurrentLocation)
    IsAndroid.ADAPTER.encodeWithTag(writer, 8, value.checkIsAndroid)
    IsIOS.ADAPTER.encodeWithTag(writer, 9, value.checkIsIOS)
    OpenFileWithDefaultApp.ADAPTER.encodeWithTag(writer, 10, value.openFileWithDefaultApp)
    OpenSystemSettings.ADAPTER.encodeWithTag(writer, 11, value.openSystemSettings)
    EnableNotification.ADAPTER.encodeWithTag(writer, 12, value.enableNotification)
    DisableNotification.ADAPTER.encodeWithTag(writer, 13, value.disableNotification)
    // The unknown bytes always come last, after every known field.
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, value: ZPOsAction) {
    // The reverse writer prepends, so these steps run in exactly the opposite order of the forward
    // encode, unknown bytes first and tag 1 last, to produce the same byte layout. A new field
    // must be inserted at the mirrored position here.
    writer.writeBytes(value.unknownFields)
    DisableNotification.ADAPTER.encodeWithTag(writer, 13, value.disableNotification)
    EnableNotification.ADAPTER.encodeWithTag(writer, 12, value.enableNotification)
    OpenSystemSettings.ADAPTER.encodeWithTag(writer, 11, value.openSystemSettings)
    OpenFileWithDefaultApp.ADAPTER.encodeWithTag(writer, 10, value.openFileWithDefaultApp)
    IsIOS.ADAPTER.encodeWithTag(writer, 9, value.checkIsIOS)
    IsAndroid.ADAPTER.encodeWithTag(writer, 8, value.checkIsAndroid)
    GetLocation.ADAPTER.encodeWithTag(writer, 7, value.getCurrentLocation)
    OpenMailer.ADAPTER.encodeWithTag(writer, 6, value.openMailer)
    OpenMessager.ADAPTER.encodeWithTag(writer, 5, value.openMessager)
    OpenCaller.ADAPTER.encodeWithTag(writer, 4, value.openCaller)
    ZPShareSheet.ADAPTER.encodeWithTag(writer, 3, value.openShareSheet)
    CopyToClipBoard.ADAPTER.encodeWithTag(writer, 2, value.copyToClipboard)
    // Tag 1 is written last, so it ends up first in the finished output.
    ZPTextToSpeechAction.ADAPTER.encodeWithTag(writer, 1, value.textToSpeechAction)
  }

  public override fun decode(reader: ProtoReader): ZPOsAction {
    // Each field starts null and stays null if its tag never appears. A repeated tag keeps only
    // the last decoded value.
    var textToSpeechAction: ZPTextToSpeechAction? = null
    var copyToClipboard: CopyToClipBoard? = null
    var openShareSheet: ZPShareSheet? = null
    var openCaller: OpenCaller? = null
    var openMessager: OpenMessager? = null
    var openMailer: OpenMailer? = null
    var getCurrentLocation: GetLocation? = null
    var checkIsAndroid: IsAndroid? = null
    var checkIsIOS: IsIOS? = null
    var openFileWithDefaultApp: OpenFileWithDefaultApp? = null
    var openSystemSettings: OpenSystemSettings? = null
    var enableNotification: EnableNotification? = null
    var disableNotification: DisableNotification? = null
    // This call must be paired with endMessageAndGetUnknownFields below, which returns the bytes
    // that readUnknownField gathered for tags not matched here.
    val unknownFields = reader.beginMessage()
    while (true) {
      // nextTag returns -1 once this message's bytes are used up, and that ends the loop.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> textToSpeechAction = ZPTextToSpeechAction.ADAPTER.decode(reader)
        2 -> copyToClipboard = CopyToClipBoard.ADAPTER.decode(reader)
        3 -> openShareSheet = ZPShareSheet.ADAPTER.decode(reader)
        4 -> openCaller = OpenCaller.ADAPTER.decode(reader)
        5 -> openMessager = OpenMessager.ADAPTER.decode(reader)
        6 -> openMailer = OpenMailer.ADAPTER.decode(reader)
        7 -> getCurrentLocation = GetLocation.ADAPTER.decode(reader)
        8 -> checkIsAndroid = IsAndroid.ADAPTER.decode(reader)
        9 -> checkIsIOS = IsIOS.ADAPTER.decode(reader)
        10 -> openFileWithDefaultApp = OpenFileWithDefaultApp.ADAPTER.decode(reader)
        11 -> openSystemSettings = OpenSystemSettings.ADAPTER.decode(reader)
        12 -> enableNotification = EnableNotification.ADAPTER.decode(reader)
        13 -> disableNotification = DisableNotification.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Actions whose tags never appeared are passed as null, so the result holds only what the
    // input carried.
    return ZPOsAction(
      textToSpeechAction = textToSpeechAction,
      copyToClipboard = copyToClipboard,
      openShareSheet = openShareSheet,
      openCaller = openCaller,
      openMessager = openMessager,
      openMailer = openMailer,
      getCurrentLocation = getCurrentLocation,
      checkIsAndroid = checkIsAndroid,
      checkIsIOS = checkIsIOS,
      openFileWithDefaultApp = openFileWithDefaultApp,
      openSystemSettings = openSystemSettings,
      enableNotification = enableNotification,
      disableNotification = disableNotification,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Each set action is replaced by its own adapter's redacted copy, null actions stay null, and
   * the unknown bytes are dropped.
   */
  public override fun redact(`value`: ZPOsAction): ZPOsAction = value.copy(
    textToSpeechAction = value.textToSpeechAction?.let{ZPTextToSpeechAction.ADAPTER.redact(it)},
    copyToClipboard = value.copyToClipboard?.let{CopyToClipBoard.ADAPTER.redact(it)},
    openShareSheet = value.openShareSheet?.let{ZPShareSheet.ADAPTER.redact(it)},
    openCaller = value.openCaller?.let{OpenCaller.ADAPTER.redact(it)},
    openMessager = value.openMessager?.let{OpenMessager.ADAPTER.redact(it)},
    openMailer = value.openMailer?.let{OpenMailer.ADAPTER.redact(it)},
    getCurrentLocation = value.getCurrentLocation?.let{GetLocation.ADAPTER.redact(it)},
    checkIsAndroid = value.checkIsAndroid?.let{IsAndroid.ADAPTER.redact(it)},
    checkIsIOS = value.checkIsIOS?.let{IsIOS.ADAPTER.redact(it)},
    openFileWithDefaultApp = value.openFileWithDefaultApp?.let{OpenFileWithDefaultApp.ADAPTER.redact(it)},
    openSystemSettings = value.openSystemSettings?.let{OpenSystemSettings.ADAPTER.redact(it)},
    enableNotification = value.enableNotification?.let{EnableNotification.ADAPTER.redact(it)},
    disableNotification = value.disableNotification?.let{DisableNotification.ADAPTER.redact(it)},
    unknownFields = ByteString.EMPTY
  )
}
