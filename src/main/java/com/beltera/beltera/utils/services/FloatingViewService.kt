/*
 * Shows a 70 dp bubble that floats over other apps and can be dragged, with its position loaded
 * from and saved through ApiService. onStartCommand gets the window manager and inflates the
 * layout once, then addFloatingView attaches the bubble and sets up its touch listener. A short
 * tap toggles between an image and a six-second countdown text. If the countdown finishes while
 * the bubble is still expanded, the bubble is removed and startAlert runs. onDestroy cancels a
 * running countdown and detaches the view.
 */
package com.beltera.beltera.utils.services

import adapters.setVisibilityAnimated
import adapters.startAlert
import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.CountDownTimer
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.service.ApiService
import com.beltera.beltera.R
import kotlin.math.roundToInt

class FloatingViewService : Service() {
    private var windowManager: WindowManager? = null
    private var floatingView: ViewGroup? = null
    private var viewHeight = 0
    private var viewWidth = 0
    private var screenHeight = 0
    private var screenWidth = 0
    private var expanded = false
    private lateinit var countdown: CountDownTimer
    /**
     * CollapseCountdown.onFinish reads this flag, so a timer that ends after a collapse does
     * nothing; expand and collapse keep it the inverse of expanded.
     */
    private var collapsed = true

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("InflateParams")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Later start commands reuse the same manager and view.
        if (windowManager == null) {
            windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        }
        if (floatingView == null) {
            val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            floatingView = layoutInflater.inflate(R.layout.floating_view, null) as ViewGroup?
        }
        // Nothing is added if the view already has a parent, so repeated starts never attach it
        // twice.
        addFloatingView()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // countdown is assigned only in expand, so this check stops an access error when the
        // bubble was never tapped.
        if (::countdown.isInitialized) {
            if (expanded) {
                countdown.cancel()
                expanded = false
            }
        }
        removeView()
    }

    private fun addFloatingView() {
        if (floatingView?.parent == null) {
            val layoutFlag: Int = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutFlag,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
            )
            // Uses the dpToPx conversion; for example, at an xdpi of 320 this gives 140 px.
            params.height = dpToPx(70)
            params.width = dpToPx(70)
            viewWidth = params.width
            viewHeight = params.height
            screenHeight = windowManager?.defaultDisplay?.height ?: 0
            screenWidth = windowManager?.defaultDisplay?.width ?: 0
            // Anchoring at the top-left makes x and y plain offsets from the screen corner, the
            // same frame as the raw touch coordinates used for dragging.
            params.gravity = Gravity.TOP or Gravity.START

            val apiService = ApiService()
            params.x = apiService.getFloatingX(applicationContext)

            val apiService1 = ApiService()
            params.y = apiService1.getFloatingY(applicationContext)

            windowManager?.addView(floatingView, params)

            setupTouchListener(params)
        }
    }

    private fun setupTouchListener(params: WindowManager.LayoutParams) {
        floatingView?.findViewById<LinearLayoutCompat>(R.id.linear_layout)?.setOnTouchListener { _, event ->
            val millisecondsPressed = event.eventTime - event.downTime
            when (event.action) {
                // on up / released
                MotionEvent.ACTION_UP -> {
                    // Only gestures shorter than 200 ms count as taps, so longer presses and drags
                    // end without toggling.
                    if (millisecondsPressed < 200) {
                        if (!expanded) {
                            expand()
                        } else {
                            collapse()
                        }
                    }
                }
                // on move / dragging
                MotionEvent.ACTION_MOVE -> {
                    // Centers the bubble horizontally on the finger, with its bottom edge at the
                    // finger; rawX 500 and rawY 800 with a 140 px view give x 430 and y 660.
                    params.x = (event.rawX - viewWidth / 2).toInt()
                    params.y = (event.rawY - viewHeight).toInt()
                    // Saved on every move, so the next addFloatingView restores the last position.
                    ApiService().setFloatingX(applicationContext, params.x)
                    ApiService().setFloatingY(applicationContext, params.y)
                    windowManager?.updateViewLayout(floatingView, params)
                }
            }
            // Consuming every event keeps the later MOVE and UP events coming to this listener.
            return@setOnTouchListener true
        }
    }

    private fun expand() {
        expanded = true
        collapsed = false
        // Contract image
        floatingView?.findViewById<AppCompatImageView>(R.id.bunker)
            ?.let { setVisibilityAnimated(it, false) }
        // Show countdown text
        floatingView?.findViewById<AppCompatTextView>(R.id.text_countdown)
            ?.let { setVisibilityAnimated(it, true) }
        // Start countdown
        countdown = createCountdown()
        // A fresh timer is made on each expand; collapse cancels the previous one.
        countdown.start()
    }

    /**
     * Collapse is reached only after an expand, so countdown is already set when it is cancelled.
     */
    private fun collapse() {
        expanded = false
        collapsed = true
        // Show image
        floatingView?.findViewById<AppCompatImageView>(R.id.bunker)
            ?.let { setVisibilityAnimated(it, true) }
        // Hide countdown text
        floatingView?.findViewById<AppCompatTextView>(R.id.text_countdown)
            ?.let { setVisibilityAnimated(it, false) }
        // Stop countdown
        countdown.cancel()
    }

    private fun dpToPx(dp: Int): Int {
        // Scales by the horizontal physical density relative to 160 dpi.
        return (dp * (resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

    private fun removeView() {
        // An unattached view is skipped, so this does nothing when onFinish already removed the
        // bubble before onDestroy.
        if (floatingView?.parent != null) {
            windowManager?.removeView(floatingView)
        }
    }

    private fun createCountdown(): CountDownTimer {
        // Six seconds, with a tick each second.
        return CollapseCountdown(6000, this)
    }


    class CollapseCountdown(millisInFuture: Long, private val service: FloatingViewService) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            // A timer that finishes after a collapse leaves the bubble in place.
            if (service.collapsed) {
                return
            }
            service.removeView()
            service.startAlert()
        }

        override fun onTick(millisUntilFinished: Long) {
            val countdownText =
                service.floatingView?.findViewById<AppCompatTextView>(R.id.text_countdown) as AppCompatTextView
            // Integer division truncates, so 5999 ms shows as "5".
            val seconds: Long = millisUntilFinished / 1000

            countdownText.text = "${seconds}"
        }
    }
}
