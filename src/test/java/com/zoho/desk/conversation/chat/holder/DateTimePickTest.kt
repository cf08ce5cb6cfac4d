/*
 * Tests the date, time and slider column holders, built on bare views or an inflated layout, with
 * a host that records every ZDChatAction into sent. The first test shows that a date pick alone
 * only updates the date view, and that a pick made once tempTime and tempZone hold values sends
 * one UserInput joining date, time and zone. The second test shows that a row with a null display
 * format neither shows nor sends anything. The third checks that a whole-number slider ignores the
 * German thousands grouping. The fourth checks that a stored date in a dashed format is shown as
 * stored.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.holder.columnholder.DateLayoutViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.DateTimeDateSetListener
import com.zoho.desk.conversation.chat.holder.columnholder.DateTimeTimeSetListener
import com.zoho.desk.conversation.chat.holder.columnholder.DateTimeViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.SliderChangeListener
import com.zoho.desk.conversation.chat.holder.columnholder.SliderViewHolder
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDDateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DateTimePickTest {

    /**
     * JUnit creates a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private val sent = mutableListOf<ZDChatAction>()
    private val host = object : ZDChatActionsInterface {
        override fun onAction(chatAction: ZDChatAction) { sent += chatAction }
        override fun onDataFetch(chatQuery: ZDChatQuery, callback: (ZDChatData) -> Unit) {}
        override fun getCustomHolder(parent: ViewGroup, viewType: Int, actionListeners: ZDChatActionsInterface) = null
    }

    @Test
    fun pickedDateIsShownAndSentOnlyOnceTimeAndZoneAreSet() {
        val context = RuntimeEnvironment.getApplication()
        // The root holds only the four views the holder looks up by id.
        val root = FrameLayout(context).apply {
            addView(TextView(context).apply { id = R.id.date })
            addView(TextView(context).apply { id = R.id.time })
            addView(TextView(context).apply { id = R.id.time_zone })
            addView(ConstraintLayout(context).apply { id = R.id.date_time })
        }
        val holder = DateTimeViewHolder(root, host).apply {
            chatModel = NewChatModel.InMessage(Message().apply { chat = Chat().apply { sessionId = "s1"; messageId = "m1" } })
            layout = Layout().apply { id = "when" }
        }
        // The date view shows only the date part of this pattern, for example "05/01/2026".
        val listener = DateTimeDateSetListener(holder, "dd/MM/yyyy hh:mm a")
        val dialog = ZDDateUtil.getDatePickerDialog(context, Calendar.getInstance(), listener)

        // Months start at 0, as in DatePickerDialog: (2026, 0, 5) is 5 January 2026.
        listener.onDateSet(dialog, 2026, 0, 5)
        assertEquals("05/01/2026", holder.dateView.text.toString())
        // No time or zone is set yet, so nothing is sent.
        assertTrue(sent.isEmpty())

        holder.tempTime.set("10:30 AM")
        holder.tempZone.set("Asia/Kolkata")
        // Month 11 is December; joined with "10:30 AM" and the zone, this gives "24/12/2026 10:30
        // AM Asia/Kolkata".
        listener.onDateSet(dialog, 2026, 11, 24)
        val input = sent.single() as ZDChatAction.UserInput
        assertEquals("24/12/2026 10:30 AM Asia/Kolkata", input.value)
        // The session id comes from the holder's chatModel.
        assertEquals("s1", input.sessionId)
    }

    @Test
    fun dateAndTimePickedOnARowWithoutADisplayFormatSendNothing() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context).apply {
            addView(TextView(context).apply { id = R.id.date })
            addView(TextView(context).apply { id = R.id.time })
            addView(TextView(context).apply { id = R.id.time_zone })
            addView(ConstraintLayout(context).apply { id = R.id.date_time })
        }
        val holder = DateTimeViewHolder(root, host).apply {
            chatModel = NewChatModel.InMessage(Message().apply { chat = Chat().apply { sessionId = "s1"; messageId = "m1" } })
            layout = Layout().apply { id = "when" }
            // A zone is set but no time is, and the format is null.
            tempZone.set("Asia/Kolkata")
        }
        // Content that does not parse gives the row no display format.
        val dateListener = DateTimeDateSetListener(holder, null)
        dateListener.onDateSet(ZDDateUtil.getDatePickerDialog(context, Calendar.getInstance(), dateListener), 2026, 0, 5)
        val timeListener = DateTimeTimeSetListener(holder)
        timeListener.onTimeSet(ZDDateUtil.getTimePickerDialog(context, Calendar.getInstance(), timeListener), 10, 30)
        // With a null format, the date view stays empty even though a date was picked.
        assertEquals("", holder.dateView.text.toString())
        assertTrue(sent.isEmpty())
    }

    @Test
    fun aWholeNumberSliderSendsAPlainNumberWhateverTheLocaleGroupsWith() {
        // The default locale is saved here and restored in finally, so later tests keep theirs.
        val saved = Locale.getDefault()
        // German groups thousands with a dot, so locale formatting would turn 1234 into "1.234".
        Locale.setDefault(Locale.GERMANY)
        try {
            // Wraps the context in a Material theme, which the Material widgets in zd_seek_bar
            // need in order to inflate.
            val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            val holder = SliderViewHolder(LayoutInflater.from(context).inflate(R.layout.zd_seek_bar, FrameLayout(context), false), host).apply {
                chatModel = NewChatModel.InMessage(Message().apply { chat = Chat().apply { sessionId = "s1"; messageId = "m1" } })
            }
            // The adapter passes a whole-number slider (any step but 0.5) as false.
            SliderChangeListener(holder, false, Layout().apply { id = "qty" }).onValueChange(holder.seekBar, 1234f, true)
            // Both the sent value and the heading show "1234", with no grouping and no decimals.
            assertEquals("1234", (sent.single() as ZDChatAction.UserInput).value)
            assertEquals("1234", holder.headView.text.toString())
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun aStoredDateInADashedFormatIsShown() {
        val context = RuntimeEnvironment.getApplication()
        val holder = DateLayoutViewHolder(FrameLayout(context).apply { addView(TextView(context).apply { id = R.id.date }) }, host).apply {
            chatModel = NewChatModel.InMessage(Message())
            chatLayout = ChatLayout().apply { value = "05-01-2026" }
        }
        // The display format is read from the layout's JSON content; a stored value in that same
        // format is shown unchanged.
        holder.bindDate(Layout().apply { id = "day"; content = "{\"displayFormat\":\"dd-MM-yyyy\"}" })
        assertEquals("05-01-2026", holder.dateText.text.toString())
    }
}
