// Stand-in for KBarcode's BarcodeView (the library is not served by any registry here), written
// from this app's callers: a lifecycle-aware view that, while started and not paused, decodes the
// frames of its frame source with zxing and posts the barcode found to [barcode]. The camera is a
// device and is not rebuilt: frames come from [frameSource], a settable picture.
package uk.co.brightec.kbarcode

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import uk.co.brightec.kbarcode.camera.BitmapFrameSource
import uk.co.brightec.kbarcode.camera.OnCameraErrorListener
import uk.co.brightec.kbarcode.processor.OnBarcodeListener
import uk.co.brightec.kbarcode.processor.OnBarcodesListener

/**
 * Unlike KBarcode's BarcodeView, which runs the device camera and shows its preview, this stub
 * draws nothing and only decodes bitmaps set on frameSource, while started and not paused. ZXing
 * reads each frame with TRY_HARDER, limited to the chosen format codes unless 0 is among them.
 * Results whose points span fewer x pixels than minBarcodeWidth are dropped, and a decode error
 * finds nothing. A RuntimeException goes to onCameraErrorListener. The first barcode after the
 * optional sort goes to barcode.
 */
class BarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    val frameSource = BitmapFrameSource()

    private val _barcode = MutableLiveData<Barcode>()
    val barcode: LiveData<Barcode> get() = _barcode

    var onBarcodeListener: OnBarcodeListener? = null
    var onBarcodesListener: OnBarcodesListener? = null
    var onCameraErrorListener: OnCameraErrorListener? = null

    private var options = Options.Builder().let {
        Options(it.cameraFacing, it.barcodeFormats, 0, it.barcodesSort, 0)
    }
    private var started = false
    private var paused = false

    init {
        frameSource.onFrame = { frame -> if (started && !paused) process(frame) }
    }

    fun setOptions(options: Options) {
        this.options = options
    }

    fun start() {
        started = true
        paused = false
        frameSource.frame?.let { process(it) }
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        if (!paused) return
        paused = false
        if (started) frameSource.frame?.let { process(it) }
    }

    fun stop() {
        started = false
    }

    override fun onStart(owner: LifecycleOwner) = start()

    override fun onResume(owner: LifecycleOwner) = resume()

    override fun onPause(owner: LifecycleOwner) = pause()

    override fun onStop(owner: LifecycleOwner) = stop()

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
        frameSource.onFrame = null
    }

    private fun process(frame: Bitmap) {
        val found = try {
            decode(frame)
        } catch (e: RuntimeException) {
            onCameraErrorListener?.onCameraError()
            return
        }
        if (found.isEmpty()) return
        val sorted = options.barcodesSort?.let { found.sortedWith(it) } ?: found
        onBarcodesListener?.onBarcodes()
        onBarcodeListener?.onBarcode()
        if (Looper.myLooper() == Looper.getMainLooper()) _barcode.value = sorted[0] else _barcode.postValue(sorted[0])
    }

    private fun decode(frame: Bitmap): List<Barcode> {
        val width = frame.width
        val height = frame.height
        val pixels = IntArray(width * height)
        frame.getPixels(pixels, 0, width, 0, 0, width, height)
        val hints = HashMap<DecodeHintType, Any>()
        hints[DecodeHintType.TRY_HARDER] = true
        if (options.barcodeFormats.none { it == Barcode.FORMAT_ALL_FORMATS }) {
            hints[DecodeHintType.POSSIBLE_FORMATS] =
                FORMATS.filterValues { it in options.barcodeFormats }.keys.toList()
        }
        val binary = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
        val results = try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(binary, hints)
        } catch (e: ReaderException) {
            return emptyList()
        }
        return results.filter { result ->
            val xs = result.resultPoints?.filterNotNull()?.map { it.x }.orEmpty()
            xs.isEmpty() || xs.maxOrNull()!! - xs.minOrNull()!! >= options.minBarcodeWidth
        }.map { Barcode(FORMATS[it.barcodeFormat] ?: Barcode.FORMAT_UNKNOWN, it.text, it.text) }
    }

    private companion object {
        val FORMATS = mapOf(
            BarcodeFormat.CODE_128 to 1,
            BarcodeFormat.CODE_39 to 2,
            BarcodeFormat.CODE_93 to 4,
            BarcodeFormat.CODABAR to 8,
            BarcodeFormat.DATA_MATRIX to 16,
            BarcodeFormat.EAN_13 to 32,
            BarcodeFormat.EAN_8 to 64,
            BarcodeFormat.ITF to 128,
            BarcodeFormat.QR_CODE to 256,
            BarcodeFormat.UPC_A to 512,
            BarcodeFormat.UPC_E to 1024,
            BarcodeFormat.PDF_417 to 2048,
            BarcodeFormat.AZTEC to 4096
        )
    }
}
