/*
 * Room entity for one chat row, which also serves as a feed row by reporting messageType as its
 * item type. The botGuide list is stored in one column as JSON through the nested ListConverter.
 * Fields marked @Ignore, such as fromBot, isSpeaking, isGenerate and tapAnim, are kept only in
 * memory and are not saved with the row.
 */
package com.dradatia.lite.data.pastor

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import adapter.FeedRowType

@Entity
@TypeConverters(Chat.Companion.ListConverter::class)
class Chat: FeedRowType {

    companion object {
        /**
         * 消息类型
         */
        const val MESSAGE_TYE_DEFAULT = 0
        const val MESSAGE_TYE_TO = 1
        const val MESSAGE_TYE_FROM = 2
        const val MESSAGE_TYE_FROM_RUNOUT = 3
        const val MESSAGE_TYE_FROM_BOT_LIST = 4
        /**
         * 消息发送状态
         */
        const val SEND_STATUS_SENDING = 1
        const val SEND_STATUS_SENT = 2
        const val SEND_STATUS_FAILED = 3

        class ListConverter {
            /**
             * Turns botGuide into JSON text so Room can store the list in a single column.
             */
            @TypeConverter
            fun listToString(list: MutableList<String>?): String? {
                return JsonUtils.toJson(list)
            }

            /**
             * Parses the stored JSON back using a List<String> type token, so the element type is
             * kept.
             */
            @TypeConverter
            fun stringToList(str: String?): MutableList<String>? {
                return JsonUtils.fromJson(
                    str, object : TypeToken<List<String>>() {}.type
                )
            }
        }
    }

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * 头像Url
     */
    var image: String? = null

    var isBotTitle: Boolean = false

    fun getBotImage(): String? {
        // Uses the attached bot's image first and falls back to this row's image when fromBot is
        // null.
        return fromBot?.image ?: image
    }

    /**
     * 标题Name
     */
    var name: String = "Assistant"

    /**
     * 正文内容
     */
    var content: String = ""

    /**
     * 是否自己发出
     */
    var isSelf: Boolean = false

    /**
     * 时间
     */
    var time: Long = 0

    /**
     * 消息类型
     */
    @ColumnInfo(defaultValue = "1")
    var messageType: Int = MESSAGE_TYE_TO

    /**
     * 消息发送状态
     */
    var status: Int = 0
    /**
     * 目标bot Id
     */
    @ColumnInfo(defaultValue = "1")
    var botId: Int = 0
    /**
     * Kept only in memory, so after loading from Room it is null until set again.
     */
    @Ignore
    var fromBot: ChatBot? = null

    @Ignore
    var isSpeaking: Boolean = false

    @Ignore
    var lastRespondTime = 0L
    /**
     * 类型
     */
    private var itemTypeValue: Int = MESSAGE_TYE_TO

    var botGuide: MutableList<String>? = null

    /**
     * Feed adapters get messageType here as the row type.
     */
    override val itemType: Int
        get() = messageType

    fun setItemType(type: Int) {
        this.itemTypeValue = type
    }

    @Ignore
    var isGenerate: Boolean = false

    @Ignore
    var tapAnim: Boolean = false
}
