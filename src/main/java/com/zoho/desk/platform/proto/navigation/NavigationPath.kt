/*
 * NavigationPath is an immutable proto3 message for one navigation edge: a move from a source
 * screen to a destination screen, with a transition type, a presentation style, an optional
 * deep-link pattern and an optional animation. Its companion ADAPTER, a NavigationPathAdapter, is
 * passed to the Message base class and does all reading and writing of bytes, using the two nested
 * enums' own adapters for tags 4 and 5. Anything the decoder does not recognise travels in
 * unknownFields, which equals, hashCode and copy all carry along. Changed instances are made only
 * with copy, because no builder is available.
 */
package com.zoho.desk.platform.proto.navigation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.ui.item.NavigationAnimation
import okio.ByteString
import com.squareup.wire.internal.sanitize

/**
 * Defines a navigable edge: what screen to navigate to and what kind of transition to use.
 *
 * @param navigationId  Identifier for this navigation edge.
 * @param fromScreen    Source screen name.
 * @param toScreen      Destination screen name.
 * @param transitionType How the UI transitions to the destination screen.
 * @param presentationStyle  How the destination is presented.
 * @param deepLinkUriPattern  URI pattern for deep linking.
 * @param animation      Animation hint for the transition.
 */
class NavigationPath(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val navigationId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val fromScreen: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val toScreen: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.navigation.NavigationPath${'$'}TransitionType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val transitionType: TransitionType = TransitionType.PUSH,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.navigation.NavigationPath${'$'}PresentationStyle#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val presentationStyle: PresentationStyle = PresentationStyle.FULL_SCREEN,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val deepLinkUriPattern: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.NavigationAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val animation: NavigationAnimation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavigationPath, Nothing>(ADAPTER, unknownFields) {

    // Always throws AssertionError and is hidden from Kotlin callers, so copy is the only way to
    // derive a changed instance.
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields are compared before the seven known fields. Two paths whose known fields match
    // are still unequal if they were decoded from bytes with different unrecognised fields.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NavigationPath) return false
        if (unknownFields != other.unknownFields) return false
        return navigationId == other.navigationId &&
            fromScreen == other.fromScreen &&
            toScreen == other.toScreen &&
            transitionType == other.transitionType &&
            presentationStyle == other.presentationStyle &&
            deepLinkUriPattern == other.deepLinkUriPattern &&
            animation == other.animation
    }

    override fun hashCode(): Int {
        // Cached in the message's hashCode field; 0 means not computed yet.
        var result = super.hashCode
        // Because 0 also marks "not computed yet", a message whose hash really is 0 is recomputed
        // on every call. The value stays the same each time because every property is a val.
        if (result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash, in
            // declaration order starting from unknownFields. With hashes u, n, f and t, this line
            // gives (((u*37+n)*37+f)*37+t)*37.
            val screens = (((unknownFields.hashCode() * 37 + navigationId.hashCode()) * 37 + fromScreen.hashCode()) * 37 + toScreen.hashCode()) * 37
            val withTransition = (transitionType.hashCode() + screens) * 37
            val withDeepLink = ((presentationStyle.hashCode() + withTransition) * 37 + deepLinkUriPattern.hashCode()) * 37
            // A null animation adds 0 instead of calling hashCode on it.
            result = withDeepLink + (animation?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // String fields pass through sanitize, while the enums print by constant name. All six scalar
    // fields always appear, even at their defaults, but animation appears only when it is set.
    override fun toString(): String = buildString {
        val elements = ArrayList<String>()
        elements += """navigationId=${sanitize(navigationId)}"""
        elements += """fromScreen=${sanitize(fromScreen)}"""
        elements += """toScreen=${sanitize(toScreen)}"""
        elements += "transitionType=$transitionType"
        elements += "presentationStyle=$presentationStyle"
        elements += """deepLinkUriPattern=${sanitize(deepLinkUriPattern)}"""
        if (animation != null) elements += "animation=$animation"
        append("NavigationPath{")
        append(elements.joinToString(", "))
        append('}')
    }

    // Builds a new NavigationPath with any subset of fields replaced. Arguments that are left out
    // keep this instance's values, including unknownFields, so those bytes survive into the copy
    // unless they are replaced explicitly.
    fun copy(
        navigationId: String = this.navigationId,
        fromScreen: String = this.fromScreen,
        toScreen: String = this.toScreen,
        transitionType: TransitionType = this.transitionType,
        presentationStyle: PresentationStyle = this.presentationStyle,
        deepLinkUriPattern: String = this.deepLinkUriPattern,
        animation: NavigationAnimation? = this.animation,
        unknownFields: ByteString = this.unknownFields,
    ): NavigationPath = NavigationPath(navigationId, fromScreen, toScreen, transitionType, presentationStyle, deepLinkUriPattern, animation, unknownFields)

    // The numbers are what tag 4 carries on the wire. PUSH, at 0, is the default:
    // NavigationPathAdapter leaves it out when encoding, and a path decoded without tag 4 gets
    // PUSH.
    enum class TransitionType(
        override val value: Int,
    ) : WireEnum {
        PUSH(0),

        PRESENT(1),

        ROOT(2),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TransitionType> = object : EnumAdapter<TransitionType>(
                TransitionType::class,
                Syntax.PROTO_3,
                PUSH
            ) {
                // Delegates to the companion's fromValue. When that returns null, EnumAdapter
                // throws EnumConstantNotFoundException, which NavigationPathAdapter.decode
                // catches.
                override fun fromValue(value: Int): TransitionType? = TransitionType.fromValue(value)
            }

            /**
             * Maps a wire number back to a constant. Any number other than 0, 1 or 2 gives null
             * rather than throwing.
             */
            @JvmStatic
            fun fromValue(value: Int): TransitionType? = when (value) {
                0 -> PUSH
                1 -> PRESENT
                2 -> ROOT
                else -> null
            }
        }
    }

    // As with TransitionType, FULL_SCREEN at 0 is the default and is never written, so ALERT (1)
    // is the only value ever written for tag 5.
    enum class PresentationStyle(
        override val value: Int,
    ) : WireEnum {
        FULL_SCREEN(0),

        ALERT(1),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<PresentationStyle> = object : EnumAdapter<PresentationStyle>(
                PresentationStyle::class,
                Syntax.PROTO_3,
                FULL_SCREEN
            ) {
                override fun fromValue(value: Int): PresentationStyle? = PresentationStyle.fromValue(value)
            }

            /**
             * Returns null for any number except 0 and 1; for example, 2 gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): PresentationStyle? = when (value) {
                0 -> FULL_SCREEN
                1 -> ALERT
                else -> null
            }
        }
    }

    companion object {
        /**
         * Uses length-delimited encoding, the encoding protobuf uses for an embedded message. This
         * is the instance the Message constructor receives.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<NavigationPath> = NavigationPathAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            NavigationPath::class,
            Syntax.PROTO_3
        )

        /**
         * Fixed version id for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
