/*
 * Builds a function object that does one of three jobs, chosen by the integer h. It can draw a
 * cached shape with a tint filter onto a node, optionally mirrored horizontally. It can settle a
 * community category's locked state from its parent before passing the category on. Or it can send
 * a knowledge base category either to a further fetch or onward, depending on its section count.
 * The general constructor takes h from its first argument, while the two typed constructors fix h
 * at 1 and 3. Each branch of invoke casts the argument and the fields j, k and l to its own types,
 * so the stored objects must match the chosen h.
 */
package androidx.compose.foundation.text.selection

import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.asap.asap_community.databinders.TopicDetailsBinder
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.kb.databinders.CategoriesListBinder
import paint.CachedShape
import paint.TintFilter
import strings.TextChecks
import support.DrawTransforms
import transform.DrawTransform
import wrappers.ForwardingCallback
import kotlin.jvm.internal.Lambda

class g_2 : Lambda<Unit>, Function1<Any?, Unit> {
    /**
     * Chooses the branch in invoke: 0 draws, 1 handles a community category, and any other value,
     * including the 3 set by the knowledge base constructor, handles a knowledge base category.
     */
    @JvmField
    val h: Int
    /**
     * Holds the draw condition function for branch 0, a TopicDetailsBinder for branch 1 and a
     * CategoriesListBinder otherwise.
     */
    @JvmField
    val j: Any?
    @JvmField
    val i: Boolean
    /**
     * Holds the cached shape in branch 0 and the callback that receives or fetches the category in
     * the other branches.
     */
    @JvmField
    val k: Any?
    @JvmField
    val l: Any?

    constructor(i1: Int, o: Any?, o1: Any?, o2: Any?, z: Boolean) : super(1) {
        // Argument order differs from field order: o1 is stored in k, o2 in l, and z in i.
        this.h = i1
        this.j = o
        this.i = z
        this.k = o1
        this.l = o2
    }


    /**
     * Sets up the community category branch with the binder in j, the result callback in k and the
     * error-side callback in l.
     */
    constructor(
        binder: TopicDetailsBinder?,
        function1: Function1<Any?, Unit>?,
        booleanArg: Boolean,
        function2: Function1<Any?, Unit>?,
    ) : super(1) {
        this.h = 1
        this.j = binder
        this.k = function1
        this.i = booleanArg
        this.l = function2
    }

    constructor(
        categoriesListBinder: CategoriesListBinder?,
        function1: Function1<Any?, Unit>?,
        function2: Function1<Any?, Unit>?,
        booleanArg: Boolean,
    ) : super(1) {

        // Any h other than 0 and 1 reaches the final branch of invoke, so 3 selects the knowledge
        // base path.
        this.h = 3

        this.j = categoriesListBinder

        this.k = function1

        this.l = function2

        this.i = booleanArg
    }


    override fun invoke(p: Any?): Unit {


        when (h) {
            0 -> {
                val node = p as androidx.compose.ui.node.K_2
                node.b()
                // The node's b() runs first in every case, and nothing is drawn when the condition
                // function returns false.
                if ((j as Function0<*>).invoke() as Boolean) {
                    val z = i

                    val tintFilter = l as TintFilter?

                    val shape = k as CachedShape?

                    if (z) {
                        val drawScope = node.a
                        val center = drawScope.center()
                        val drawContext = drawScope.context
                        val previousSize = drawContext.currentSize()
                        // The canvas is saved before mirroring and restored in the finally block,
                        // so the flipped transform does not affect later drawing even if the draw
                        // throws.
                        drawContext.canvas().save()
                        try {
                            // Mirror the drawing horizontally around the center.
                            (drawContext.transform as DrawTransform).scale(-1.0f, 1.0f, center)
                            com.zoho.desk.conversation.chat.adapter.a_2.j(node, shape, tintFilter)
                        } finally {
                            DrawTransforms.restore(drawContext, previousSize)
                        }
                    } else {
                        com.zoho.desk.conversation.chat.adapter.a_2.j(node, shape, tintFilter)
                    }
                }
                return
            }

            1 -> {
                val entity = p as CommunityCategoryEntity
                val binder = j as TopicDetailsBinder
                val communityRootCategIds = binder.prefUtil.communityRootCategIds
                val onCategory = k as Function1<Any?, Unit>
                // A category that is itself one of the stored community root ids goes straight to
                // the callback.
                if (communityRootCategIds == null ||
                    !binder.prefUtil.communityRootCategIds.contains(entity.id)
                ) {
                    val departmentId = binder.prefUtil.departmentId
                    // With no usable department id and no parent id, the category is passed on
                    // unchanged.
                    if (departmentId != null && !TextChecks.isBlank(departmentId) || entity.parentCategoryId != null) {
                        // The parent is looked up only when it is a root category or no department
                        // id is set; if neither holds, the callback is not called.
                        if (binder.prefUtil.communityRootCategIds != null &&
                            binder.prefUtil.communityRootCategIds.contains(entity.parentCategoryId) ||
                            binder.prefUtil.departmentId.let { it == null || TextChecks.isBlank(it) }
                        ) {
                            val parentCategory = binder.communityRepository.communityDatabase
                                .deskCommunityCategoryDAO().a(entity.parentCategoryId)
                            // The repository is asked for the parent when i is true or the local
                            // database has no parent row; the callback then receives the entity
                            // through the built wrapper.
                            if (i || parentCategory == null) {
                                binder.communityRepository.getCommunityCategoryDetails(
                                    entity.parentCategoryId,
                                    com.zoho.bm.e_2(10, onCategory, entity),
                                    ForwardingCallback(5, l as Function1<*, *>?)
                                )
                            } else {
                                // The category is locked if it or its parent is; for example, a
                                // locked parent and an unlocked child gives true.
                                entity.isLocked = parentCategory.isLocked || entity.isLocked
                                onCategory.invoke(entity)
                            }
                        }
                    } else {
                        onCategory.invoke(entity)
                    }
                } else {
                    onCategory.invoke(entity)
                }
                return
            }

            else -> {
                val pArg = p as KBCategory
                val id = pArg.getId()

                val binder = j as CategoriesListBinder
                // The selected id is stored on the binder before either path runs.
                binder.categoryId = id

                val cnt = pArg.getSectionsCount()
                // The section count arrives as text, and parseInt throws NumberFormatException on
                // non-numeric text. A count of 3 triggers the fetch, while 0 or a negative count
                // goes to checkAndPassOn with the parsed count.
                if (Integer.parseInt(cnt) > 0) {
                    val fetchCb = k as Function1<Any?, Unit>

                    val isRefresh = l as Function1<Any?, Unit>

                    val withHttpBody = i

                    binder.checkAndFetchCategories(fetchCb, isRefresh, withHttpBody)

                    return
                } else {

                    val f = Integer.parseInt(pArg.getSectionsCount())
                    val id1 = pArg.getId()
                    binder.checkAndPassOn(f, id1)


                    return
                }
            }
        }
    }
}
