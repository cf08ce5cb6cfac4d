/*
 * ZPNavigationGraph is a proto3 message that holds a list of NavigationPath edges. The constructor
 * stores an immutable copy of the list it is given, so later changes to the caller's list do not
 * reach the graph. equals, hashCode, toString and copy all work from that stored list plus
 * unknownFields. Reading and writing bytes go through the companion ADAPTER, a
 * NavigationGraphAdapter.
 */
package com.zoho.desk.platform.proto.navigation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import proto.adapters.NavigationGraphAdapter

/**
 * Navigation edge list.
 *
 * @param paths  Navigation paths.
 */
class ZPNavigationGraph(
    paths: List<NavigationPath> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNavigationGraph, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared as repeated tag 1, with NavigationPath's adapter used for each element.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.navigation.NavigationPath#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    val paths: List<NavigationPath> = immutableCopyOf("paths", paths)

    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNavigationGraph) return false
        if (unknownFields != other.unknownFields) return false
        return paths == other.paths
    }

    override fun hashCode(): Int {
        // Cached in the message's hashCode field; 0 means not computed yet.
        var result = super.hashCode
        // Combines the two hashes as unknownFields hash * 37 + list hash. A list's hash and
        // equality depend on element order, so the same paths in a different order give a
        // different graph.
        if (result == 0) {
            result = unknownFields.hashCode() * 37 + paths.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildString {
        val elements = ArrayList<String>()
        // An empty graph prints as "ZPNavigationGraph{}".
        if (paths.isNotEmpty()) elements += """paths=$paths"""
        append("ZPNavigationGraph{")
        append(elements.joinToString(", "))
        append('}')
    }

    /**
     * The list goes back through the constructor, so a list passed here is copied again before it
     * is stored.
     */
    fun copy(
        paths: List<NavigationPath> = this.paths,
        unknownFields: ByteString = this.unknownFields,
    ): ZPNavigationGraph = ZPNavigationGraph(paths, unknownFields)

    companion object {
        // Built with length-delimited encoding and the Navigation.proto source name that
        // NavigationPathAdapter also uses; this is the instance the Message base class receives.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPNavigationGraph> = NavigationGraphAdapter(FieldEncoding.LENGTH_DELIMITED, ZPNavigationGraph::class, "type.googleapis.com/ZPNavigationGraph", Syntax.PROTO_3, null, "Navigation.proto")

        private const val serialVersionUID: Long = 0L
    }
}
