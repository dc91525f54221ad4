/*
 * A custom toggle view that draws a rounded track and a circular thumb, and implements Checkable
 * so it can be used like a standard switch. A tap toggles it, and a horizontal drag moves the
 * thumb and settles it at the nearer end. Touch handling, setChecked, toggle and state restore all
 * go through applyChecked. applyChecked updates the checked state, starts or skips the thumb
 * animation, and fires haptics and the listener. onDraw reads thumbPosition and pressProgress,
 * which the animators and drag code write, and recomputes the track geometry on each frame.
 */
package dev.pribevia.v2box.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.PathInterpolator
import android.widget.Checkable
import dev.pribevia.v2box.R
import kotlin.math.abs

class IosSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), Checkable {
    /**
     * Called only when the checked value actually changes and notify is requested. It is never
     * called from a nested change made inside the callback.
     */
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(switchView: IosSwitch, isChecked: Boolean)
    }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()
    private val thumbRect = RectF()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var checked = false
    /**
     * Ranges from 0 (off) to 1 (on) as a fraction of thumbTravel. Drag and animation both write
     * it, and it also sets the track color blend.
     */
    private var thumbPosition = 0f
    /**
     * Stays at 1 at rest and grows to 1.22 while pressed. The excess over 1 widens the thumb by
     * that fraction of its size.
     */
    private var pressProgress = 1f
    private var thumbAnimator: ValueAnimator? = null
    private var pressAnimator: ValueAnimator? = null
    private var dragging = false
    private var touchDownX = 0f
    private var lastTouchX = 0f
    /**
     * These geometry fields are derived by updateTrackLayout and stay zero until the view has a
     * content area.
     */
    private var cornerRadius = 0f
    private var thumbInset = 0f
    private var thumbSize = 0f
    private var thumbTravel = 0f
    /**
     * This reentrancy guard stops a listener that calls setChecked from receiving a nested
     * callback, though the nested state change still applies.
     */
    private var notifying = false
    var onCheckedChangeListener: OnCheckedChangeListener? = null

    var trackOnColor: Int = Color.rgb(52, 199, 89)
        set(value) { field = value; invalidate() }
    var trackOffColor: Int = Color.rgb(233, 233, 234)
        set(value) { field = value; invalidate() }
    var thumbColor: Int = Color.WHITE
        set(value) { field = value; invalidate() }
    var shadowColor: Int = Color.argb(69, 0, 0, 0)
        set(value) { field = value; invalidate() }
    var showShadow: Boolean = true
        set(value) { field = value; invalidate() }
    var disabledAlpha: Float = 0.5f
        set(value) { field = value; invalidate() }
    /**
     * This duration covers a full end-to-end move. Shorter moves are scaled down by distance in
     * animateThumbTo.
     */
    var animationDuration: Long = 250L
    var hapticFeedbackOnToggle: Boolean = true

    init {
        // When the layout gives no padding, this value is applied as equal padding on all sides.
        var defaultThumbInset = dpToPx(3f).toInt()
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.IosSwitch, defStyleAttr, 0)
            checked = a.getBoolean(R.styleable.IosSwitch_iosChecked, false)
            trackOnColor = a.getColor(R.styleable.IosSwitch_iosTrackOnColor, trackOnColor)
            trackOffColor = a.getColor(R.styleable.IosSwitch_iosTrackOffColor, trackOffColor)
            thumbColor = a.getColor(R.styleable.IosSwitch_iosThumbColor, thumbColor)
            shadowColor = a.getColor(R.styleable.IosSwitch_iosShadowColor, shadowColor)
            showShadow = a.getBoolean(R.styleable.IosSwitch_iosShowShadow, showShadow)
            disabledAlpha = a.getFloat(R.styleable.IosSwitch_iosDisabledAlpha, disabledAlpha)
            animationDuration = a.getInt(R.styleable.IosSwitch_iosAnimationDuration, animationDuration.toInt()).toLong()
            hapticFeedbackOnToggle = a.getBoolean(R.styleable.IosSwitch_iosHapticFeedbackOnToggle, hapticFeedbackOnToggle)
            defaultThumbInset = a.getDimensionPixelSize(R.styleable.IosSwitch_iosThumbInsetPx, defaultThumbInset)
            a.recycle()
        }
        // The thumb starts at its resting end without animating.
        thumbPosition = if (checked) 1f else 0f
        // Focusable and clickable default to true only when the XML or style leaves them unset, so
        // an explicit false is respected.
        val focusAttrs = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.focusable, android.R.attr.clickable), defStyleAttr, 0)
        if (!focusAttrs.hasValue(0)) isFocusable = true
        if (!focusAttrs.hasValue(1)) isClickable = true
        focusAttrs.recycle()
        if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
            setPadding(defaultThumbInset, defaultThumbInset, defaultThumbInset, defaultThumbInset)
        }
        // Paint shadow layers on shapes are only drawn with hardware acceleration from API 28, so
        // earlier versions draw this view in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The desired size is 51x31 dp plus padding. resolveSizeAndState still lets EXACTLY and
        // AT_MOST specs from the parent override it.
        val width = (paddingLeft + dpToPx(51f).toInt() + paddingRight)
        val height = (paddingTop + dpToPx(31f).toInt() + paddingBottom)
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), resolveSizeAndState(height, heightMeasureSpec, 0))
    }

    override fun onDraw(canvas: Canvas) {
        // Geometry is recomputed on every frame so that size or padding changes are picked up.
        // Nothing is drawn before a content area exists.
        updateTrackLayout()
        if (trackRect.isEmpty) return
        // When disabled, everything is drawn into a layer with alpha disabledAlpha*255, for
        // example 0.5 gives 127. A value of -1 marks that no layer was saved.
        val restoreCount = if (isEnabled) -1 else canvas.saveLayerAlpha(0f, 0f, width.toFloat(), height.toFloat(), (disabledAlpha * 255f).toInt())
        // Blending by thumbPosition makes the track tint follow the thumb during drags and
        // animations.
        trackPaint.color = argbEvaluator.evaluate(thumbPosition, trackOffColor, trackOnColor) as Int
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)
        val thumbFullSize = thumbSize
        val pressExpansion = (pressProgress - 1f) * thumbFullSize
        // Subtracting pressExpansion*thumbPosition anchors the thumb's left edge in the off
        // position and its right edge in the on position. The widened thumb therefore always grows
        // toward the track's center.
        val left = trackRect.left + thumbInset + thumbPosition * thumbTravel - pressExpansion * thumbPosition
        val top = trackRect.top + thumbInset
        thumbRect.set(left, top, left + thumbFullSize + pressExpansion, top + thumbFullSize)
        val radius = thumbFullSize / 2f
        // Two shadow passes are drawn under the thumb. The second is tighter and uses 45% of the
        // shadow alpha, for example 69 becomes 31. The color keeps the same RGB. The layer is
        // cleared so the paint holds no shadow for later frames.
        if (showShadow) {
            shadowPaint.color = thumbColor
            shadowPaint.setShadowLayer(dpToPx(3f), 0f, dpToPx(2f), shadowColor)
            canvas.drawRoundRect(thumbRect, radius, radius, shadowPaint)
            shadowPaint.setShadowLayer(dpToPx(1f), 0f, dpToPx(3f), (Color.alpha(shadowColor) * 0.45f).toInt().coerceIn(0, 255) shl 24 or (shadowColor and 0x00FFFFFF))
            canvas.drawRoundRect(thumbRect, radius, radius, shadowPaint)
            shadowPaint.clearShadowLayer()
        }
        thumbPaint.color = thumbColor
        canvas.drawRoundRect(thumbRect, radius, radius, thumbPaint)
        if (restoreCount != -1) canvas.restoreToCount(restoreCount)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets a disabled or non-clickable switch pass the gesture through.
        if (!isEnabled || !isClickable) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { updateTrackLayout(); touchDownX = event.x; lastTouchX = event.x; dragging = false; isPressed = true; animatePressTo(1.22f); return true }
            // A drag starts only after the finger moves past touch slop, and the parent is then
            // blocked from intercepting. The thumb moves by the finger's delta divided by
            // thumbTravel and is clamped to 0..1. The thumbTravel check avoids dividing by zero
            // before layout.
            MotionEvent.ACTION_MOVE -> { if (!dragging && abs(event.x - touchDownX) > touchSlop) { dragging = true; parent?.requestDisallowInterceptTouchEvent(true) }; if (dragging && thumbTravel > 0f) { val delta = event.x - lastTouchX; lastTouchX = event.x; thumbAnimator?.cancel(); thumbPosition = (thumbPosition + delta / thumbTravel).coerceIn(0f, 1f); invalidate() }; return true }
            // A drag settles by position: at 0.5 or beyond counts as on. If the value did not
            // change, the thumb animates back. A tap without a drag goes through performClick,
            // which toggles.
            MotionEvent.ACTION_UP -> { isPressed = false; animatePressTo(1f); parent?.requestDisallowInterceptTouchEvent(false); if (dragging) { val newChecked = thumbPosition >= 0.5f; if (newChecked != checked) applyChecked(newChecked, true, true) else animateThumbTo(if (checked) 1f else 0f) } else performClick(); dragging = false; return true }
            // A canceled gesture never changes the value. The thumb just returns to the end that
            // matches the current state.
            MotionEvent.ACTION_CANCEL -> { isPressed = false; animatePressTo(1f); parent?.requestDisallowInterceptTouchEvent(false); animateThumbTo(if (checked) 1f else 0f); dragging = false; return true }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The view toggles first, then super.performClick runs the click listener and accessibility
     * event.
     */
    override fun performClick(): Boolean { applyChecked(!checked, true, true); return super.performClick() }
    /**
     * The thumb animates only once the view has a width. Before layout it jumps straight to its
     * end.
     */
    override fun setChecked(value: Boolean) = applyChecked(value, width != 0, true)
    override fun isChecked(): Boolean = checked
    override fun toggle() = applyChecked(!checked, true, true)
    override fun setEnabled(enabled: Boolean) { super.setEnabled(enabled); invalidate() }
    /**
     * Accessibility services are told this is a standard switch.
     */
    override fun getAccessibilityClassName(): CharSequence = "android.widget.Switch"
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) { super.onInitializeAccessibilityNodeInfo(info); info.isCheckable = true; info.isChecked = checked }
    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState()).also { it.checked = checked }
    /**
     * Restored state is applied without animation and without notifying the listener.
     */
    override fun onRestoreInstanceState(state: Parcelable?) { if (state is SavedState) { super.onRestoreInstanceState(state.superState); applyChecked(state.checked, false, false) } else super.onRestoreInstanceState(state) }
    /**
     * Animators are stopped and values snapped to rest so that a reattached view does not show a
     * half-finished press or drag.
     */
    override fun onDetachedFromWindow() { thumbAnimator?.cancel(); pressAnimator?.cancel(); thumbPosition = if (checked) 1f else 0f; pressProgress = 1f; dragging = false; super.onDetachedFromWindow() }

    /**
     * The thumb is always moved to the end matching the value. Haptics and the listener run only
     * when the value differs from the previous one.
     */
    private fun applyChecked(value: Boolean, animate: Boolean, notify: Boolean) {
        val changed = value != checked
        checked = value
        if (animate) animateThumbTo(if (value) 1f else 0f) else { thumbAnimator?.cancel(); thumbPosition = if (value) 1f else 0f; invalidate() }
        if (changed) {
            if (hapticFeedbackOnToggle && isEnabled) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            if (notify && !notifying) { notifying = true; onCheckedChangeListener?.onCheckedChanged(this, checked); notifying = false }
        }
    }

    private fun animateThumbTo(target: Float) {
        if (thumbPosition == target) return
        thumbAnimator?.cancel()
        thumbAnimator = ValueAnimator.ofFloat(thumbPosition, target).apply {
            // The duration scales with the remaining distance but never drops below 90 ms. For
            // example, 250 × 0.3 gives 75, which becomes 90. Starting from the current
            // thumbPosition lets an interrupted drag continue smoothly.
            duration = maxOf(90L, (animationDuration * abs(target - thumbPosition)).toLong())
            interpolator = animationInterpolator
            addUpdateListener { thumbPosition = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    private fun animatePressTo(target: Float) {
        if (pressProgress == target) return
        pressAnimator?.cancel()
        pressAnimator = ValueAnimator.ofFloat(pressProgress, target).apply {
            duration = 160L
            interpolator = animationInterpolator
            addUpdateListener { pressProgress = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    // Fits the track into the content box with a fixed width-to-height ratio, centered.
    private fun updateTrackLayout() {
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        if (contentWidth <= 0f || contentHeight <= 0f) return
        // The track keeps the ratio and shrinks to whichever dimension limits it. A 100x31 content
        // box gives a 51x31 track. A 40x31 box gives a track 40 wide and about 24.3 high.
        val trackHeight = if (contentHeight * TRACK_WIDTH_RATIO > contentWidth) contentWidth / TRACK_WIDTH_RATIO else contentHeight
        val trackWidth = minOf(contentWidth, contentHeight * TRACK_WIDTH_RATIO)
        val trackLeft = paddingLeft + (contentWidth - trackWidth) / 2f
        val trackTop = paddingTop + (contentHeight - trackHeight) / 2f
        trackRect.set(trackLeft, trackTop, trackLeft + trackWidth, trackTop + trackHeight)
        cornerRadius = trackHeight / 2f
        // With a track height of 31, the inset is 2, the thumb is 27, and the travel on a 51-wide
        // track is 51 - 4 - 27 = 20.
        thumbInset = trackHeight * THUMB_INSET_RATIO
        thumbSize = trackHeight - thumbInset * 2f
        thumbTravel = trackWidth - thumbInset * 2f - thumbSize
    }

    private fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    /**
     * The checked flag is written to the parcel as an int, with 1 for true and 0 for false.
     */
    private class SavedState : BaseSavedState { var checked = false; constructor(superState: Parcelable?) : super(superState); private constructor(source: Parcel) : super(source) { checked = source.readInt() != 0 }; override fun writeToParcel(dest: Parcel, flags: Int) { super.writeToParcel(dest, flags); dest.writeInt(if (checked) 1 else 0) }; companion object { @JvmField val CREATOR = object : Parcelable.Creator<SavedState> { override fun createFromParcel(source: Parcel): SavedState = SavedState(source); override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size) } } }
    /**
     * The evaluator and interpolator are stateless here, so all instances share them.
     */
    private companion object { const val TRACK_WIDTH_RATIO = 1.6451613f; const val THUMB_INSET_RATIO = 0.06451613f; val argbEvaluator = ArgbEvaluator(); val animationInterpolator = PathInterpolator(0.33f, 0f, 0.12f, 1f) }
}
