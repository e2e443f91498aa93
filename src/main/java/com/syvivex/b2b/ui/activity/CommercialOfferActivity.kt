/*
 * Shows the products of one saved pattern as a commercial offer, lets the user choose a price type
 * and a discount, and exports the list as a multi-page PDF that is shared through a chooser.
 * onCreate loads the account from local storage, fills either a manager price-type spinner or a
 * client radio group, and loads the pattern's products into CommercialOfferAdapter. The adapter's
 * onLastItemBind callback copies its totals into the prices card and hides the progress dialog.
 * Sharing first checks the adapter's image and price flags. generatePdfFileURI then draws each row
 * to a bitmap, lays the bitmaps out in a grid of columnCount columns per page, writes the file to
 * app storage and passes back a FileProvider URI. The companion functions draw the title, subtitle
 * and page-number boxes on each page.
 */
package com.syvivex.b2b.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.PriceType
import com.syvivex.b2b.data.model.PriceType.Companion.isRetail
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.extensions.attach
import com.syvivex.b2b.extensions.formatRetailPrice
import com.syvivex.b2b.extensions.hideKeyboard
import com.syvivex.b2b.extensions.onImeDoneAction
import com.syvivex.b2b.extensions.onItemSelected
import com.syvivex.b2b.extensions.onTextChanged
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleResult
import com.syvivex.b2b.ui.adapter.CommercialOfferAdapter
import com.syvivex.b2b.ui.dialog.ColumnCountDialog
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.util.main
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection
import com.syvivex.b2b.viewmodel.PatternsViewModel

import kotlinx.coroutines.delay

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ua.com.evnotia.databinding.ActivityCommercialOfferBinding
import ua.com.evnotia.demo.R

/**
 * Implements ColumnCountDialog.Callback so the column-count dialog opened from the menu can write
 * its result back into columnCount.
 */
class CommercialOfferActivity : MenuBaseActivity(), ColumnCountDialog.Callback {

    /**
     * Set in onCreate and used only to stamp the PDF title with the current date and time.
     */
    private lateinit var dateFormat: SimpleDateFormat

    private lateinit var binding: ActivityCommercialOfferBinding

    private lateinit var commercialOfferAdapter: CommercialOfferAdapter

    private lateinit var patternsViewModel: PatternsViewModel

    /**
     * Read from the view-model state on every access, so it stays null until
     * getAccountFromLocalStorage delivers a result.
     */
    private val account: UserAccount? get() = patternsViewModel.state.account.get()

    private lateinit var spinnerAdapter: ArrayAdapter<PriceType>

    private lateinit var swipeDirection: SwipeDirection

    /**
     * Number of item columns per PDF page. It starts at 3 and changes only through
     * onSettingsColumnCountChanged, so a new value takes effect on the next export.
     */
    private var columnCount: Int = 3

    /**
     * Armed when the user changes a price type and cleared once the not-found warning has been
     * shown. The warning therefore appears at most once per change, not on every rebind.
     */
    private var isWarningMessageIfPriceTypeNotFound = false

    override val optionsMenuRes: Int = R.menu.menu_commercial_offer

    override fun onScreenOpened() = sendScreen(this)

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays visible until onLastItemBind hides it after the adapter has bound its rows.
        showProgressDialog()

        // A fixed English locale keeps the digits and separators of the PDF timestamp independent
        // of the device language.
        dateFormat = SimpleDateFormat(
            "dd-MM-yyyy HH:mm", Locale.ENGLISH
        )

        // A stored index of -1 means the setting was never saved, and the enum default is used in
        // its place.
        val settings = getSharedPreferences("settings.pref", Context.MODE_PRIVATE)

        val default = Language.DEFAULT
        val value = settings.getInt("language", -1)
        value.takeIf { it >= 0 }?.let { index -> Language.values()[index] } ?: default

        val defaultSettingValue = SwipeDirection.BOTH
        val directionValue = settings.getInt("delete_direction", -1)
        // Has to be read before attach below, which takes the swipe direction when the
        // RecyclerView is set up.
        swipeDirection = directionValue.takeIf { it >= 0 }?.let { index -> SwipeDirection.values()[index] } ?: defaultSettingValue
        settings.getBoolean("is_dark_mode", false)

        patternsViewModel = viewModelOf(PatternsViewModel::class.java)
        // The adapter shares the view model's urls and exchangeRate objects rather than receiving
        // copies at this point.
        commercialOfferAdapter = CommercialOfferAdapter(patternsViewModel.urls, patternsViewModel.exchangeRate)

        // Falls back to 0 when the intent carries no pattern id. The id is read later by
        // getPatternProducts.
        patternsViewModel.state.patternId = intent.getLongExtra("KEY_PATTERN_ID", 0L)

        binding = bindContentView(R.layout.activity_commercial_offer)
        // The observables are created here because the layout binding reads them before any totals
        // are known, and both flags start as false.
        binding.isProgress = ObservableBoolean()
        binding.isProgress?.set(false)
        binding.pricesCard.sum = ObservableField()
        binding.pricesCard.sumWithDiscount = ObservableField()
        binding.pricesCard.isHasDiscount = ObservableBoolean()
        binding.pricesCard.isHasDiscount?.set(false)

        binding.toolbar.title = getString(R.string.activity_commercial_offer_title)
        setSupportActionBar(binding.toolbar)

        // Everything that depends on the account (price-type controls and product loading) waits
        // for this callback. Account-dependent UI is therefore never built before the account is
        // known.
        patternsViewModel.accountRepository.getAccountFromLocalStorage().singleResult(this) { account ->
            patternsViewModel.state.account.set(account)
            commercialOfferAdapter.account = account

            // Users with manager permissions pick from every stored price type in a spinner. Other
            // users only get the fixed retail, wholesale and wholesale-BN radio choices.
            if (this.account?.hasManagerPermissions == true) with(binding) {
                this.pricesCard.account = this@CommercialOfferActivity.account

                spinnerAdapter = ArrayAdapter(this@CommercialOfferActivity, R.layout.item_price_spinner)
                spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                pricesCard.spinnerPrice.adapter = spinnerAdapter
                // A selection sets the adapter's manager price type and shows the progress dialog,
                // which the next onLastItemBind hides. A retail choice also arms the not-found
                // warning.
                pricesCard.spinnerPrice.onItemSelected { position ->
                    position?.let {
                        spinnerAdapter.getItem(position)?.let { type ->
                            commercialOfferAdapter.managerPriceType = type
                            if (type.isRetail(pricesCard.account)) isWarningMessageIfPriceTypeNotFound = true
                            showProgressDialog()
                        }
                    }
                }
                // The list is copied so entries can be moved without touching the observed list.
                // Iterating the original while editing the copy avoids changing a collection
                // during its own iteration.
                patternsViewModel.productRepository.priceTypeDao.getProductPrices().singleObserve(this@CommercialOfferActivity) { list ->
                    val pricesList = list.toMutableList()
                    // This price type is always moved to the end of the list
                    list.forEach {
                        if (it.ref == "625cffaf-0ebd-11eb-86e0-00155d049b47") {
                            pricesList.remove(it)
                            pricesList.add(it)
                        }
                    }
                    // Every retail entry calls setSelection, so when several entries count as
                    // retail the last one in the reordered list ends up selected.
                    pricesList.forEachIndexed { i, priceType ->
                        if (priceType.isRetail(pricesCard.account)) {
                            pricesCard.spinnerPrice.setSelection(i)
                        }
                    }
                    // Replaces the spinner contents with the reordered list.
                    spinnerAdapter.clear()
                    spinnerAdapter.addAll(pricesList)
                    spinnerAdapter.notifyDataSetChanged()
                }

            } else with(binding) {
                pricesCard.account = this@CommercialOfferActivity.account
                // Applies the radio button already checked in the layout at once, so the adapter
                // has a client price type before products arrive.
                setClientPriceType(pricesCard.radioGroupClientPriceType.checkedRadioButtonId)
                // Any later change arms the warning, sets the new price type and shows the
                // progress dialog until the rows are bound again.
                pricesCard.radioGroupClientPriceType.setOnCheckedChangeListener { _, id ->
                    isWarningMessageIfPriceTypeNotFound = true
                    setClientPriceType(id)
                    showProgressDialog()
                }
            }

            // Loads the products of the pattern whose id was taken from the intent.
            patternsViewModel.patternsRepository.getPatternProducts(patternsViewModel.state.patternId)
                .singleObserve(this@CommercialOfferActivity) { list ->
                    commercialOfferAdapter.dataSet = list
                    // With fewer than three products the MotionLayout is reset to its start state
                    // and the transition with id current is disabled. Example: two products leave
                    // the layout fixed at its start state.
                    if (list.size < 3) with(binding) {
                        this.parent.transitionToStart()
                        this.parent.enableTransition(R.id.current, false)
                    }
                }
        }

        // Swiping a row away zeroes the adapter totals and the not-found flag, then rebinds every
        // row, so the totals start from zero when the rows are bound again. The same
        // fewer-than-three rule as at load time is applied to the remaining count.
        attach(
            commercialOfferAdapter = commercialOfferAdapter,
            recyclerView = binding.recyclerView,
            layoutId = R.layout.item_offer_cart,
            swipeDirection = swipeDirection,
            onItemDismissed = {
                commercialOfferAdapter.offerSum = BigDecimal.ZERO
                commercialOfferAdapter.offerDiscountSum = BigDecimal.ZERO
                commercialOfferAdapter.isHasItemManualPriceRefNotFound = false
                commercialOfferAdapter.notifyDataSetChanged()
                if (commercialOfferAdapter.itemCount < 3) with(binding) {
                    this.parent.transitionToStart()
                    this.parent.enableTransition(R.id.current, false)
                }
            },
        )

        with(this.commercialOfferAdapter) {
            // Unavailable products show a short toast and do not open ProductActivity.
            onItemClickListener = { stockProduct ->
                if (stockProduct.available) ProductActivity.start(this@CommercialOfferActivity, stockProduct.ref, stockProduct.type)
                else Toast.makeText(this@CommercialOfferActivity, getString(R.string.label_product_not_available), Toast.LENGTH_SHORT).show()
            }

            // Copies the offer sum and the discounted sum into the prices card. The discount badge
            // is on for any non-zero discount, negative values included.
            onLastItemBind = {
                binding.pricesCard.sum?.set(commercialOfferAdapter.offerSum)
                binding.pricesCard.sumWithDiscount?.set(commercialOfferAdapter.offerDiscountSum)
                binding.pricesCard.isHasDiscount?.set(commercialOfferAdapter.discount.let { it > 0 || it < 0 })
                hideProgressDialog()
                if (isWarningMessageIfPriceTypeNotFound) if (commercialOfferAdapter.isHasItemManualPriceRefNotFound) {
                    isWarningMessageIfPriceTypeNotFound = false
                    Dialogs.someManualPriceRefNotFoundWarning(this@CommercialOfferActivity).show()
                }
            }
            // Removing the last row by swipe closes the screen.
            onLastItemSwiped = { finish() }
        }

        with(binding.pricesCard) {
            saleField.onImeDoneAction {
                hideKeyboard(binding.root)
            }
            // Parses the discount text. Empty text sets 0 with no error, and an integer strictly
            // between -100 and 100 is applied as is. Anything else sets 0 and shows the field
            // error. Examples: "15" gives 15, "-99" gives -99, "100" gives 0 with an error, and
            // "abc" or "1.5" gives 0 with an error.
            saleField.onTextChanged { str ->
                saleField.helperText = null
                if (str == "") {
                    commercialOfferAdapter.discount = 0
                    saleField.error = null
                } else {
                    str?.toIntOrNull()?.let { value ->
                        if (value < 100 && value > -100) {
                            commercialOfferAdapter.discount = value
                            saleField.error = null
                        } else {
                            commercialOfferAdapter.discount = 0
                            saleField.error =
                                getString(R.string.commercial_offer_activity_sale_field_error)
                        }
                    } ?: run {
                        commercialOfferAdapter.discount = 0
                        saleField.error = getString(R.string.commercial_offer_activity_sale_field_error)
                    }
                }
            }
            // The field's start icon shows the progress dialog before sharing. shareOffer itself
            // then hides it or keeps it, depending on the checks it runs.
            saleField.setStartIconOnClickListener {
                showProgressDialog()
                shareOffer(this@CommercialOfferActivity)
            }

            shareButton.setOnClickListener {
                shareOffer(this@CommercialOfferActivity)
            }
        }


        // The sale field hint is removed while the layout is moving and restored once a transition
        // completes.
        binding.parent.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                binding.pricesCard.saleField.hint = null
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                binding.pricesCard.saleField.hint = getString(R.string.activity_commercial_offer_sale_field_hint)
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })
    }

    /**
     * The settings item opens the column-count dialog, seeded with the current column count. Other
     * menu items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_settings) {
            ColumnCountDialog().apply {
                arguments = Bundle().apply { putInt("KEY_COLUMN_COUNT", this@CommercialOfferActivity.columnCount) }
                show(supportFragmentManager, "ColumnCountDialog")
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Only stores the value; it is read when the next PDF is built.
     */
    override fun onSettingsColumnCountChanged(i: Int) {
        columnCount = i
    }

    /**
     * Maps the checked radio id to the adapter's client price type; an unknown id gives null.
     */
    private fun setClientPriceType(checkedId: Int) {
        commercialOfferAdapter.clientPriceType =
            when (checkedId) {
                R.id.radioRetail -> CommercialOfferAdapter.PriceTypeEnum.RETAIL
                R.id.radioWholesale -> CommercialOfferAdapter.PriceTypeEnum.WHOLESALE
                R.id.radioWholesaleBn -> CommercialOfferAdapter.PriceTypeEnum.WHOLESALE_BN
                else -> null
            }
    }

    /**
     * A new TextPaint is built on every access, so callers never share paint state. The text size
     * comes from a dimen resource read as a float.
     */
    private val textPaint: TextPaint
        get() {
            val textPaint = TextPaint()
            textPaint.isAntiAlias = false
            textPaint.textSize = ResourcesCompat.getFloat(resources, R.dimen.pdf_title_text_size)
            textPaint.typeface = Typeface.DEFAULT_BOLD
            textPaint.color = ContextCompat.getColor(this, R.color.text_primary)
            return textPaint
        }

    /**
     * Takes a snapshot of the adapter state, draws every row into a bitmap, paginates the bitmaps,
     * and writes the PDF. It ends by passing the file URI, or null after an IOException, to
     * callback.
     */
    private suspend fun generatePdfFileURI(callback: (Uri?) -> Unit) {
        delay(100)
        val title = dateFormat.format(Date())
        val numberOfItems = commercialOfferAdapter.itemCount
        val pageMargin = resources.getInteger(R.integer.pdf_item_margin)
        val itemWidth = resources.getInteger(R.integer.pdf_item_width)
        val itemHeight = resources.getInteger(R.integer.pdf_item_height)
        val numOfColumns = columnCount
        // With one or two columns the page is narrow, so the short title string is used.
        val pageTitleId = if (columnCount <= 2) R.string.pdf_offer_title_short else R.string.pdf_offer_title
        val topOfPageTitle = "${getString(pageTitleId)} $title"
        // The subtitle holds the item count and the discounted offer sum, formatted and followed
        // by the UAH currency name.
        val subTitle = "${commercialOfferAdapter.itemCount} ${getString(R.string.text_sum_suffix_part)} :" +
                " ${commercialOfferAdapter.offerDiscountSum.formatRetailPrice(false)} ${Currency.UAH.currencyName} "

        val pdfDocument = PdfDocument()
        val zipList = mutableListOf<Bitmap>()

        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // a row is built and bound for each of those items.
        for (index in 0 until numberOfItems) {
            val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(index)
                ?: commercialOfferAdapter.createViewHolder(binding.recyclerView, commercialOfferAdapter.getItemViewType(index))
                    .also { commercialOfferAdapter.bindViewHolder(it, index) }
            val view = viewHolder?.itemView
            // Each row is measured to exactly the PDF item width and height, laid out at the
            // origin, and drawn into an ARGB_8888 bitmap of that size.
            val bitmap = view?.run {
                measure(
                    View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
                )
                layout(0, 0, measuredWidth, measuredHeight)
                val specBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(specBitmap)
                background?.draw(canvas)
                draw(canvas)
                specBitmap
            }
            bitmap?.let { zipList.add(it) }
        }

        // Page width is the outer margins plus the columns plus the gaps between them. Example:
        // margin 10, item width 200 and 3 columns give 20 + 600 + 20 = 640. The height is 1.41
        // times the width, so 640 gives 902.
        val contentWidth = (2 * pageMargin) + numOfColumns * itemWidth + (numOfColumns - 1) * pageMargin
        val contentHeight = (contentWidth * 1.41).toInt()
        var pageStart = 1

        // Each pass builds one page and removes the bitmaps placed on it from the front of the
        // list. Page numbers start at 1.
        while (zipList.isNotEmpty()) {

            val pageInfo = PdfDocument.PageInfo.Builder(contentWidth, contentHeight, pageStart).create()
            val myPage = pdfDocument.startPage(pageInfo)
            myPage.canvas.drawColor(ContextCompat.getColor(this, R.color.background_light_dark))

            // The top offset is the margin alone, plus one title-text height each for the title
            // and the subtitle on page 1 only.
            var defaultTop = pageMargin
            if (pageStart == 1) {
                if (topOfPageTitle != null) {
                    drawTextOnPage(this, topOfPageTitle, myPage, TextType.TITLE, resources.getInteger(R.integer.pdf_title_text_height), pageMargin.toFloat())
                    defaultTop += resources.getInteger(R.integer.pdf_title_text_height)
                }
                if (subTitle != null) {
                    drawTextOnPage(
                        this,
                        subTitle,
                        myPage,
                        TextType.SUB_TITLE,
                        resources.getInteger(R.integer.pdf_title_text_height),
                        pageMargin.toFloat(),
                        resources.getInteger(R.integer.pdf_title_text_height).toFloat()
                    )
                    defaultTop += resources.getInteger(R.integer.pdf_title_text_height)
                }
            }

            var defaultBottom = pageMargin

            val pageString = pageStart.toString()

            // The page number is drawn in a box at the bottom right, and its height is reserved
            // from the bottom of the grid area.
            drawTextOnPage(this, pageString, myPage, TextType.PAGE_COUNTER, resources.getInteger(R.integer.pdf_sum_text_height), pageMargin.toFloat())
            defaultBottom += resources.getInteger(R.integer.pdf_sum_text_height)

            // The height left for items is split into rows of item height plus margin, and each
            // row holds numOfColumns items. Example: 800 available, margin 10, item height 250
            // gives 800 / 260 = 3 rows, so 9 slots. selectedProducts is then 3 × 260 = 780.
            val availableHeight = myPage.canvas.height - defaultTop - defaultBottom
            val productsHeightInColumns = (availableHeight / (pageMargin + itemHeight)) * numOfColumns
            val selectedProducts = productsHeightInColumns / numOfColumns * (pageMargin + itemHeight)
            val listOfIndexes = IntArray(productsHeightInColumns).mapIndexed { index, _ -> index }

            // The leftover height (800 − 780 = 20 in the example) is halved, so the first item
            // starts 10 below the top offset.
            val initialSetOfCoordinatesForBitmap =
                Point(pageMargin, defaultTop + (availableHeight - selectedProducts) / 2)
            // Vertical shift that centres the grid of items on the page
            val verticalOffset = initialSetOfCoordinatesForBitmap.y - pageMargin
            // Every slot index starts at (0, 0) and is overwritten below. Slot 0 takes the
            // first-row, first-column position.
            val setOfBitmapCoordinates = listOfIndexes.map { it to Point(0, 0) }.toMap().toMutableMap()

            setOfBitmapCoordinates[0] = initialSetOfCoordinatesForBitmap

            // Slot 0 already fills column 1, so the column counter starts at 2. A single column
            // always stays at 1.
            var start = if (numOfColumns == 1) 1 else 2
            var line = 1

            // x for column c is margin × c plus (c − 1) item widths. Example: column 2 with margin
            // 10 and width 200 gives 220. Row L sits at the vertical offset plus L margins plus (L
            // − 1) item heights. The column counter wraps back to 1 after the last column.
            fun setBitmapCoordinates(index: Int) {
                val x = if (start == 1) pageMargin else pageMargin * start + (start - 1) * itemWidth
                if (line == 1) {
                    setOfBitmapCoordinates[index] = Point(x, verticalOffset + pageMargin)
                } else {
                    setOfBitmapCoordinates[index] = Point(
                        x,
                        verticalOffset + line * pageMargin + (line - 1) * itemHeight
                    )
                }
                start++
                if (start > numOfColumns) {
                    start = 1
                }
            }

            // A new row begins at every index that is a multiple of numOfColumns. Example: with 3
            // columns, indexes 3 and 6 move to rows 2 and 3.
            for (i in 1 until productsHeightInColumns) {
                when {
                    i < numOfColumns -> {
                        setBitmapCoordinates(i)
                    }
                    i == numOfColumns -> {
                        line++
                        setBitmapCoordinates(i)
                    }
                    else -> {
                        if ((i % numOfColumns) < numOfColumns && (i % numOfColumns) != 0) {
                            setBitmapCoordinates(i)
                        } else {
                            line++
                            setBitmapCoordinates(i)
                        }
                    }
                }
            }

            // Only bitmaps whose index has a slot on this page are drawn. Indexes past the slot
            // count have no map entry and are skipped.
            zipList.forEachIndexed { index, _ ->
                val setOfBitmapCoordinatesX = setOfBitmapCoordinates[index]?.x?.toFloat()
                val setOfBitmapCoordinatesY = setOfBitmapCoordinates[index]?.y?.toFloat()
                if (setOfBitmapCoordinatesX != null && setOfBitmapCoordinatesY != null)
                    myPage.canvas.drawBitmap(zipList[index], setOfBitmapCoordinatesX, setOfBitmapCoordinatesY, null)
            }

            // Drops the bitmaps drawn on this page. When no slot fits at all, the last branch
            // clears the whole list, which ends the loop.
            if (productsHeightInColumns >= zipList.size) zipList.subList(0, zipList.size).clear()
            else if (productsHeightInColumns in 1..zipList.size) zipList.subList(0, productsHeightInColumns).clear()
            else zipList.subList(0, zipList.size).clear()

            pdfDocument.finishPage(myPage)
            pageStart++
        }

        var urlPdfFile: Uri?
        try {
            // The file goes into app-private storage and is overwritten on each export, because
            // its name comes only from a string resource.
            val directory = File(filesDir.toURI())
            val file = File(directory, getString(R.string.commercial_offer_file_prefix) + ".pdf")
            FileOutputStream(file).use { pdfDocument.writeTo(it) }
            // The FileProvider URI lets the receiving app open the file without access to the
            // private directory.
            urlPdfFile = FileProvider.getUriForFile(this, "ua.com.evnotia.demo.fileProvider", file)
        } catch (e: IOException) {
            e.printStackTrace()
            urlPdfFile = null
        } finally {
            // The document is closed whether or not writing succeeded, before the callback runs.
            pdfDocument.close()
        }

        callback(urlPdfFile)
    }

    /**
     * Refuses to export when some item's manual price ref was not found. If not every image has
     * loaded, it asks the user first and continues only on a yes answer.
     */
    private fun shareOffer(context: CommercialOfferActivity) {

        fun onError() {
            Toast.makeText(context, context.getString(R.string.create_pdf_error_text), Toast.LENGTH_LONG).show()
        }

        fun createPdf() =
            main {
                context.generatePdfFileURI { fileUri ->
                    context.binding.recyclerView.scrollToPosition(0)

                    if (fileUri != null) {
                        // The chooser intent carries the read-URI grant, so the target app can
                        // open the content URI.
                        val shareIntent = ShareCompat.IntentBuilder.from(context)
                            .setType("application/pdf")
                            .setStream(fileUri)
                            .setChooserTitle(context.getString(R.string.share_pdf_title))
                            .createChooserIntent()
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        context.startActivity(shareIntent)
                    } else onError()
                    // Runs on success and on failure, so the dialog shown before export is always
                    // dismissed.
                    context.hideProgressDialog()
                }
            }

        if (commercialOfferAdapter.isLastImageLoad) {
            if (commercialOfferAdapter.isHasItemManualPriceRefNotFound) {
                context.hideProgressDialog()
                Dialogs.someManualPriceRefNotFoundOnError(context).show()
            } else {
                context.showProgressDialog()
                createPdf()
            }
        } else {
            Dialogs.someImageLoadFailed(this) { yes ->
                if (yes) {
                    context.showProgressDialog()
                    createPdf()
                } else context.hideProgressDialog()
            }
        }
    }

    companion object {

        /**
         * Places text inside rect with its baseline set so the ascent-to-descent span is centred
         * vertically. LEFT indents by half the rect height. CENTER starts at the centre minus half
         * the text width, so a 100-wide text in a rect centred at 300 starts at 250. Any other
         * alignment starts at the centre plus half the width.
         */
        fun drawCenterText(canvas: Canvas, rect: RectF, textPaint: TextPaint, text: String, align: Paint.Align) {
            val fontAscent = Math.abs(textPaint.fontMetrics.ascent)
            val fontDescent = Math.abs(textPaint.fontMetrics.descent)
            val x = when (align) {
                Paint.Align.LEFT -> rect.left + rect.height() / 2
                Paint.Align.CENTER -> rect.centerX() - textPaint.measureText(text) / 2
                else -> rect.centerX() + textPaint.measureText(text) / 2
            }
            val y = (fontAscent - fontDescent) / 2 + rect.centerY()
            canvas.drawText(text, x, y, textPaint)
        }

        /**
         * Draws a white rounded box and then the text inside it. Where the box goes is chosen by
         * header, and the text paint comes from the activity.
         */
        fun drawTextOnPage(
            context: CommercialOfferActivity,
            text: String,
            myPage: PdfDocument.Page,
            header: TextType,
            heightOfText: Int,
            margin: Float = 0F,
            top: Float = margin,
            alignText: Paint.Align = Paint.Align.CENTER
        ) {
            val marginLeft = margin
            val marginRight = margin
            val marginTop = top

            val pageWidth = myPage.canvas.width
            val pageHeight = myPage.canvas.height

            val clearRect: RectF

            when (header) {

                // The box's bottom edge is heightOfText itself, not top plus heightOfText, so the
                // box spans from the top margin down to that absolute y.
                TextType.TITLE -> {
                    clearRect = RectF(
                        margin,
                        marginTop,
                        (pageWidth - marginRight),
                        heightOfText.toFloat()
                    )
                    myPage.canvas.drawRoundRect(clearRect, margin, margin, Paint().apply {
                        color = Color.WHITE
                    })
                    drawCenterText(myPage.canvas, clearRect, context.textPaint, text, alignText)
                }

                TextType.BOTTOM_INFO -> {
                    clearRect = RectF(
                        marginLeft,
                        (pageHeight - heightOfText - margin),
                        (pageWidth - marginLeft),
                        (pageHeight - margin)
                    )
                    myPage.canvas.drawRoundRect(clearRect, margin, margin, Paint().apply {
                        color = Color.WHITE
                    })
                    drawCenterText(myPage.canvas, clearRect, context.textPaint, text, Paint.Align.LEFT)
                }

                // The box starts one margin below top and ends heightOfText below top. Called with
                // top equal to the title height, it sits under the title.
                TextType.SUB_TITLE -> {
                    clearRect = RectF(
                        margin,
                        marginTop + margin,
                        (pageWidth - marginRight),
                        heightOfText.toFloat() + top
                    )
                    myPage.canvas.drawRoundRect(clearRect, margin, margin, Paint().apply {
                        color = Color.WHITE
                    })
                    drawCenterText(myPage.canvas, clearRect, context.textPaint, text, Paint.Align.LEFT)
                }

                // A bottom-right box whose width equals the sum-text height resource. Its corner
                // radii are taken from its own height and width.
                TextType.PAGE_COUNTER -> {
                    val widthOfCounterBox = context.resources.getInteger(R.integer.pdf_sum_text_height)
                    clearRect = RectF(
                        pageWidth - widthOfCounterBox - marginRight,
                        pageHeight - heightOfText - margin,
                        (pageWidth - marginRight),
                        (pageHeight - margin)
                    )
                    myPage.canvas.drawRoundRect(clearRect, clearRect.height(), clearRect.width(), Paint().apply {
                        color = Color.WHITE
                    })
                    drawCenterText(myPage.canvas, clearRect, context.textPaint, text, alignText)
                }
            }
        }

        /**
         * Chooses where drawTextOnPage places the box and how the text inside it is aligned.
         */
        enum class TextType { TITLE, SUB_TITLE, BOTTOM_INFO, PAGE_COUNTER }
    }
}
