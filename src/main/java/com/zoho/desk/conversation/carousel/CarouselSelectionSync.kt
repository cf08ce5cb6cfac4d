/*
 * Keeps a carousel page's radio button or checkbox in step with its chat layout's selection each
 * time the observed message changes. The branch id picks the fragment type. For each layout of the
 * message whose id matches the page's layout id, the "action" entry of the page's content table
 * decides which control is set to chatLayout.isSelected. A branch id other than 24 or 25 does
 * nothing.
 */
package com.zoho.desk.conversation.carousel

import com.zoho.desk.conversation.pojo.Message
import kotlin.jvm.functions.Function1
import java.util.Hashtable

/**
 * A carousel page's observer of its message: the page's radio button ("REPLY") or checkbox
 * ("SELECT") follows its chat layout's selection. Branch 24 is an ImageCarouselFragment's, 25 a
 * VideoCarouselFragment's; the argument is the page's parsed layout content.
 */
class CarouselSelectionSync(private val branchId: Int, private val target: Any?, private val argument: Any?) :
    Function1<Any?, Unit> {

    /**
     * When the message is null, neither control changes.
     */
    override fun invoke(param: Any?) {
        when (branchId) {
        24 -> {
            val message = param as Message?
            message?.run {
                layouts.forEach {
                    // The id comparison is case-sensitive. Setting isChecked from here reaches
                    // CarouselPageCheckedListener without isPressed, so it does not toggle the
                    // selection again.
                    if ((target as ImageCarouselFragment).layout?.id.equals(it.id, false)) {
                        // The match is case-sensitive, so an action such as "reply", or no action
                        // at all, leaves both controls as they are.
                        if (((argument as Hashtable<*, *>)["action"] as String?).equals(
                                "REPLY",
                                false
                            )
                        ) {
                            (target as ImageCarouselFragment).radioButton?.isChecked =
                                (target as ImageCarouselFragment).chatLayout!!.isSelected
                        } else if (((argument as Hashtable<*, *>)["action"] as String?).equals("SELECT", false)) {
                            (target as ImageCarouselFragment).checkBox?.isChecked =
                                (target as ImageCarouselFragment).chatLayout!!.isSelected
                        }
                    }
                }
            }
            // Unit is the result of this branch, as Function1 requires.
            Unit
        }

        25 -> {
            val message = param as Message?
            message?.run {
                layouts.forEach {
                    // This branch works the same way as branch 24, but reads the video fragment's
                    // layout, radio button, checkbox and chat layout.
                    if ((target as VideoCarouselFragment).layout?.id.equals(it.id, false)) {
                        if (((argument as Hashtable<*, *>)["action"] as String?).equals(
                                "REPLY",
                                false
                            )
                        ) {
                            (target as VideoCarouselFragment).radioButton?.isChecked =
                                (target as VideoCarouselFragment).chatLayout!!.isSelected
                        } else if (((argument as Hashtable<*, *>)["action"] as String?).equals("SELECT", false)) {
                            (target as VideoCarouselFragment).checkBox?.isChecked =
                                (target as VideoCarouselFragment).chatLayout!!.isSelected
                        }
                    }
                }
            }
            Unit
        }
        }
    }
}
