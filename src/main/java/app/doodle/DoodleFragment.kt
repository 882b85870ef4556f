/*
 * Hosts a drawing canvas for one page image and switches it between idle, draw and text states.
 * newInstance stores a SelectedFile in the arguments. onCreate passes that file to a
 * fragment-scoped view model, and onViewCreated decodes and rotates it off the main thread, then
 * loads it scaled onto the canvas. Each enter method records the state, reports it to the hosting
 * DoodleActivity and sets the canvas mode and which tools are visible. Leaving draw or text
 * editing copies the canvas bitmap into an activity-scoped view model. Typed text is wrapped by
 * character count and committed to the canvas either from the keyboard callback or from
 * finishTextEditing.
 */
package app.doodle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentDoodleBinding
import app.doodle.models.ColorItem
import app.doodle.viewmodels.DoodleParentViewModel
import com.xprep.library.doodling.DoodleActivity
import com.xprep.library.doodling.DoodleFragmentState
import com.xprep.library.doodling.models.SelectedFile
import com.xprep.library.doodling.views.DoodleEditText
import com.xprep.library.doodling.views.DoodleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoodleFragment : Fragment(), ColorAdapter.ColorSelectionListener {

    private lateinit var binding: FragmentDoodleBinding
    private lateinit var viewModel: DoodleFragmentViewModel
    /**
     * Scoped to the activity, so the bitmap stored here is shared beyond this fragment; it is set
     * in onActivityCreated, so enterIdleMode and finishTextEditing must not run before then.
     */
    private lateinit var parentViewModel: DoodleParentViewModel
    /**
     * Stays null unless the host is a DoodleActivity, so every state report uses a safe call and
     * is silently skipped otherwise.
     */
    private var stateListener: StateListener? = null
    private val canvas get() = binding.canvas
    private val etText get() = binding.etText
    private val rvColors get() = binding.rvColors
    private val seekBarRotator get() = binding.seekBarRotator
    private val textSizeSeekBar get() = binding.textSizeSeekBar

    /**
     * Returns the current state of this fragment, or idle while no view model exists yet
     */
    val fragmentState: DoodleFragmentState
        get() = if (::viewModel.isInitialized) viewModel.state else DoodleFragmentState.STATE_IDLE

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        parentViewModel = ViewModelProvider(requireActivity()).get(DoodleParentViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DoodleActivity) {
            stateListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(DoodleFragmentViewModel::class.java)
        arguments?.let {
            // Reads the same "PAGE_FILE" key that newInstance writes; without arguments pageFile
            // stays unset and loadImageToCanvas does nothing.
            viewModel.pageFile = it.getParcelable("PAGE_FILE")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDoodleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImageToCanvas()
        setupColorPalette()
        setupTextSizeSeekBar()
        etText.setKeyImeChangeListener(object : DoodleEditText.KeyImeChangeListener {
            override fun onKeyImeChange(keyCode: Int, event: KeyEvent) {

                // Nothing to do while the canvas is already in text mode
                if (canvas.mode == DoodleView.Mode.TEXT) {
                    return
                }

                // Only commit when there is text present
                if (etText.text != null && etText.length() > 0) {
                    canvas.mode = DoodleView.Mode.TEXT
                    canvas.text = wrapText(
                        etText.text.toString(),
                        ImageUtils.maxCharsPerLine(
                            requireContext(),
                            canvas.textPaint()
                        )
                    )

                    // Reset Text related properties
                    viewModel.text = ""
                    canvas.setFontSize(etText.textSize)
                    etText.setText("")
                    etText.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Wraps the given text such that no line is longer than the given [maxCharsPerLine] value.
     *
     * @param text [String] to be wrapped to [maxCharsPerLine]
     * @param maxCharsPerLine limit to the number of characters in a single line.
     */
    private fun wrapText(text: String, maxCharsPerLine: Int): String {
        // A limit below 1 is raised to 1, which puts one character on each line instead of looping
        // or cutting empty pieces.
        if (maxCharsPerLine < 1) return wrapText(text, 1)
        // Base case: the rest fits on one line, so it is appended to the accumulated text, which
        // is then the full result. For example, with a limit of 4, "abcdefg" adds "abcd\n", then
        // "efg", giving "abcd\nefg".
        if (text.length <= maxCharsPerLine) {
            viewModel.text = viewModel.text + text
            return viewModel.text
        }
        val firstPart = text.substring(0, maxCharsPerLine)

        // If the first part contains a linebreak, the line is cut after the first linebreak
        val secondPart: String
        if (firstPart.contains("\n")) {
            // Cuts at the first linebreak of the whole text, which lies inside firstPart. For
            // example, with a limit of 4, "ab\ncdef" adds "ab\n" and recurses on "cdef".
            secondPart = text.substring(text.indexOf("\n") + 1, text.length)
            viewModel.text = viewModel.text + text.substring(
                0,
                text.indexOf("\n") + 1
            )
        } else {
            secondPart = text.substring(maxCharsPerLine, text.length)
            // Indexing at maxCharsPerLine is safe because this branch runs only when the text is
            // longer than the limit.
            viewModel.text = if (text[maxCharsPerLine] == '\n') {

                // The character right after the cut is already a linebreak, so no extra
                // linebreak is added
                viewModel.text + firstPart
            } else {
                viewModel.text + firstPart + "\n"
            }
        }
        // Each call consumes at least one character, so the recursion ends; its depth grows with
        // the number of lines produced.
        return wrapText(secondPart, maxCharsPerLine)
    }

    private fun setupTextSizeSeekBar() {
        textSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int,
                fromUser: Boolean
            ) {

                // The canvas only takes the new font size while in text mode
                if (canvas.mode == DoodleView.Mode.TEXT) {
                    // Maps progress linearly from 80: progress 0 gives 80 and progress 40 gives
                    // 130. The edit text takes the same value in pixels even outside text mode, so
                    // its preview size stays in step.
                    canvas.setFontSize((80 + progress * 1.25).toFloat())
                }
                etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (80 + progress * 1.25).toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun enterDrawMode() {
        viewModel.state = DoodleFragmentState.STATE_DRAW
        stateListener?.onStateChanged(viewModel.state)
        rvColors.visibility = View.VISIBLE
        canvas.mode = DoodleView.Mode.DRAW
    }

    fun updateImage(uri: Uri?) {
        // With no page file, both assignments are skipped and the reload below does nothing.
        viewModel.pageFile?.uri = uri
        viewModel.pageFile?.path = uri?.path
        loadImageToCanvas()
    }

    fun enterIdleMode() {
        viewModel.state = DoodleFragmentState.STATE_IDLE
        stateListener?.onStateChanged(viewModel.state)
        rvColors.visibility = View.GONE
        canvas.mode = DoodleView.Mode.NONE
        // Copies the canvas bitmap into the shared view model; it may be null if the canvas has
        // none.
        parentViewModel.bitmap = getCanvasBitmap()
    }

    fun enterTextMode() {
        viewModel.state = DoodleFragmentState.STATE_TEXT
        stateListener?.onStateChanged(viewModel.state)
        showTextInput()
    }

    private fun setKeyboardVisible(visible: Boolean) {
        // Does nothing when no view in the activity has focus, so showTextInput requests focus on
        // the edit text first.
        requireActivity().currentFocus?.let {
            val inputManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (visible) {
                inputManager.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            } else {
                inputManager.hideSoftInputFromWindow(
                    it.windowToken,
                    0
                )
            }
        }
    }

    private fun setupColorPalette() {
        val colors = resources.getStringArray(R.array.color_list)
        val colorList = mutableListOf<ColorItem>()
        colors.forEach {
            val drawable = ShapeDrawable(OvalShape())
            drawable.paint.color = Color.parseColor(it)
            drawable.intrinsicWidth = 25
            drawable.intrinsicHeight = 25
            colorList.add(ColorItem(drawable))
        }
        // An empty color_list array makes first() throw, so the resource must hold at least one
        // parseable color string.
        colorList.first().isSelected = true

        // Use the first color as initial color
        canvas.setPaintStrokeColor(colorList[0].drawable.paint.color)
        rvColors.adapter = ColorAdapter(colorList, this)
    }

    fun clearCanvas() {
        canvas.clear()
    }

    fun undo() {
        canvas.undo()
    }

    private fun commitText() {
        // Commits only while the canvas is idle. In any other mode the edit text keeps its
        // contents, but the tools are still hidden below.
        if (canvas.mode == DoodleView.Mode.NONE) {
            canvas.mode = DoodleView.Mode.TEXT
            canvas.text = wrapText(
                etText.text.toString(),
                ImageUtils.maxCharsPerLine(
                    requireContext(),
                    canvas.textPaint()
                )
            )

            // Reset Text related properties
            viewModel.text = ""
            canvas.setFontSize(etText.textSize)
            etText.setText("")
            etText.visibility = View.GONE
        }
        // Runs on the looper of the calling thread after 100 ms, whether or not text was
        // committed, and then hides the keyboard, palette and rotator and resets the canvas mode
        // to NONE.
        Handler().postDelayed({ hideTools() }, 100)
    }

    fun finishTextEditing() {
        viewModel.state = DoodleFragmentState.STATE_IDLE
        stateListener?.onStateChanged(viewModel.state)
        // Clears focus before commitText, which then clears and hides the field.
        etText.clearFocus()
        commitText()
        // Taken right after commitText, before the delayed hideTools call has run.
        parentViewModel.bitmap = getCanvasBitmap()
    }

    private fun showTextInput() {
        rvColors.visibility = View.VISIBLE
        seekBarRotator.visibility = View.VISIBLE
        etText.visibility = View.VISIBLE
        etText.requestFocus()
        etText.isFocusableInTouchMode = true
        // The edit text starts in the current stroke color so the preview matches what the canvas
        // will draw; onColorSelected keeps them matched afterwards.
        etText.setTextColor(canvas.paintStrokeColor)
        setKeyboardVisible(true)
    }

    private fun hideTools() {
        setKeyboardVisible(false)
        rvColors.visibility = View.GONE
        seekBarRotator.visibility = View.GONE
        canvas.mode = DoodleView.Mode.NONE
    }

    override fun onColorSelected(color: Int) {
        // Called by ColorAdapter; updates the canvas stroke and the text preview together.
        canvas.setPaintStrokeColor(color)
        etText.setTextColor(color)
    }

    private fun getCanvasBitmap(): Bitmap? {
        return canvas.bitmap
    }

    /**
     * Scales the given [Bitmap] to the canvas size and sets it onto the drawable canvas.
     */
    private fun setCanvasBitmap(bitmap: Bitmap) {
        val preparedBitmap = ImageUtils.scaleBitmap(bitmap, canvas.width, canvas.height)
        // The canvas is resized to the scaled bitmap's own dimensions, which can be smaller than
        // the view when aspect ratios differ.
        canvas.setCanvasSize(preparedBitmap.width, preparedBitmap.height)
        // Flags the image as loaded before loadImage hands the bitmap to the canvas.
        canvas.isImageLoaded = true
        canvas.loadImage(preparedBitmap)
    }

    private fun loadImageToCanvas() {
        viewModel.pageFile?.let {
            // Decoding and rotating run on the IO dispatcher inside getRotatedBitmap. Only
            // setCanvasBitmap runs on the main thread, because it touches views. If no bitmap
            // comes back, the canvas is left unchanged. The work ends with the fragment's view.
            viewLifecycleOwner.lifecycleScope.launch {
                getRotatedBitmap(it.path)?.let { image ->
                    setCanvasBitmap(image)
                }
            }
        }
    }

    /**
     * Public and suspending: callers get the result of ImageUtils.rotateBitmap, which may be null,
     * computed on the IO dispatcher.
     */
    suspend fun getRotatedBitmap(path: String) =
        withContext(Dispatchers.IO) { ImageUtils.rotateBitmap(path) }

    interface StateListener {

        /**
         * Receives each state change that the enter and finish methods record in the view model.
         */
        fun onStateChanged(state: DoodleFragmentState)
    }

    companion object {

        /**
         * Creates an instance of [DoodleFragment]. It will prepare a [DoodleFragmentViewModel]
         * which manages the data needed by this fragment
         */
        fun newInstance(file: SelectedFile): DoodleFragment {
            val fragment = DoodleFragment()
            val args = Bundle()
            // The key must match the one read in onCreate.
            args.putParcelable("PAGE_FILE", file)
            fragment.arguments = args
            return fragment
        }
    }
}
