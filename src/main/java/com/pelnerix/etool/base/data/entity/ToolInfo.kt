/*
 * Describes one tool entry, draws its launcher icon, opens it and records favourites and usage
 * history. getType sorts a tool into a category: a non-empty icon makes it a web tool, and
 * otherwise the digits of its id decide. The gradient colours and the drawing path both follow
 * that category. drawToBitmap either loads the remote icon or falls back to drawInnerTool. open
 * navigates to a web page or a native page, then writes history through addToHistory and bumps a
 * stored open counter; setFavourite writes the favourites table.
 */
package com.pelnerix.etool.base.data.entity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.annotation.Keep
import androidx.core.graphics.drawable.toBitmap
import app.base.BaseApplication
import app.event.EventBus
import app.history.DatabaseHolder
import app.history.Favourite
import app.history.ToolHistory
import app.transform.CircleCropTransformation as IconTransformation
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.annotations.SerializedName
import com.getui.gs.sdk.GsManager
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import list.entity.EntityBase
import app.navigation.NavigationHelper
import app.storage.AppSettings
import util.color
import util.dpToPx
import util.dpToPxInt
import util.mainShowLong

/**
 * The defaults let the class be built with no arguments, and each field is bound to the JSON key
 * named in its SerializedName annotation.
 */
@Keep
data class ToolInfo(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("display_name") var displayName: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("icon") var icon: String = "",
    @SerializedName("path") var path: String = "",
    @SerializedName("is_favourite") var isFavourite: Boolean = false,
    @SerializedName("is_full_screen") var isFullScreen: Int = 0,
) : EntityBase() {
    /**
     * These are the values getType returns, and the colour lookups switch on them.
     */
    companion object {
        const val TYPE_COMMON = 0
        const val TYPE_IMAGE = 1
        const val TYPE_ENCRYPT = 2
        const val TYPE_DEVELOP = 3
        const val TYPE_DEVICE = 4
        const val TYPE_H5 = 5
        const val TYPE_AUXILIARY = 6
        const val TYPE_OFFICE = 7
    }

    //创建工具的Icon
    suspend fun drawToBitmap(cornerSize: Float = 15F.dpToPx()): Bitmap? {
        val halfWidthSize = 112.dpToPxInt()
        val halfHeightSize = 112.dpToPxInt()

        // Web tools take a 112dp square of their remote icon with the circle-crop transformation
        // applied, while every other tool is painted locally.
        return if (getType() == TYPE_H5) {
            val builder = ImageRequest.Builder(BaseApplication.getInstance())
            builder.data(icon)
            builder.transformations(IconTransformation())
            builder.size(halfWidthSize, halfHeightSize)
            val request = builder.build()
            val loader = Coil.imageLoader(BaseApplication.getInstance())
            // execute suspends until loading finishes, and if it yields no drawable the method
            // returns null instead of a bitmap.
            val drawable = loader.execute(request).drawable
            drawable?.let { it.toBitmap() }
        } else {
            drawInnerTool(cornerSize)
        }

    }

    fun drawInnerTool(cornerSize: Float = 15F.dpToPx()): Bitmap {
        val halfWidthSize = 112.dpToPxInt()
        val halfHeightSize = 112.dpToPxInt()
        // ARGB_8888 keeps the area outside the rounded corners transparent.
        val bitmap = Bitmap.createBitmap(halfWidthSize, halfHeightSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        //创建画笔，消除锯齿
        val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = 25f.dpToPx()
        textPaint.color = Color.WHITE
        // The gradient starts at the bottom edge with the from colour and ends at the top with the
        // to colour, and CLAMP holds the end colours beyond that span.
        val shader =
            LinearGradient(0F, halfHeightSize.toFloat(), 0F, 0F, getFromColor(), getToColor(), Shader.TileMode.CLAMP)
        bitmapPaint.shader = shader

        //创建圆角
        canvas.drawRoundRect(
            0F,
            0F,
            halfWidthSize.toFloat(),
            halfHeightSize.toFloat(),
            cornerSize, cornerSize, bitmapPaint
        )

        //描绘文字
        val layout = StaticLayout(
            displayName,
            textPaint,
            300,
            Layout.Alignment.ALIGN_CENTER,
            1f,
            0f,
            true
        )
        // The layout wraps text at a fixed 300 pixels, not dp, so layout.width is 300; at density
        // 3 the icon is 336px wide and the text is shifted (336 - 300) / 2 = 18px right. save and
        // restore keep this translation from affecting later drawing on the canvas.
        canvas.save()

        canvas.translate(
            ((halfWidthSize - layout.width) / 2.0f),
            ((halfHeightSize - layout.height) / 2.0f)
        )
        layout.draw(canvas)
        canvas.restore()
        return bitmap
    }

    //根据类型设置工具种类颜色
    fun getFromColor(): Int {
        return when (getType()) {
            // TYPE_H5 has no branch of its own here, so it falls to the common colours.
            TYPE_COMMON -> R.color.common_from_color.color()
            TYPE_IMAGE -> R.color.image_from_color.color()
            TYPE_ENCRYPT -> R.color.encrypt_from_color.color()
            TYPE_DEVELOP -> R.color.develop_from_color.color()
            TYPE_DEVICE -> R.color.device_from_color.color()
            TYPE_AUXILIARY -> R.color.auxiliary_from_color.color()
            TYPE_OFFICE -> R.color.office_from_color.color()
            else -> R.color.common_from_color.color()
        }
    }

    //根据类型设置工具种类颜色
    fun getToColor(): Int {
        return when (getType()) {
            TYPE_COMMON -> R.color.common_to_color.color()
            TYPE_IMAGE -> R.color.image_to_color.color()
            TYPE_ENCRYPT -> R.color.encrypt_to_color.color()
            TYPE_DEVELOP -> R.color.develop_to_color.color()
            TYPE_DEVICE -> R.color.device_to_color.color()
            TYPE_AUXILIARY -> R.color.auxiliary_to_color.color()
            TYPE_OFFICE -> R.color.office_to_color.color()
            else -> R.color.common_to_color.color()
        }
    }

    //根据id判断不同种类型的工具
    fun getType(): Int {
        // The decimal digits of id are tested in order, so earlier digits win: 12 is common
        // because it contains 1, 25 is image, 48 is office, and 3 or 0 fall through to common.
        return if (icon.isNotEmpty()) {
            TYPE_H5
        }else if (id.toString().contains(1.toString())) {
            TYPE_COMMON
        } else {
            when {
                id.toString().contains(2.toString()) -> TYPE_IMAGE
                id.toString().contains(5.toString()) -> TYPE_ENCRYPT
                id.toString().contains(6.toString()) -> TYPE_DEVELOP
                id.toString().contains(7.toString()) -> TYPE_AUXILIARY
                id.toString().contains(8.toString()) -> TYPE_OFFICE
                id.toString().contains(4.toString()) -> TYPE_DEVICE
                else -> TYPE_COMMON
            }
        }
    }

    //打开工具
    fun open(context: Context) {
        // The report and the event go out before the network check, so an open that fails offline
        // is still counted in both.
        report("打开")
        EventBus.post(this)

        if (icon.isNotEmpty()){
            //前往web页面，无网络时提示后返回
            val cm = BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no default network, and that case takes the
            // offline branch.
            val networkInfo = cm.activeNetworkInfo
            if (networkInfo == null || !networkInfo.isConnected || networkInfo.state != NetworkInfo.State.CONNECTED){
                mainShowLong(name + "工具需要连接网络才能使用")
                // Returning here skips the history write and the open counter.
                return
            }
            NavigationHelper.createNavigation(context).apply {
                this.path = "content/web_view"
                // For web tools, path holds the page URL, and full screen is requested only when
                // isFullScreen is exactly 1.
                intent.putExtra("content_url", this@ToolInfo.path)
                intent.putExtra("is_full_screen", isFullScreen == 1)
                intent.putExtra("use_cache",false)
            }.apply {
                enterAnim = R.anim.slide_in_bottom
            }.start()
        }else{
            //前往原生页面
            NavigationHelper.createNavigation(context).apply {
                this.path = this@ToolInfo.path
                // For native tools, path is the navigation route and the tool id is passed as
                // func_id.
                intent.putExtra("func_id", id)
            }.apply {
                enterAnim = R.anim.slide_in_bottom
            }.start()
        }

        //添加到历史记录
        GlobalScope.launch { addToHistory(id) }

        //记录打开的个数
        AppSettings.INSTANCE.toolOpenCount = AppSettings.INSTANCE.toolOpenCount + 1
    }

    //上报事件
    fun report(type: String) {
        // The event name is the action followed by a full-width colon and the tool name.
        GsManager.getInstance().onEvent(type + "：" + name)
    }
}

/**
 * 添加或移除收藏
 * @receiver 协程作用域
 * @param toolId 工具id
 * @param favourite 是否收藏
 */
fun CoroutineScope.setFavourite(toolId: Int, favourite: Boolean) {
    // The database work runs in the receiver's scope. If the id matches no tool, nothing is
    // reported but the table is still changed.
    launch {
        val favouriteDao = DatabaseHolder.getDatabase().favouriteDao()
        val tool = ToolManager.getToolById(toolId)
        if (favourite) {
            tool?.report("收藏")
            // Inserts are skipped for id -1, but a delete is issued for any id.
            if (toolId != -1) {
                favouriteDao.insert(Favourite(toolId, System.currentTimeMillis()))
            }
        } else {
            tool?.report("取消收藏")
            favouriteDao.deleteById(toolId)
        }
    }
}

/**
 * 添加记录，更新使用次数
 * @param toolId 工具id
 */
suspend fun addToHistory(toolId: Int) {
    val toolHistoryDao = DatabaseHolder.getDatabase().toolHistoryDao()
    // 获取当前工具的历史记录
    val toolHistory = toolHistoryDao.getById(toolId)
    // An existing row gets its count raised by one and its time refreshed, and a first use inserts
    // a row with count 1.
    if (toolHistory != null) {
        // 更新使用次数和创建时间
        toolHistory.useCount++
        toolHistory.createTime = System.currentTimeMillis()
        // 更新到数据库
        toolHistoryDao.update(toolHistory)
    } else {
        // 如果没有记录，创建新的记录
        val newToolHistory = ToolHistory(toolId, 1, System.currentTimeMillis())
        // 插入到数据库
        toolHistoryDao.insert(newToolHistory)
    }
}
