/*
 * An autocomplete search field with a search icon on the left and a clear icon on the right. The
 * clear icon shows only while the enabled field has text and alwaysHideClearButton is false. The
 * touch listener treats touches in the right-hand icon zone as clear taps, the text watcher
 * toggles the icon as text changes, and onFocusChange toggles it on focus and reports focus loss
 * to onFocusChangeLost. Every constructor runs init, which installs these listeners and starts
 * with the icon hidden.
 */
package com.mivenia.android.lib_base_ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.joanzapata.iconify.IconDrawable
import com.mivenia.android.lib_base_data.icons.XVFontIcons
import com.mivenia.android.lib_base_data.util.theme.ThemeUtil
import com.mivenia.android.lib_base_ui.R

class XVSearchAutoCompleteTextView : AppCompatAutoCompleteTextView, View.OnFocusChangeListener {

    /**
     * Its intrinsic width also sets the touch zone in wasClearButtonSpaceTouched.
     */
    private var imgClearButton = XVFontIcons.getBlackIcon(XVFontIcons.closeCircle).sizePx(resources.getDimensionPixelSize(R.dimen.form_font_clear_icon_size))
    private var searchIcon = XVFontIcons.getBlackIcon(XVFontIcons.search)

    private var onTouchCallback: SearchAutoCompleteTextView.OnTouchCallback? = null
    /**
     * lateinit: setOnFocusChangeLostListener must be called before the field first loses focus, or
     * onFocusChange throws UninitializedPropertyAccessException.
     */
    private lateinit var onFocusChangeLost: (view: View) -> Unit

    private var alwaysHideClearButton = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun init() {
        ThemeUtil.tintViewForMarshmallow(context, this)
        // Intrinsic bounds are set first because hideClearButton uses setCompoundDrawables, which
        // relies on bounds already set.
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, imgClearButton, null)
        // compoundDrawables[2] is the right drawable, null while the clear icon is hidden, so the
        // zone acts only while the icon is shown.
        setOnTouchListener { _, event ->
            if (compoundDrawables[2] != null && wasClearButtonSpaceTouched(event, this)) {
                // A release on the shown clear icon clears the text; touches there are consumed, so the touch
                // callback is not called.
                if (event.action == MotionEvent.ACTION_UP) {
                    onClearListener.onClear()
                }
                return@setOnTouchListener true
            } else if (event.action == MotionEvent.ACTION_UP) {
                onTouchCallback?.onTouch()
            }

            // False lets the text view handle the touch itself.
            false
        }
        super.setOnFocusChangeListener(this)
        hideClearButton()
        this.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // While disabled, neither branch runs, so the icon stays as it was.
                if (s.isEmpty() && this@XVSearchAutoCompleteTextView.isEnabled) {
                    hideClearButton()
                } else if (s.isNotEmpty() && this@XVSearchAutoCompleteTextView.isEnabled) {
                    showClearButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty() && this@XVSearchAutoCompleteTextView.isEnabled) {
                    showClearButton()
                }
            }
        })
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when {
            hasFocus && text.isNotEmpty() -> {
                requestFocus()
                showClearButton()
            }
            hasFocus && text.isEmpty() -> {
                requestFocus()
                hideClearButton()
            }
            // Losing focus with text keeps the clear icon visible; only empty text hides it.
            !hasFocus && text.isNotEmpty() -> {
                onFocusChangeLost.invoke(view)
            }
            else -> {
                hideClearButton()
                onFocusChangeLost.invoke(view)
            }
        }
    }

    /**
     * Passing false doesn't bring the icon back; it returns on the next showClearButton call.
     */
    fun setAlwaysHideClearButton(alwaysHideClearButton: Boolean) {
        this.alwaysHideClearButton = alwaysHideClearButton
        if (alwaysHideClearButton) {
            hideClearButton()
        }
    }

    /**
     * The new clear icon's width also moves the touch zone, and the icon stays hidden until text
     * or focus shows it.
     */
    fun setCustomDrawables(searchIcon: IconDrawable, imgClearButton: IconDrawable) {
        this.imgClearButton = imgClearButton
        this.searchIcon = searchIcon
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, imgClearButton, null)
        this.hideClearButton()
    }

    private fun hideClearButton() {
        setCompoundDrawables(searchIcon, null, null, null)
    }

    /**
     * The zone starts twice the right padding plus the icon width from the right edge: width 600,
     * paddingRight 16 and icon 48 give x > 520.
     */
    private fun wasClearButtonSpaceTouched(event: MotionEvent, view: XVSearchAutoCompleteTextView): Boolean {
        return (event.x > view.width - view.paddingRight * 2 - imgClearButton.intrinsicWidth)
    }

    fun setOnFocusChangeLostListener(onFocusChangeLost: ((view: View) -> Unit)) {
        this.onFocusChangeLost = onFocusChangeLost
    }

    fun showClearButton() {
        if (!alwaysHideClearButton) {
            setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, imgClearButton, null)
        }
    }

    private var wasCleared = false

    /**
     * Runs on ACTION_UP in the clear zone. Whitespace-only text is left in place, and clearing
     * fires the text watcher, which hides the icon.
     */
    private val onClearListener = SearchAutoCompleteTextView.OnClearListener {
        wasCleared = true
        if (this.text.toString().isNotBlank()) {
            this.text.clear()
        }
    }

}
