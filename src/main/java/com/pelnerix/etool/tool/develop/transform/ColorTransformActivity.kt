/*
 * Hosts a colour tool screen with two text inputs, a copy button for each, and a scrolling list of
 * preset colours. onCreate inflates the layout through the lazy binding and attaches two watchers
 * that are each built with this activity. It then wires both copy buttons to the system clipboard
 * and configures the RecyclerView over colorAdapter. Finally it starts a coroutine that fills
 * colorAdapter with preset hex strings and a footer. addWatchers and the companion's
 * removeWatchers register and drop the same lazily created watcher instances. colorToHex turns an
 * Int colour into an uppercase #RRGGBB string.
 */
package com.pelnerix.etool.tool.develop.transform

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import com.pelnerix.etool.base.manager.ToolManager
import com.pelnerix.etool.base.recyclerview.LinearLayoutManagerFix
import app.base.BaseToolActivity as ToolActivityBase
import app.clipboard.ClipboardCopier
import app.model.ColorItem
import colors.ColorPresetHelper
import databinding.ColorTransformBinding
import datasource.BaseDataSource
import app.util2.showToast as ToastShow
import app.util2.setClickWithDelay as clickDelay
import app.list.InfoFooter
import insets.applyBottomInset
import recycler.setupRecyclerView
import recycler.item
import app.databinding.ItemColorBinding
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The route string here and the string passed to getIdByPath below are separate literals. Changing
 * one without the other puts the registered path and the looked-up tool id out of step.
 */
@HostAndPathAnno(hostAndPath = "tool_develop/color_transform")
class ColorTransformActivity : ToolActivityBase() {

    /**
     * Resolved once, when the activity instance is constructed, by asking ToolManager's shared
     * instance to map the same path string to an id. The field holds whatever getIdByPath returns
     * for that path.
     */
    override val toolId = ToolManager.instance.getIdByPath("tool_develop/color_transform")

    companion object {
        // @JvmStatic makes Java callers see this as a static method on the activity class, with
        // the activity as its first argument. Kotlin callers invoke it on an activity instance
        // while the companion is in scope.
        @JvmStatic
        fun ColorTransformActivity.removeWatchers() {
            // Because this extension is declared inside the class's companion, it can read the
            // private watcher properties. It passes the same lazy instances that addWatchers
            // registered, so each TextView drops exactly those listeners. If the watchers were
            // never created, reading the properties here creates them first, and the removal then
            // finds nothing to drop.
            binding.etHex.removeTextChangedListener(hexWatcher)
            binding.etRgb.removeTextChangedListener(rgbWatcher)
        }
    }

    /**
     * Public, so code outside the class can reach the views, including the watchers that receive
     * this activity. It is lazy because layoutInflater needs the activity's context, which is not
     * ready while fields initialise. The first read, in setContentView, inflates the layout, and
     * every later read returns that one binding.
     */
    val binding by lazy {
        ColorTransformBinding.inflate(layoutInflater)
    }
    /**
     * Lazy, so each watcher is created once on first use and the same object goes to both add and
     * remove. A fresh instance would not match the registered listener, and
     * removeTextChangedListener would leave the original attached.
     */
    private val hexWatcher by lazy { ColorTextWatcher(this) }
    private val rgbWatcher by lazy { RgbTextWatcher(this) }
    /**
     * Backing store for the preset list. setupRecyclerView takes it as the item handler,
     * loadPresetColors fills it through ColorPresetHelper.add, and the footer is appended to it
     * last. Unlike the view-related fields, it is created eagerly with the instance.
     */
    private val colorAdapter = BaseDataSource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding.root here is what inflates the layout. Every later binding access below,
        // including the watcher registration and the button wiring, depends on this running first.
        setContentView(binding.root)
        setTitle(getString(R.string.color_transform))
        // Called after setContentView, so the listeners attach to the inflated EditTexts that are
        // actually on screen.
        addWatchers()

        // Copies the hex field's current text, read at click time. An empty field is skipped
        // entirely, with no clipboard call and no toast.
        binding.btnCopyHex.clickDelay {
            val text = binding.etHex.text.toString()
            if(text.isNotEmpty()){
                // The clipboard manager comes from SystemServiceProvider and is cast with a
                // non-null as, which throws if that lookup returns null or another type.
                // ClipboardCopier.copy gets a null context, a null label and copy_success as its
                // message resource, and it returns a string.
                val clipHeader = ClipboardCopier.copy(text = text, context = null, clipboardManager = (SystemServiceProvider.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager), tipRes = R.string.copy_success, clipLabel = null)
                // The returned string is shown as a toast only when it is non-empty. An empty
                // result ends the click silently.
                if (clipHeader.isNotEmpty()) {
                    ToastShow(clipHeader)
                }
            }
        }

        // Same flow as the hex button, but it reads the RGB field. Any change to the copy
        // arguments has to be made in both handlers to keep them alike.
        binding.btnCopyRgb.clickDelay {
            val text = binding.etRgb.text.toString()
            if(text.isNotEmpty()){
                val clipHeader = ClipboardCopier.copy(text = text, context = null, clipboardManager = (SystemServiceProvider.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager), tipRes = R.string.copy_success, clipLabel = null)
                if (clipHeader.isNotEmpty()) {
                    ToastShow(clipHeader)
                }
            }
        }

        // Binds colorAdapter to the list with a LinearLayoutManagerFix built on this activity. The
        // buildItems block declares the single row type and a bottom inset. resources.getDimension
        // returns safe_bottom as a float pixel value, and toInt truncates it before it is passed
        // as bottomInsetDp.
        binding.recyclerView.setupRecyclerView(itemHandler = colorAdapter, layoutManager =  LinearLayoutManagerFix(this),
            buildItems = {
                item<ColorItem, ItemColorBinding>(R.layout.item_color) {
                    // Rows whose model is a ColorItem are inflated from item_color through
                    // ColorItemBindingFactory.INSTANCE and filled by the binder below. Models of
                    // any other type get no row definition here.
                    factory = ColorItemBindingFactory.INSTANCE
                    // The lambda's binding parameter is the row's ItemColorBinding and shadows the
                    // activity's binding property. Inside this binder, binding.tvColor is the
                    // row's text view, not a view in the screen layout.
                    binder = { model, binding ->
                        binding.tvColor.apply {
                            binding.tvColor.text = model.hexCode
                            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a small set of
                            // colour names, and throws IllegalArgumentException for anything else.
                            // Every hexCode that reaches a row must therefore parse, or binding
                            // that row crashes. Example: #FF6347 is shown as the text #FF6347
                            // drawn in that colour, fully opaque because no alpha digits were
                            // given.
                            setTextColor(Color.parseColor(model.hexCode))
                        }
                    }
                }
                applyBottomInset(bottomInsetDp = resources.getDimension(R.dimen.safe_bottom).toInt())
            }
        )

        // launch is kotlinx.coroutines' CoroutineScope extension and is called here with no
        // explicit receiver, so it runs in the activity's own scope. loadPresetColors is a plain,
        // non-suspending function, so once the coroutine starts it adds every preset and the
        // footer in one uninterrupted run.
        launch { loadPresetColors() }
    }

    /**
     * Public counterpart of removeWatchers. TextView keeps text listeners in a list and does not
     * skip duplicates. Calling this a second time without removeWatchers in between would register
     * each watcher twice, and every edit would then reach it twice.
     */
    fun addWatchers() {
        binding.etHex.addTextChangedListener(hexWatcher)
        binding.etRgb.addTextChangedListener(rgbWatcher)
    }

    /**
     * Drops the alpha channel and formats red, green and blue as two uppercase hex digits each.
     * Color.red, green and blue each yield 0–255, which toHexString renders as one or two
     * lowercase digits. Example: 0xFF0A64C8 gives red 10 → "a" → "0a", green 100 → "64" and blue
     * 200 → "c8", so the result is #0A64C8.
     */
    fun colorToHex(color: Int): String {
        var r = Integer.toHexString(android.graphics.Color.red(color))
        var g = Integer.toHexString(android.graphics.Color.green(color))
        var b = Integer.toHexString(android.graphics.Color.blue(color))

        // The padding is needed because toHexString never adds leading zeros. For red 5, green 255
        // and blue 0, skipping it would give "#5ff0" before uppercasing, instead of the intended
        // #05FF00.
        if (r.length == 1) r = "0$r"
        if (g.length == 1) g = "0$g"
        if (b.length == 1) b = "0$b"

        // Locale.ROOT keeps the uppercasing independent of the device language. Because every
        // channel is exactly two characters by this point, the result is always seven characters:
        // '#' plus six hex digits.
        val hex = "#"
            .plus(r.uppercase(Locale.ROOT))
            .plus(g.uppercase(Locale.ROOT))
            .plus(b.uppercase(Locale.ROOT))

        return hex
    }

    /**
     * Fills colorAdapter with preset hex strings, one ColorPresetHelper.add call each, in call
     * order. Every literal is in #RRGGBB form, which the row binder's Color.parseColor accepts.
     * Several values are passed more than once, for example #FFFAFA and #0000FF; whether a repeat
     * gives a second row is up to ColorPresetHelper.add. Nothing clears the adapter first, so
     * running this again would repeat every add call.
     */
    fun loadPresetColors() {
        ColorPresetHelper.add("#FFFAFA", colorAdapter)
        ColorPresetHelper.add("#F8F8FF", colorAdapter)
        ColorPresetHelper.add("#F5F5F5", colorAdapter)
        ColorPresetHelper.add("#DCDCDC", colorAdapter)
        ColorPresetHelper.add("#FFFAF0", colorAdapter)
        ColorPresetHelper.add("#FDF5E6", colorAdapter)
        ColorPresetHelper.add("#FAF0E6", colorAdapter)
        ColorPresetHelper.add("#FAEBD7", colorAdapter)
        ColorPresetHelper.add("#FFEFD5", colorAdapter)
        ColorPresetHelper.add("#FFEBCD", colorAdapter)
        ColorPresetHelper.add("#FFE4C4", colorAdapter)
        ColorPresetHelper.add("#FFDAB9", colorAdapter)
        ColorPresetHelper.add("#FFDEAD", colorAdapter)
        ColorPresetHelper.add("#FFE4B5", colorAdapter)
        ColorPresetHelper.add("#FFF8DC", colorAdapter)
        ColorPresetHelper.add("#FFFFF0", colorAdapter)
        ColorPresetHelper.add("#FFFACD", colorAdapter)
        ColorPresetHelper.add("#FFF5EE", colorAdapter)
        ColorPresetHelper.add("#F0FFF0", colorAdapter)
        ColorPresetHelper.add("#F5FFFA", colorAdapter)
        ColorPresetHelper.add("#F0FFFF", colorAdapter)
        ColorPresetHelper.add("#F0F8FF", colorAdapter)
        ColorPresetHelper.add("#E6E6FA", colorAdapter)
        ColorPresetHelper.add("#FFF0F5", colorAdapter)
        ColorPresetHelper.add("#FFE4E1", colorAdapter)
        ColorPresetHelper.add("#FFFFFF", colorAdapter)
        ColorPresetHelper.add("#000000", colorAdapter)
        ColorPresetHelper.add("#2F4F4F", colorAdapter)
        ColorPresetHelper.add("#696969", colorAdapter)
        ColorPresetHelper.add("#708090", colorAdapter)
        ColorPresetHelper.add("#778899", colorAdapter)
        ColorPresetHelper.add("#BEBEBE", colorAdapter)
        ColorPresetHelper.add("#D3D3D3", colorAdapter)
        ColorPresetHelper.add("#191970", colorAdapter)
        ColorPresetHelper.add("#000080", colorAdapter)
        ColorPresetHelper.add("#6495ED", colorAdapter)
        ColorPresetHelper.add("#483D8B", colorAdapter)
        ColorPresetHelper.add("#6A5ACD", colorAdapter)
        ColorPresetHelper.add("#7B68EE", colorAdapter)
        ColorPresetHelper.add("#8470FF", colorAdapter)
        ColorPresetHelper.add("#0000CD", colorAdapter)
        ColorPresetHelper.add("#4169E1", colorAdapter)
        ColorPresetHelper.add("#0000FF", colorAdapter)
        ColorPresetHelper.add("#1E90FF", colorAdapter)
        ColorPresetHelper.add("#00BFFF", colorAdapter)
        ColorPresetHelper.add("#87CEEB", colorAdapter)
        ColorPresetHelper.add("#87CEFA", colorAdapter)
        ColorPresetHelper.add("#4682B4", colorAdapter)
        ColorPresetHelper.add("#B0C4DE", colorAdapter)
        ColorPresetHelper.add("#ADD8E6", colorAdapter)
        ColorPresetHelper.add("#B0E0E6", colorAdapter)
        ColorPresetHelper.add("#AFEEEE", colorAdapter)
        ColorPresetHelper.add("#00CED1", colorAdapter)
        ColorPresetHelper.add("#48D1CC", colorAdapter)
        ColorPresetHelper.add("#40E0D0", colorAdapter)
        ColorPresetHelper.add("#00FFFF", colorAdapter)
        ColorPresetHelper.add("#E0FFFF", colorAdapter)
        ColorPresetHelper.add("#5F9EA0", colorAdapter)
        ColorPresetHelper.add("#66CDAA", colorAdapter)
        ColorPresetHelper.add("#7FFFD4", colorAdapter)
        ColorPresetHelper.add("#006400", colorAdapter)
        ColorPresetHelper.add("#556B2F", colorAdapter)
        ColorPresetHelper.add("#8FBC8F", colorAdapter)
        ColorPresetHelper.add("#2E8B57", colorAdapter)
        ColorPresetHelper.add("#3CB371", colorAdapter)
        ColorPresetHelper.add("#20B2AA", colorAdapter)
        ColorPresetHelper.add("#98FB98", colorAdapter)
        ColorPresetHelper.add("#00FF7F", colorAdapter)
        ColorPresetHelper.add("#7CFC00", colorAdapter)
        ColorPresetHelper.add("#00FF00", colorAdapter)
        ColorPresetHelper.add("#7FFF00", colorAdapter)
        ColorPresetHelper.add("#00FA9A", colorAdapter)
        ColorPresetHelper.add("#ADFF2F", colorAdapter)
        ColorPresetHelper.add("#32CD32", colorAdapter)
        ColorPresetHelper.add("#9ACD32", colorAdapter)
        ColorPresetHelper.add("#228B22", colorAdapter)
        ColorPresetHelper.add("#6B8E23", colorAdapter)
        ColorPresetHelper.add("#BDB76B", colorAdapter)
        ColorPresetHelper.add("#EEE8AA", colorAdapter)
        ColorPresetHelper.add("#FAFAD2", colorAdapter)
        ColorPresetHelper.add("#FFFFE0", colorAdapter)
        ColorPresetHelper.add("#FFFF00", colorAdapter)
        ColorPresetHelper.add("#FFD700", colorAdapter)
        ColorPresetHelper.add("#EEDD82", colorAdapter)
        ColorPresetHelper.add("#DAA520", colorAdapter)
        ColorPresetHelper.add("#B8860B", colorAdapter)
        ColorPresetHelper.add("#BC8F8F", colorAdapter)
        ColorPresetHelper.add("#CD5C5C", colorAdapter)
        ColorPresetHelper.add("#8B4513", colorAdapter)
        ColorPresetHelper.add("#A0522D", colorAdapter)
        ColorPresetHelper.add("#CD853F", colorAdapter)
        ColorPresetHelper.add("#DEB887", colorAdapter)
        ColorPresetHelper.add("#F5F5DC", colorAdapter)
        ColorPresetHelper.add("#F5DEB3", colorAdapter)
        ColorPresetHelper.add("#F4A460", colorAdapter)
        ColorPresetHelper.add("#D2B48C", colorAdapter)
        ColorPresetHelper.add("#D2691E", colorAdapter)
        ColorPresetHelper.add("#B22222", colorAdapter)
        ColorPresetHelper.add("#A52A2A", colorAdapter)
        ColorPresetHelper.add("#E9967A", colorAdapter)
        ColorPresetHelper.add("#FA8072", colorAdapter)
        ColorPresetHelper.add("#FFA07A", colorAdapter)
        ColorPresetHelper.add("#FFA500", colorAdapter)
        ColorPresetHelper.add("#FF8C00", colorAdapter)
        ColorPresetHelper.add("#FF7F50", colorAdapter)
        ColorPresetHelper.add("#F08080", colorAdapter)
        ColorPresetHelper.add("#FF6347", colorAdapter)
        ColorPresetHelper.add("#FF4500", colorAdapter)
        ColorPresetHelper.add("#FF0000", colorAdapter)
        ColorPresetHelper.add("#FF69B4", colorAdapter)
        ColorPresetHelper.add("#FF1493", colorAdapter)
        ColorPresetHelper.add("#FFC0CB", colorAdapter)
        ColorPresetHelper.add("#FFB6C1", colorAdapter)
        ColorPresetHelper.add("#DB7093", colorAdapter)
        ColorPresetHelper.add("#B03060", colorAdapter)
        ColorPresetHelper.add("#C71585", colorAdapter)
        ColorPresetHelper.add("#D02090", colorAdapter)
        ColorPresetHelper.add("#FF00FF", colorAdapter)
        ColorPresetHelper.add("#EE82EE", colorAdapter)
        ColorPresetHelper.add("#DDA0DD", colorAdapter)
        ColorPresetHelper.add("#DA70D6", colorAdapter)
        ColorPresetHelper.add("#BA55D3", colorAdapter)
        ColorPresetHelper.add("#9932CC", colorAdapter)
        ColorPresetHelper.add("#9400D3", colorAdapter)
        ColorPresetHelper.add("#8A2BE2", colorAdapter)
        ColorPresetHelper.add("#A020F0", colorAdapter)
        ColorPresetHelper.add("#9370DB", colorAdapter)
        ColorPresetHelper.add("#D8BFD8", colorAdapter)
        // From here on, most entries come in runs of four: one hue followed by progressively
        // darker variants, with each channel stepping down, as in #FFFAFA, #EEE9E9, #CDC9C9,
        // #8B8989. Many first members of these runs repeat a value already added in the block
        // above.
        ColorPresetHelper.add("#FFFAFA", colorAdapter)
        ColorPresetHelper.add("#EEE9E9", colorAdapter)
        ColorPresetHelper.add("#CDC9C9", colorAdapter)
        ColorPresetHelper.add("#8B8989", colorAdapter)
        ColorPresetHelper.add("#FFF5EE", colorAdapter)
        ColorPresetHelper.add("#EEE5DE", colorAdapter)
        ColorPresetHelper.add("#CDC5BF", colorAdapter)
        ColorPresetHelper.add("#8B8682", colorAdapter)
        ColorPresetHelper.add("#FFEFDB", colorAdapter)
        ColorPresetHelper.add("#EEDFCC", colorAdapter)
        ColorPresetHelper.add("#CDC0B0", colorAdapter)
        ColorPresetHelper.add("#8B8378", colorAdapter)
        ColorPresetHelper.add("#FFE4C4", colorAdapter)
        ColorPresetHelper.add("#EED5B7", colorAdapter)
        ColorPresetHelper.add("#CDB79E", colorAdapter)
        ColorPresetHelper.add("#8B7D6B", colorAdapter)
        ColorPresetHelper.add("#FFDAB9", colorAdapter)
        ColorPresetHelper.add("#EECBAD", colorAdapter)
        ColorPresetHelper.add("#CDAF95", colorAdapter)
        ColorPresetHelper.add("#8B7765", colorAdapter)
        ColorPresetHelper.add("#FFDEAD", colorAdapter)
        ColorPresetHelper.add("#EECFA1", colorAdapter)
        ColorPresetHelper.add("#CDB38B", colorAdapter)
        ColorPresetHelper.add("#8B795E", colorAdapter)
        ColorPresetHelper.add("#FFFACD", colorAdapter)
        ColorPresetHelper.add("#EEE9BF", colorAdapter)
        ColorPresetHelper.add("#CDC9A5", colorAdapter)
        ColorPresetHelper.add("#8B8970", colorAdapter)
        ColorPresetHelper.add("#FFF8DC", colorAdapter)
        ColorPresetHelper.add("#EEE8CD", colorAdapter)
        ColorPresetHelper.add("#CDC8B1", colorAdapter)
        ColorPresetHelper.add("#8B8878", colorAdapter)
        ColorPresetHelper.add("#FFFFF0", colorAdapter)
        ColorPresetHelper.add("#EEEEE0", colorAdapter)
        ColorPresetHelper.add("#CDCDC1", colorAdapter)
        ColorPresetHelper.add("#8B8B83", colorAdapter)
        ColorPresetHelper.add("#F0FFF0", colorAdapter)
        ColorPresetHelper.add("#E0EEE0", colorAdapter)
        ColorPresetHelper.add("#C1CDC1", colorAdapter)
        ColorPresetHelper.add("#838B83", colorAdapter)
        ColorPresetHelper.add("#FFF0F5", colorAdapter)
        ColorPresetHelper.add("#EEE0E5", colorAdapter)
        ColorPresetHelper.add("#CDC1C5", colorAdapter)
        ColorPresetHelper.add("#8B8386", colorAdapter)
        ColorPresetHelper.add("#FFE4E1", colorAdapter)
        ColorPresetHelper.add("#EED5D2", colorAdapter)
        ColorPresetHelper.add("#CDB7B5", colorAdapter)
        ColorPresetHelper.add("#8B7D7B", colorAdapter)
        ColorPresetHelper.add("#F0FFFF", colorAdapter)
        ColorPresetHelper.add("#E0EEEE", colorAdapter)
        ColorPresetHelper.add("#C1CDCD", colorAdapter)
        ColorPresetHelper.add("#838B8B", colorAdapter)
        ColorPresetHelper.add("#836FFF", colorAdapter)
        ColorPresetHelper.add("#7A67EE", colorAdapter)
        ColorPresetHelper.add("#6959CD", colorAdapter)
        ColorPresetHelper.add("#473C8B", colorAdapter)
        ColorPresetHelper.add("#4876FF", colorAdapter)
        ColorPresetHelper.add("#436EEE", colorAdapter)
        ColorPresetHelper.add("#3A5FCD", colorAdapter)
        ColorPresetHelper.add("#27408B", colorAdapter)
        ColorPresetHelper.add("#0000FF", colorAdapter)
        ColorPresetHelper.add("#0000EE", colorAdapter)
        ColorPresetHelper.add("#0000CD", colorAdapter)
        ColorPresetHelper.add("#00008B", colorAdapter)
        ColorPresetHelper.add("#1E90FF", colorAdapter)
        ColorPresetHelper.add("#1C86EE", colorAdapter)
        ColorPresetHelper.add("#1874CD", colorAdapter)
        ColorPresetHelper.add("#104E8B", colorAdapter)
        ColorPresetHelper.add("#63B8FF", colorAdapter)
        ColorPresetHelper.add("#5CACEE", colorAdapter)
        ColorPresetHelper.add("#4F94CD", colorAdapter)
        ColorPresetHelper.add("#36648B", colorAdapter)
        ColorPresetHelper.add("#00BFFF", colorAdapter)
        ColorPresetHelper.add("#00B2EE", colorAdapter)
        ColorPresetHelper.add("#009ACD", colorAdapter)
        ColorPresetHelper.add("#00688B", colorAdapter)
        ColorPresetHelper.add("#87CEFF", colorAdapter)
        ColorPresetHelper.add("#7EC0EE", colorAdapter)
        ColorPresetHelper.add("#6CA6CD", colorAdapter)
        ColorPresetHelper.add("#4A708B", colorAdapter)
        ColorPresetHelper.add("#B0E2FF", colorAdapter)
        ColorPresetHelper.add("#A4D3EE", colorAdapter)
        ColorPresetHelper.add("#8DB6CD", colorAdapter)
        ColorPresetHelper.add("#607B8B", colorAdapter)
        ColorPresetHelper.add("#C6E2FF", colorAdapter)
        ColorPresetHelper.add("#B9D3EE", colorAdapter)
        ColorPresetHelper.add("#9FB6CD", colorAdapter)
        ColorPresetHelper.add("#6C7B8B", colorAdapter)
        ColorPresetHelper.add("#CAE1FF", colorAdapter)
        ColorPresetHelper.add("#BCD2EE", colorAdapter)
        ColorPresetHelper.add("#A2B5CD", colorAdapter)
        ColorPresetHelper.add("#6E7B8B", colorAdapter)
        ColorPresetHelper.add("#BFEFFF", colorAdapter)
        ColorPresetHelper.add("#B2DFEE", colorAdapter)
        ColorPresetHelper.add("#9AC0CD", colorAdapter)
        ColorPresetHelper.add("#68838B", colorAdapter)
        ColorPresetHelper.add("#E0FFFF", colorAdapter)
        ColorPresetHelper.add("#D1EEEE", colorAdapter)
        ColorPresetHelper.add("#B4CDCD", colorAdapter)
        ColorPresetHelper.add("#7A8B8B", colorAdapter)
        ColorPresetHelper.add("#AEEEEE", colorAdapter)
        ColorPresetHelper.add("#96CDCD", colorAdapter)
        ColorPresetHelper.add("#668B8B", colorAdapter)
        ColorPresetHelper.add("#98F5FF", colorAdapter)
        ColorPresetHelper.add("#8EE5EE", colorAdapter)
        ColorPresetHelper.add("#7AC5CD", colorAdapter)
        ColorPresetHelper.add("#53868B", colorAdapter)
        ColorPresetHelper.add("#00F5FF", colorAdapter)
        ColorPresetHelper.add("#00E5EE", colorAdapter)
        ColorPresetHelper.add("#00C5CD", colorAdapter)
        ColorPresetHelper.add("#00868B", colorAdapter)
        ColorPresetHelper.add("#00FFFF", colorAdapter)
        ColorPresetHelper.add("#00EEEE", colorAdapter)
        ColorPresetHelper.add("#00CDCD", colorAdapter)
        ColorPresetHelper.add("#008B8B", colorAdapter)
        ColorPresetHelper.add("#97FFFF", colorAdapter)
        ColorPresetHelper.add("#8DEEEE", colorAdapter)
        ColorPresetHelper.add("#79CDCD", colorAdapter)
        ColorPresetHelper.add("#528B8B", colorAdapter)
        ColorPresetHelper.add("#7FFFD4", colorAdapter)
        ColorPresetHelper.add("#76EEC6", colorAdapter)
        ColorPresetHelper.add("#66CDAA", colorAdapter)
        ColorPresetHelper.add("#458B74", colorAdapter)
        ColorPresetHelper.add("#C1FFC1", colorAdapter)
        ColorPresetHelper.add("#B4EEB4", colorAdapter)
        ColorPresetHelper.add("#9BCD9B", colorAdapter)
        ColorPresetHelper.add("#698B69", colorAdapter)
        ColorPresetHelper.add("#54FF9F", colorAdapter)
        ColorPresetHelper.add("#4EEE94", colorAdapter)
        ColorPresetHelper.add("#43CD80", colorAdapter)
        ColorPresetHelper.add("#2E8B57", colorAdapter)
        ColorPresetHelper.add("#9AFF9A", colorAdapter)
        ColorPresetHelper.add("#90EE90", colorAdapter)
        ColorPresetHelper.add("#7CCD7C", colorAdapter)
        ColorPresetHelper.add("#548B54", colorAdapter)
        ColorPresetHelper.add("#00FF7F", colorAdapter)
        ColorPresetHelper.add("#00EE76", colorAdapter)
        ColorPresetHelper.add("#00CD66", colorAdapter)
        ColorPresetHelper.add("#008B45", colorAdapter)
        ColorPresetHelper.add("#00FF00", colorAdapter)
        ColorPresetHelper.add("#00EE00", colorAdapter)
        ColorPresetHelper.add("#00CD00", colorAdapter)
        ColorPresetHelper.add("#008B00", colorAdapter)
        ColorPresetHelper.add("#7FFF00", colorAdapter)
        ColorPresetHelper.add("#76EE00", colorAdapter)
        ColorPresetHelper.add("#66CD00", colorAdapter)
        ColorPresetHelper.add("#458B00", colorAdapter)
        ColorPresetHelper.add("#C0FF3E", colorAdapter)
        ColorPresetHelper.add("#B3EE3A", colorAdapter)
        ColorPresetHelper.add("#9ACD32", colorAdapter)
        ColorPresetHelper.add("#698B22", colorAdapter)
        ColorPresetHelper.add("#CAFF70", colorAdapter)
        ColorPresetHelper.add("#BCEE68", colorAdapter)
        ColorPresetHelper.add("#A2CD5A", colorAdapter)
        ColorPresetHelper.add("#6E8B3D", colorAdapter)
        ColorPresetHelper.add("#FFF68F", colorAdapter)
        ColorPresetHelper.add("#EEE685", colorAdapter)
        ColorPresetHelper.add("#CDC673", colorAdapter)
        ColorPresetHelper.add("#8B864E", colorAdapter)
        ColorPresetHelper.add("#FFEC8B", colorAdapter)
        ColorPresetHelper.add("#EEDC82", colorAdapter)
        ColorPresetHelper.add("#CDBE70", colorAdapter)
        ColorPresetHelper.add("#8B814C", colorAdapter)
        ColorPresetHelper.add("#FFFFE0", colorAdapter)
        ColorPresetHelper.add("#EEEED1", colorAdapter)
        ColorPresetHelper.add("#CDCDB4", colorAdapter)
        ColorPresetHelper.add("#8B8B7A", colorAdapter)
        ColorPresetHelper.add("#FFFF00", colorAdapter)
        ColorPresetHelper.add("#EEEE00", colorAdapter)
        ColorPresetHelper.add("#CDCD00", colorAdapter)
        ColorPresetHelper.add("#8B8B00", colorAdapter)
        ColorPresetHelper.add("#FFD700", colorAdapter)
        ColorPresetHelper.add("#EEC900", colorAdapter)
        ColorPresetHelper.add("#CDAD00", colorAdapter)
        ColorPresetHelper.add("#8B7500", colorAdapter)
        ColorPresetHelper.add("#FFC125", colorAdapter)
        ColorPresetHelper.add("#EEB422", colorAdapter)
        ColorPresetHelper.add("#CD9B1D", colorAdapter)
        ColorPresetHelper.add("#8B6914", colorAdapter)
        ColorPresetHelper.add("#FFB90F", colorAdapter)
        ColorPresetHelper.add("#EEAD0E", colorAdapter)
        ColorPresetHelper.add("#CD950C", colorAdapter)
        ColorPresetHelper.add("#8B658B", colorAdapter)
        ColorPresetHelper.add("#FFC1C1", colorAdapter)
        ColorPresetHelper.add("#EEB4B4", colorAdapter)
        ColorPresetHelper.add("#CD9B9B", colorAdapter)
        ColorPresetHelper.add("#8B6969", colorAdapter)
        ColorPresetHelper.add("#FF6A6A", colorAdapter)
        ColorPresetHelper.add("#EE6363", colorAdapter)
        ColorPresetHelper.add("#CD5555", colorAdapter)
        ColorPresetHelper.add("#8B3A3A", colorAdapter)
        ColorPresetHelper.add("#FF8247", colorAdapter)
        ColorPresetHelper.add("#EE7942", colorAdapter)
        ColorPresetHelper.add("#CD6839", colorAdapter)
        ColorPresetHelper.add("#8B4726", colorAdapter)
        ColorPresetHelper.add("#FFD39B", colorAdapter)
        ColorPresetHelper.add("#EEC591", colorAdapter)
        ColorPresetHelper.add("#CDAA7D", colorAdapter)
        ColorPresetHelper.add("#8B7355", colorAdapter)
        ColorPresetHelper.add("#FFE7BA", colorAdapter)
        ColorPresetHelper.add("#EED8AE", colorAdapter)
        ColorPresetHelper.add("#CDBA96", colorAdapter)
        ColorPresetHelper.add("#8B7E66", colorAdapter)
        ColorPresetHelper.add("#FFA54F", colorAdapter)
        ColorPresetHelper.add("#EE9A49", colorAdapter)
        ColorPresetHelper.add("#CD853F", colorAdapter)
        ColorPresetHelper.add("#8B5A2B", colorAdapter)
        ColorPresetHelper.add("#FF7F24", colorAdapter)
        ColorPresetHelper.add("#EE7621", colorAdapter)
        ColorPresetHelper.add("#CD661D", colorAdapter)
        ColorPresetHelper.add("#8B4513", colorAdapter)
        ColorPresetHelper.add("#FF3030", colorAdapter)
        ColorPresetHelper.add("#EE2C2C", colorAdapter)
        ColorPresetHelper.add("#CD2626", colorAdapter)
        ColorPresetHelper.add("#8B1A1A", colorAdapter)
        ColorPresetHelper.add("#FF4040", colorAdapter)
        ColorPresetHelper.add("#EE3B3B", colorAdapter)
        ColorPresetHelper.add("#CD3333", colorAdapter)
        ColorPresetHelper.add("#8B2323", colorAdapter)
        ColorPresetHelper.add("#FF8C69", colorAdapter)
        ColorPresetHelper.add("#EE8262", colorAdapter)
        ColorPresetHelper.add("#CD7054", colorAdapter)
        ColorPresetHelper.add("#8B4C39", colorAdapter)
        ColorPresetHelper.add("#FFA07A", colorAdapter)
        ColorPresetHelper.add("#EE9572", colorAdapter)
        ColorPresetHelper.add("#CD8162", colorAdapter)
        ColorPresetHelper.add("#8B5742", colorAdapter)
        ColorPresetHelper.add("#FFA500", colorAdapter)
        ColorPresetHelper.add("#EE9A00", colorAdapter)
        ColorPresetHelper.add("#CD8500", colorAdapter)
        ColorPresetHelper.add("#8B5A00", colorAdapter)
        ColorPresetHelper.add("#FF7F00", colorAdapter)
        ColorPresetHelper.add("#EE7600", colorAdapter)
        ColorPresetHelper.add("#CD6600", colorAdapter)
        ColorPresetHelper.add("#8B4500", colorAdapter)
        ColorPresetHelper.add("#FF7256", colorAdapter)
        ColorPresetHelper.add("#EE6A50", colorAdapter)
        ColorPresetHelper.add("#CD5B45", colorAdapter)
        ColorPresetHelper.add("#8B3E2F", colorAdapter)
        ColorPresetHelper.add("#FF6347", colorAdapter)
        ColorPresetHelper.add("#EE5C42", colorAdapter)
        ColorPresetHelper.add("#CD4F39", colorAdapter)
        ColorPresetHelper.add("#8B3626", colorAdapter)
        ColorPresetHelper.add("#FF4500", colorAdapter)
        ColorPresetHelper.add("#EE4000", colorAdapter)
        ColorPresetHelper.add("#CD3700", colorAdapter)
        ColorPresetHelper.add("#8B2500", colorAdapter)
        ColorPresetHelper.add("#FF0000", colorAdapter)
        ColorPresetHelper.add("#EE0000", colorAdapter)
        ColorPresetHelper.add("#CD0000", colorAdapter)
        ColorPresetHelper.add("#8B0000", colorAdapter)
        ColorPresetHelper.add("#FF1493", colorAdapter)
        ColorPresetHelper.add("#EE1289", colorAdapter)
        ColorPresetHelper.add("#CD1076", colorAdapter)
        ColorPresetHelper.add("#8B0A50", colorAdapter)
        ColorPresetHelper.add("#FF6EB4", colorAdapter)
        ColorPresetHelper.add("#EE6AA7", colorAdapter)
        ColorPresetHelper.add("#CD6090", colorAdapter)
        ColorPresetHelper.add("#8B3A62", colorAdapter)
        ColorPresetHelper.add("#FFB5C5", colorAdapter)
        ColorPresetHelper.add("#EEA9B8", colorAdapter)
        ColorPresetHelper.add("#CD919E", colorAdapter)
        ColorPresetHelper.add("#8B636C", colorAdapter)
        ColorPresetHelper.add("#FFAEB9", colorAdapter)
        ColorPresetHelper.add("#EEA2AD", colorAdapter)
        ColorPresetHelper.add("#CD8C95", colorAdapter)
        ColorPresetHelper.add("#8B5F65", colorAdapter)
        ColorPresetHelper.add("#FF82AB", colorAdapter)
        ColorPresetHelper.add("#EE799F", colorAdapter)
        ColorPresetHelper.add("#CD6889", colorAdapter)
        ColorPresetHelper.add("#8B475D", colorAdapter)
        ColorPresetHelper.add("#FF34B3", colorAdapter)
        ColorPresetHelper.add("#EE30A7", colorAdapter)
        ColorPresetHelper.add("#CD2990", colorAdapter)
        ColorPresetHelper.add("#8B1C62", colorAdapter)
        ColorPresetHelper.add("#FF3E96", colorAdapter)
        ColorPresetHelper.add("#EE3A8C", colorAdapter)
        ColorPresetHelper.add("#CD3278", colorAdapter)
        ColorPresetHelper.add("#8B2252", colorAdapter)
        ColorPresetHelper.add("#FF00FF", colorAdapter)
        ColorPresetHelper.add("#EE00EE", colorAdapter)
        ColorPresetHelper.add("#CD00CD", colorAdapter)
        ColorPresetHelper.add("#8B008B", colorAdapter)
        ColorPresetHelper.add("#FF83FA", colorAdapter)
        ColorPresetHelper.add("#EE7AE9", colorAdapter)
        ColorPresetHelper.add("#CD69C9", colorAdapter)
        ColorPresetHelper.add("#8B4789", colorAdapter)
        ColorPresetHelper.add("#FFBBFF", colorAdapter)
        ColorPresetHelper.add("#EEAEEE", colorAdapter)
        ColorPresetHelper.add("#CD96CD", colorAdapter)
        ColorPresetHelper.add("#8B668B", colorAdapter)
        ColorPresetHelper.add("#E066FF", colorAdapter)
        ColorPresetHelper.add("#D15FEE", colorAdapter)
        ColorPresetHelper.add("#B452CD", colorAdapter)
        ColorPresetHelper.add("#7A378B", colorAdapter)
        ColorPresetHelper.add("#BF3EFF", colorAdapter)
        ColorPresetHelper.add("#B23AEE", colorAdapter)
        ColorPresetHelper.add("#9A32CD", colorAdapter)
        ColorPresetHelper.add("#68228B", colorAdapter)
        ColorPresetHelper.add("#9B30FF", colorAdapter)
        ColorPresetHelper.add("#912CEE", colorAdapter)
        ColorPresetHelper.add("#7D26CD", colorAdapter)
        ColorPresetHelper.add("#551A8B", colorAdapter)
        ColorPresetHelper.add("#AB82FF", colorAdapter)
        ColorPresetHelper.add("#9F79EE", colorAdapter)
        ColorPresetHelper.add("#8968CD", colorAdapter)
        ColorPresetHelper.add("#5D478B", colorAdapter)
        ColorPresetHelper.add("#FFE1FF", colorAdapter)
        ColorPresetHelper.add("#EED2EE", colorAdapter)
        ColorPresetHelper.add("#CDB5CD", colorAdapter)
        ColorPresetHelper.add("#8B7B8B", colorAdapter)
        // A grey ramp from dark to light. All three channels are equal, and each step raises them
        // by 0x19 or 0x1A, from #1C1C1C up to #E8E8E8.
        ColorPresetHelper.add("#1C1C1C", colorAdapter)
        ColorPresetHelper.add("#363636", colorAdapter)
        ColorPresetHelper.add("#4F4F4F", colorAdapter)
        ColorPresetHelper.add("#696969", colorAdapter)
        ColorPresetHelper.add("#828282", colorAdapter)
        ColorPresetHelper.add("#9C9C9C", colorAdapter)
        ColorPresetHelper.add("#B5B5B5", colorAdapter)
        ColorPresetHelper.add("#CFCFCF", colorAdapter)
        ColorPresetHelper.add("#E8E8E8", colorAdapter)
        ColorPresetHelper.add("#A9A9A9", colorAdapter)
        // Each of these five values was already added earlier in the list, so these are further
        // repeat add calls.
        ColorPresetHelper.add("#00008B", colorAdapter)
        ColorPresetHelper.add("#008B8B", colorAdapter)
        ColorPresetHelper.add("#8B008B", colorAdapter)
        ColorPresetHelper.add("#8B0000", colorAdapter)
        ColorPresetHelper.add("#90EE90", colorAdapter)
        // Added after every colour call, so the footer follows all of the colour rows. Each run of
        // this method appends another footer, since nothing here removes an earlier one.
        colorAdapter.addFooter(InfoFooter())
    }
}
